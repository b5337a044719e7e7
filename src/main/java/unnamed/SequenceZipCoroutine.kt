package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

/** Builds the block that yields [transform] of each pair of adjacent elements of [sequence]. */
fun zipWithNextBlock(
    sequence: Sequence<Any?>,
    transform: (Any?, Any?) -> Any?
): suspend SequenceScope<Any?>.() -> Unit = {
    val iterator = sequence.iterator()
    if (iterator.hasNext()) {
        // An empty or single-element sequence yields nothing; a, b, c yields transform(a, b),
        // transform(b, c).
        var current = iterator.next()
        while (iterator.hasNext()) {
            val next = iterator.next()
            yield(transform(current, next))
            current = next
        }
    }
}
