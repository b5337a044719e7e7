/*
 * Parses and represents a media type string of the form type/subtype;key=value and answers
 * category checks on it. fromString lowercases the input, splits it at the first slash and the
 * first semicolon, and calls the private constructor, whose init block rebuilds value from the
 * parts. Equality and hashing use type, subtype and parameters, not value. The is* checks compare
 * only the type, except isBinary, which also needs the subtype.
 */
package `in`.co.caltazo.media.core.models

import java.io.Serializable
import java.util.LinkedHashMap
import java.util.Locale

class MimeType private constructor(val type: String,
                                   val subtype: String,
                                   val parameters: Map<String, String>?) : Serializable {

    /**
     * This is canonical text rebuilt in init from the parsed parts, so "Image/PNG; q=1" becomes
     * "image/png;q=1", with parameters in insertion order.
     */
    val value: String

    init {
        val builder = StringBuilder()
        builder.append(this.type)
        builder.append("/")
        builder.append(this.subtype)
        if (this.parameters != null && this.parameters.isNotEmpty()) {
            this.parameters.forEach {
                builder.append(";")
                builder.append(it.key)
                builder.append("=")
                builder.append(it.value)
            }
        }
        this.value = builder.toString()
    }

    private fun match(type: String, subtype: String): Boolean {
        return this.type == type && this.subtype == subtype
    }

    private fun match(type: String): Boolean {
        return this.type == type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MimeType

        if (type != other.type) return false
        if (subtype != other.subtype) return false
        if (parameters != other.parameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + subtype.hashCode()
        result = 31 * result + (parameters?.hashCode() ?: 0)
        return result
    }

    fun isAudio(): Boolean {
        return match("audio")
    }

    fun isBinary(): Boolean {
        return match("application", "octet-stream")
    }

    fun isFont(): Boolean {
        return match("font")
    }

    fun isImage(): Boolean {
        return match("image")
    }

    fun isModel(): Boolean {
        return match("model")
    }

    fun isVideo(): Boolean {
        return match("video")
    }

    companion object {

        fun fromString(str: String): MimeType {
            return when {
                str.isBlank() -> {
                    throw RuntimeException("cannot generate mime from empty string")
                }
                else -> {
                    val source = str.toLowerCase(Locale.ROOT)
                    // Only the first semicolon ends the subtype, and everything after it is
                    // parameter text.
                    val semicolon = source.indexOf(';')
                    val hasParams = semicolon != -1
                    // The type is the text before the first slash, and input with no slash is
                    // rejected.
                    val slash = source.indexOf('/')
                    if (slash == -1) {
                        throw RuntimeException("subtype not found. source = $source")
                    }
                    val type = source.substring(0, slash)
                    val endIndex = when {
                        hasParams -> {
                            semicolon
                        }
                        else -> {
                            source.length
                        }
                    }
                    val subtype = source.substring(startIndex = slash + 1, endIndex = endIndex)
                    val params: Map<String, String>? = when {
                        hasParams -> {
                            val params: MutableMap<String, String> = LinkedHashMap()
                            // Each segment must hold exactly one "=", so an empty segment from a
                            // trailing semicolon throws. Keys are trimmed but values are not, and
                            // a repeated key keeps its last value at its first position.
                            source.substring(startIndex = semicolon + 1).split(";").forEach {
                                val split = it.split("=")
                                if (split.size != 2) {
                                    throw RuntimeException("invalid parameter = $it")
                                }
                                params[split[0].trim()] = split[1]
                            }
                            params
                        }
                        else -> {
                            // Without a semicolon, parameters stay null, and init then writes just
                            // type/subtype.
                            null
                        }
                    }
                    MimeType(type = type, subtype = subtype, parameters = params)
                }
            }
        }
    }
}
