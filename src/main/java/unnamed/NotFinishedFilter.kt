/*
 * A predicate over coroutine debug info that keeps only coroutines the debug probes do not report
 * as finished; NOT_FINISHED is a shared instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.debug.internal.DebugProbesImpl

class NotFinishedFilter(arity: Int) : Lambda<Boolean>(arity), (CoroutineInfo) -> Boolean {
    override fun invoke(it: CoroutineInfo): Boolean {
        return !DebugProbesImpl.isFinished(it)
    }

    companion object {
        @JvmField
        val NOT_FINISHED = NotFinishedFilter(1)
    }
}
