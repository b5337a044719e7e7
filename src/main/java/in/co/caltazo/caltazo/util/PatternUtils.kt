package `in`.co.caltazo.caltazo.util

import android.util.Patterns
import java.util.regex.Pattern

object PatternUtils {

    /**
     * Group 1 is the name without the @. It is 1 to 30 word characters or dots, never starts or
     * ends with a dot, and never has two dots in a row.
     */
    @JvmField
    val USERNAME: Pattern =
        Pattern.compile("@(\\w(?:(?:\\w|\\.(?!\\.)){0,28}\\w)?)")

    /**
     * Same rules as USERNAME, but 1 to 34 characters drawn from A-Z, a-z, 0-9, underscore and
     * single dots.
     */
    @JvmField
    val HASHTAG: Pattern =
        Pattern.compile("(?:#)([A-Za-z0-9_](?:(?:[A-Za-z0-9_]|(?:\\.(?!\\.))){0,32}(?:[A-Za-z0-9_]))?)")

    @JvmField
    val EMAIL: Pattern = Patterns.EMAIL_ADDRESS

    /**
     * Not anchored, so find() also matches 7 to 15 digits inside longer text.
     */
    @JvmField
    val PHONE_NUMBER: Pattern =
        Pattern.compile("([+]?)([0-9]){7,15}")

    // ^: Asserts the start of the string.
    // \d: Matches a digit (0-9). It is equivalent to [0-9]
    // {10}: Specifies that the preceding element (in this case, \d) should be matched exactly 10 times.
    // $: Asserts the end of the string.
    val PHONE_WITHOUT_PLUS: Pattern =
        Pattern.compile("^\\d{10}$")

    @JvmField
    val WEB_URL: Pattern = Patterns.WEB_URL
}
