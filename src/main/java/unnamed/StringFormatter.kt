/*
 * Concatenates the parts in order with no separator; zero parts give an empty string.
 */
package unnamed

/**
 * Joins the parts of a log or error message; a null part prints as "null".
 */
object StringFormatter {
    fun format(vararg parts: Any?): String = parts.joinToString("")
}
