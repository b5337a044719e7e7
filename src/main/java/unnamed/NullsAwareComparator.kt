/*
 * Wraps a comparator so nulls sort first (comparatorKind 0) or last (any other value), delegating
 * only when both arguments are non-null.
 */
package unnamed

class NullsAwareComparator(
    private val comparator: Comparator<Any?>,
    private val comparatorKind: Int,
) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        when (comparatorKind) {
            // nulls first
            0 -> {
                return when {
                    // The identity check makes two nulls equal; sorting [b, null, a] with kind 0
                    // gives [null, a, b].
                    a === b -> 0
                    a == null -> -1
                    b == null -> 1
                    else -> comparator.compare(a, b)
                }
            }
            // nulls last
            else -> {
                return when {
                    a === b -> 0
                    a == null -> 1
                    b == null -> -1
                    else -> comparator.compare(a, b)
                }
            }

        }

    }
}
