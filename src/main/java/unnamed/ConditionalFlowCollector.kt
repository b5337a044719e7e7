package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Drops values while [predicate] holds; from the first value it rejects on,
 * every value is passed to [downstream].
 */
class ConditionalFlowCollector(
    private val hasPassedPredicate: Ref.BooleanRef,
    private val downstream: FlowCollector<Any?>,
    private val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {

    /**
     * Once the flag is set, the predicate is never called again. The flag is a shared Ref, so
     * others holding it see the change.
     */
    override suspend fun emit(value: Any?) {
        if (hasPassedPredicate.element) {
            downstream.emit(value)
        } else if (!predicate(value)) {
            hasPassedPredicate.element = true
            downstream.emit(value)
        }
    }
}
