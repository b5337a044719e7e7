package unnamed

import android.animation.Animator

/**
 * Предопределённые no-op animator callbacks.
 * @property kind Номер варианта callback'а (0 или 1); оба ничего не делают.
 */
internal class AnimatorCallbackLambda(
    private val kind: Int,
) : (Animator) -> Unit {

    /**
     * Принимает аниматор и ничего не делает.
     * @param animator Аргумент делегата.
     */
    override fun invoke(animator: Animator) {
        // Both branches do nothing, so either instance can be passed wherever an Animator callback
        // is required.
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }

    /**
     * @property startInstance Экземпляр варианта 0.
     * @property endInstance Экземпляр варианта 1.
     */
    internal companion object {
        /**
         * Shared stateless instances, so callers need not allocate a new callback for each
         * animation.
         */
        val startInstance: (Animator) -> Unit = AnimatorCallbackLambda(0)
        val endInstance = AnimatorCallbackLambda(1)
    }
}
