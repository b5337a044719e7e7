package unnamed

/** A group of column indices matched together, with the range of result columns they cover. */
data class IndexRangeGroup(val indices: List<Int>, val range: IntRange)
