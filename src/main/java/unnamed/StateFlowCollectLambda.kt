package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.internal.Ref

// StateFlow.collect never completes normally, so this never returns.
suspend fun FlowCollector<Any?>.collectStateFlow(stateFlow: StateFlow<Any?>): Nothing {
    // A fresh flag for each call, so separate collections never share it.
    val shouldCollect = Ref.BooleanRef()
    stateFlow.collect(FlagCollector(shouldCollect, this, 1))
}
