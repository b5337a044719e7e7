package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Wraps [block] into a scope block that hands it the given collector.
fun <R> collectInScope(
    block: suspend CoroutineScope.(FlowCollector<R>) -> Unit,
    collector: FlowCollector<R>
): suspend CoroutineScope.() -> Unit = { block(collector) }
