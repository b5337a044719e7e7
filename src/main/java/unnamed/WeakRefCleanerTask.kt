@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.debug.internal.DebugProbesImpl

// Body of the debugger's cleaner thread: drains the weak reference queue until interrupted
internal object WeakRefCleanerTask : () -> Unit {
    override fun invoke() {
        // Blocks the calling thread until it is interrupted, so it needs a dedicated thread.
        DebugProbesImpl.callerInfoCache.runWeakRefQueueCleaningLoopUntilInterrupted()
    }
}
