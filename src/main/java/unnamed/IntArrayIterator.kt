/*
 * Walks an IntArray front to back, yielding each element once through IntIterator's primitive
 * nextInt.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.IntIterator

/**
 * An iterator over the values of an [IntArray].
 */
class IntArrayIterator(val array: IntArray) : IntIterator() {
    var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextInt(): Int {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so a failed call leaves the position unchanged.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
