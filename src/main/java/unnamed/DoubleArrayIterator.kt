/*
 * Iterates a DoubleArray in order without boxing each value.
 */
package unnamed

import kotlin.collections.DoubleIterator

class DoubleArrayIterator(private val array: DoubleArray) : DoubleIterator() {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextDouble(): Double {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment from the failed read, so index stays at array.size and hasNext
            // keeps returning false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
