/*
 * Lazy sequence of ranges over input; each iteration gets a fresh DelimitedRangesIterator.
 */
package unnamed

import kotlin.sequences.Sequence

class DelimitedRangesSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: DelimitedMatcherFunction
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = DelimitedRangesIterator(this)
}
