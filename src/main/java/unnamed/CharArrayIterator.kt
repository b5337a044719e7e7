/*
 * Iterates a char array in order; reading past the end restores index to array.size and throws
 * NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.CharIterator

class CharArrayIterator(@JvmField val array: CharArray) : CharIterator() {
    @JvmField var index = 0
    override fun hasNext() = index < array.size
    override fun nextChar() = try { array[index++] } catch (e: ArrayIndexOutOfBoundsException) { index--; throw NoSuchElementException(e.message) }
}
