/*
 * Yields a running fold of the source that starts with the initial value itself, so n elements
 * give n+1 values.
 */
package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

private val AccumulateSequenceLambda: suspend SequenceScope<Any?>.(initial: Any?, source: Sequence<Any?>, operation: (Any?, Any?) -> Any?) -> Unit = { initial, source, operation ->
    var accumulator = initial
    yield(accumulator)
    for (element in source) {
        accumulator = operation(accumulator, element)
        yield(accumulator)
    }
}
