/*
 * Read-only window onto source from fromIndex to toIndex. For example, a range of 2 to 5 gives
 * size 3, and get(0) reads source[2].
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.RandomAccess

class SubListView(private val source: AbstractList<*>, private val fromIndex: Int, toIndex: Int) : AbstractList<Any?>(), RandomAccess {
    init {
        // Rejects a range that falls outside 0..source.size or has fromIndex greater than toIndex.
        checkRangeIndexes(fromIndex, toIndex, source.size)
    }
    /**
     * Fixed when the view is built, so later size changes in source are not reflected here.
     */
    override val size: Int = toIndex - fromIndex
    override fun get(index: Int): Any? {
        checkElementIndex(index, size)
        return source[fromIndex + index]

    }
}
