package unnamed

import java.util.Comparator

import kotlin.SinceKotlin

/**
 * Returns the greater of the three specified values
 * according to the order provided by the given [comparator].
 */
@SinceKotlin("1.1")
public fun <T> maxOf(a: T, b: T, c: T, comparator: Comparator<in T>): T = maxOf(a, maxOf(b, c, comparator), comparator)

/**
 * Returns the smaller of the three specified values
 * according to the order provided by the given [comparator].
 */
@SinceKotlin("1.1")
public fun <T> minOf(a: T, b: T, c: T, comparator: Comparator<in T>): T = minOf(a, minOf(b, c, comparator), comparator)

/**
 * Returns the greater of the two specified values
 * according to the order provided by the given [comparator].
 */
@SinceKotlin("1.1")
public fun <T> maxOf(a: T, b: T, comparator: Comparator<in T>): T = if (comparator.compare(a, b) >= 0) a else b

/**
 * Returns the smaller of the two specified values
 * according to the order provided by the given [comparator].
 */
@SinceKotlin("1.1")
public fun <T> minOf(a: T, b: T, comparator: Comparator<in T>): T = if (comparator.compare(a, b) <= 0) a else b

/**
 * Returns the greater element among the values
 * according to the order provided by the given [comparator].
 */
@SinceKotlin("1.4")
public fun <T> maxOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
    var max = a
    other.forEach {
        // Replaces only on strictly greater, so ties keep the earlier value and a is returned when
        // other is empty.
        if (comparator.compare(max, it) < 0)
            max = it
    }
    return max
}

/**
 * Returns the smaller element among the values
 * according to the order provided by the given [comparator].
 */
@SinceKotlin("1.4")
public fun <T> minOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
    var min = a
    other.forEach {
        // Replaces only on strictly smaller, so ties keep the earlier value and a is returned when
        // other is empty.
        if (comparator.compare(min, it) > 0)
            min = it
    }
    return min
}
