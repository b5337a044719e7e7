package unnamed

import kotlin.jvm.internal.Lambda

/** Function of one argument that ignores it and returns [Unit]. */
class ConstantUnitLambda(arity: Int) : Lambda<Unit>(arity), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
    }

    companion object {
        @JvmField
        val ID: Int = 0

        init {
            // Built with arity 1 to match the single argument of invoke.
            ConstantUnitLambda(1)
        }
    }
}
