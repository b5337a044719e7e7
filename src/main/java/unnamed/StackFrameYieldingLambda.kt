package unnamed

import kotlin.sequences.SequenceScope
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl
import kotlinx.coroutines.debug.internal.StackTraceFrame

// Sequence body that yields the frames starting at the caller of the given frame
internal fun yieldCallerFrames(
    info: DebugCoroutineInfoImpl,
    frame: StackTraceFrame
): suspend SequenceScope<StackTraceElement>.() -> Unit = {
    with(info) { yieldFrames(frame.callerFrame) }
}
