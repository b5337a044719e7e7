/*
 * Builds ranges over comparable values, doubles and floats, and checks that a progression step is
 * positive.
 */
package unnamed

/**
 * The caller computes the condition; step only fills the message of the IllegalArgumentException
 * thrown when the condition is false.
 */
public fun checkStepIsPositive(positive: Boolean, step: Number) {
  if (!positive) {
    throw IllegalArgumentException("Step must be positive, was: ${step}.")
  }
}
/**
 * Both ends are included, so 5 lies in the range from 1 to 5.
 */
public fun <T : Comparable<T>> T.rangeTo(that: T): ClosedRange<T> = ComparableClosedRange(this, that)
/**
 * The end is excluded, so 1 until 5 contains 4 but not 5.
 */
public fun <T : Comparable<T>> T.rangeUntil(that: T): OpenEndRange<T> = ComparableOpenEndRange(this, that)
public fun rangeUntil(start: Double, endExclusive: Double): OpenEndRange<Double> = DoubleOpenEndRange(start, endExclusive)
public fun rangeTo(start: Double, endInclusive: Double): ClosedFloatingPointRange<Double> = DoubleClosedRange(start, endInclusive)
public fun rangeUntil(start: Float, endExclusive: Float): OpenEndRange<Float> = FloatOpenEndRange(start, endExclusive)
public fun rangeTo(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> = FloatClosedRange(start, endInclusive)
