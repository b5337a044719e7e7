/*
 * Walks a BooleanArray from index 0 to its end, yielding each element once as a primitive boolean.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.BooleanIterator

public class BooleanArrayIterator(private val array: BooleanArray) : BooleanIterator() {
    private var index = 0
    public override fun hasNext(): Boolean = index < array.size

    public override fun nextBoolean(): Boolean {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so hasNext stays false after an overrun.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
