/*
 * Suspending predicate that accepts every value, including null, by returning true.
 */
package unnamed

val alwaysTrue: suspend (Any?) -> Boolean = { true }
