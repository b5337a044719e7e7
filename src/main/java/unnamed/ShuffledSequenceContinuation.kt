package unnamed

import kotlin.random.Random

fun shuffledSequenceContinuation(
    sequence: Sequence<Any?>,
    random: Random
): suspend SequenceScope<Any?>.() -> Unit = {
    val buffer: MutableList<Any?> = sequence.toMutableList()
    while (!buffer.isEmpty()) {
        val j: Int = random.nextInt(buffer.size)
        // The removed last element takes the random slot; the element it replaces is yielded
        var last: Any? = buffer.removeLast()
        // When j equals the new size, the removed element itself was chosen and is yielded.
        if (j < buffer.size) {
            last = buffer.set(j, last)
        }
        yield(last)
    }
}
