@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.facebook.bolts.BoltsExecutors
import java.util.concurrent.Executor

/**
 * Runs commands on the calling thread, handing them to the background executor
 * once the nesting depth on that thread exceeds [MAX_DEPTH].
 */
class ImmediateExecutor : Executor {
    @JvmField
    val depth = ThreadLocal<Int?>()

    fun decrementDepth() {
        val oldDepth = depth.get() ?: 0
        val newDepth = oldDepth - 1
        // At zero the entry is removed rather than stored, so an idle thread keeps no value.
        if (newDepth == 0) {
            depth.remove()
        } else {
            depth.set(newDepth)
        }
    }

    override fun execute(command: Runnable) {
        val oldDepth = depth.get() ?: 0
        val newDepth = oldDepth + 1
        depth.set(newDepth)
        try {
            if (newDepth <= MAX_DEPTH) {
                command.run()
            } else {
                BoltsExecutors.background().execute(command)
            }
        } finally {
            // This runs even when the command throws, so the depth returns to its previous value.
            decrementDepth()
        }
    }

    private companion object {
        const val MAX_DEPTH: Int = 15
    }
}
