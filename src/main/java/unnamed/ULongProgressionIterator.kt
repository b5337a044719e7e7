/*
 * Yields unsigned longs from first toward last by a signed step and ends after yielding last.
 */
package unnamed

class ULongProgressionIterator(first: ULong, last: ULong, step: Long) : Iterator<ULong> {
    private val end: ULong = last
    /**
     * A negative step converts to its wrapped ULong, so adding it subtracts; for example, -1
     * becomes ULong.MAX_VALUE.
     */
    private val step: ULong = step.toULong()
    private var hasRemaining: Boolean = if (step > 0) first <= last else first >= last
    private var next: ULong = if (hasRemaining) first else last
    override fun hasNext() = hasRemaining
    override fun next(): ULong {
        val value = next
        if (value == end) {
            if (!hasRemaining) throw kotlin.NoSuchElementException()
            hasRemaining = false
        } else {
            next = next + step
        }
        return value
    }
}
