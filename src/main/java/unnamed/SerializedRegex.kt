/*
 * Carries a pattern string and its flags. On deserialization, readResolve recompiles them and
 * returns a Kotlin Regex in place of this object.
 */
package unnamed

import java.io.Serializable
import java.util.regex.Pattern

/**
 * Stands in for a [Regex] during serialization.
 */
class SerializedRegex(
    private val pattern: String,
    private val flags: Int
) : Serializable {

    private fun readResolve(): Any = Pattern.compile(pattern, flags).toRegex()

    companion object {
        private const val serialVersionUID = 0L
    }
}
