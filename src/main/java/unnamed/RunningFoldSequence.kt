/*
 * Builds a lazy running fold that yields the initial value and then each indexed accumulation, so
 * n elements give n+1 values.
 */
package unnamed

class RunningFoldSequence(private val initial: Any?, private val source: Sequence<Any?>, private val operation: (index: Int, accumulator: Any?, element: Any?) -> Any?) {
	fun toSequence() = sequence {
		var accumulator = initial
		// Example: initial 0, source 1, 2 and a summing operation give 0, 1, 3.
		yield(accumulator)
		for ((index, element) in source.withIndex()) {
			accumulator = operation(index, accumulator, element)
			yield(accumulator)
		}
	}
}
