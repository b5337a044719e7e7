package unnamed

import kotlinx.coroutines.internal.AtomicOp
import kotlinx.coroutines.internal.OpDescriptor
import kotlinx.coroutines.sync.EMPTY_UNLOCKED
import kotlinx.coroutines.sync.MutexImpl

public class MutexLockOperation(
    override val atomicOp: AtomicOp<*>
) : OpDescriptor() {
    override fun perform(affected: Any?): Any? {
        // Restores the unlocked state when the operation has already been decided
        val state = if (atomicOp.isDecided) EMPTY_UNLOCKED else atomicOp
        // Swaps only while the mutex still holds this descriptor; otherwise nothing changes.
        MutexImpl.a.compareAndSet(affected as MutexImpl, this, state)
        // Returns null whether or not the swap succeeded.
        return null
    }
}
