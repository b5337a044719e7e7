package unnamed

import java.util.Comparator

object ReverseComparator : Comparator<Comparable<Any>> {
    /**
     * Operands are swapped, so larger elements sort first.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    /**
     * Reversing returns the natural-order comparator instead of wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = naturalOrder()
}
