package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.NONE
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlinx.coroutines.flow.internal.EMPTY_RESUMES
import kotlinx.coroutines.suspendCancellableCoroutine

class StateFlowSlot : AbstractSharedFlowSlot<SlottedStateFlow<*>>() {
    @Volatile
    private var _state: Any? = null

    companion object {
        @JvmField
        val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot::class.java, Any::class.java, "_state")
    }

    /**
     * Tries to acquire this slot, returns `true` when successful.
     */
    override fun allocateLocked(flow: SlottedStateFlow<*>): Boolean {
        // Null means free. An allocated slot holds NONE while idle, or a parked continuation while
        // waiting.
        if (this._state != null) return false // not free

        this._state = NONE
        return true
    }

    /**
     * Frees this slot; there are no continuations to resume.
     */
    override fun freeLocked(flow: SlottedStateFlow<*>): Array<Continuation<Unit>?> {
        this._state = null
        return EMPTY_RESUMES
    }

    /**
     * Parks the caller in this slot until it is woken, or resumes at once when the slot no longer holds [NONE].
     */
    suspend fun awaitFree() {
        suspendCancellableCoroutine<Unit> { cont ->
            while (true) {
                // Parks only if the slot still holds NONE; the exchange is atomic, so a wake-up
                // cannot slip in between.
                if (STATE_UPDATER.compareAndSet(this, NONE, cont)) break
                // Any other value means a wake-up already happened, so resume at once instead of
                // parking.
                if (STATE_UPDATER.get(this) !== NONE) {
                    cont.resume(Unit)
                    break
                }
            }
        }
    }
}
