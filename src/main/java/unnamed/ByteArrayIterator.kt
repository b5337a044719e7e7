/*
 * Iterates a byte array from start to end and hands out each element as a primitive byte.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.ByteIterator

class ByteArrayIterator(private val array: ByteArray) : ByteIterator() {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextByte(): Byte {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The index was already advanced, so undo it to keep the position at the array's end.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
