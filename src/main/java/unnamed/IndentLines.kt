/*
 * Works on one line with a fixed prefix: mode 0 tests whether the line equals the prefix, mode 1
 * prepends it, and other modes indent through TextFormatter.
 */
package unnamed

class IndentLines(private val prefix: String, private val mode: Int) : Function1<String, Any?> {
    override fun invoke(input: String): Any? {
        return when (mode) {
            0 -> input == prefix
            1 -> indent(input)
            else -> indent(input)
        }
    }

    fun indent(line: String): String {
        return when (mode) {
            1 -> prefix + line
            // Blank lines are only padded up to the prefix length
            else -> if (line.isBlank()) (if (line.length < prefix.length) prefix else line) else TextFormatter.indentLine(prefix, line)
        }
    }
}
