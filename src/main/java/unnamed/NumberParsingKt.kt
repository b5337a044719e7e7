package unnamed

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext

/** Parses this string as a [BigInteger] number or returns `null` if the string is not a valid representation of a number. */
@SinceKotlin("1.2")
public fun String.toBigIntegerOrNull(): BigInteger? = toBigIntegerOrNull(10)

/**
 * Parses this string as a [BigInteger] number in the specified [radix] or returns `null` if the string is not a valid representation of a number.
 */
@SinceKotlin("1.2")
public fun String.toBigIntegerOrNull(radix: Int): BigInteger? {
    // Runs before the empty check, so a bad radix fails even for "".
    checkRadix(radix)

    val length = this.length
    if (length == 0) return null
    if (length == 1) {
        // A lone "-" is not a digit, so it returns null.
        if (this[0].digitToIntOrNull(radix) == null) return null
    } else {
        // A leading minus sign is allowed; every other char must be a digit in the radix
        val start = if (this[0] == '-') 1 else 0
        for (index in start until length) {
            if (this[index].digitToIntOrNull(radix) == null) return null
        }
    }

    // The pre-scan means this constructor sees only digit strings, with at most a leading minus.
    return BigInteger(this, checkRadix(radix))
}

/** Parses this string as a [BigDecimal] number or returns `null` if the string is not a valid representation of a number. */
@SinceKotlin("1.2")
public fun String.toBigDecimalOrNull(): BigDecimal? =
    try {
        // The pattern screens the input first; the catch returns null for anything it lets through
        // that BigDecimal still rejects.
        if (FloatLiteralPattern.value.matches(this)) BigDecimal(this) else null
    } catch (e: NumberFormatException) {
        null
    }

/**
 * Parses this string as a [BigDecimal] number and uses the provided [mathContext] for the resulting value
 * or returns `null` if the string is not a valid representation of a number.
 */
@SinceKotlin("1.2")
public fun String.toBigDecimalOrNull(mathContext: MathContext): BigDecimal? =
    try {
        // mathContext rounds while parsing, e.g. MathContext(3) turns "1.2345" into 1.23.
        if (FloatLiteralPattern.value.matches(this)) BigDecimal(this, mathContext) else null
    } catch (e: NumberFormatException) {
        null
    }

/** Parses this string as a [Float] number or returns `null` if the string is not a valid representation of a number. */
@SinceKotlin("1.1")
public fun String.toFloatOrNull(): Float? =
    try {
        // Same screening as for BigDecimal; a rejected string yields null, not an exception.
        if (FloatLiteralPattern.value.matches(this)) toFloat() else null
    } catch (e: NumberFormatException) {
        null
    }

/** Parses this string as a [Double] number or returns `null` if the string is not a valid representation of a number. */
@SinceKotlin("1.1")
public fun String.toDoubleOrNull(): Double? =
    try {
        if (FloatLiteralPattern.value.matches(this)) toDouble() else null
    } catch (e: NumberFormatException) {
        null
    }
