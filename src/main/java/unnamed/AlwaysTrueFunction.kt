package unnamed

/** Predicate that accepts every value. */
val ALWAYS_TRUE: (Any?) -> Boolean = { true }
