/*
 * Reaction values are identified by integer codes, and Gson reads the name LIKE; fromCode looks
 * codes up in a map built once from all entries.
 */
package `in`.co.caltazo.caltazo.core.data.models.feed

import com.google.gson.annotations.SerializedName

enum class Reaction(val code: Int) {
    @SerializedName("LIKE")
    LIKE(1);

    companion object {

        private val codeToReactionCache = values().associateBy { it.code }

        fun fromCode(code: Int?): Reaction? {
            code ?: return null
            // A null code yields null, but an unknown code throws; for example, fromCode(2) fails
            // because only code 1 exists.
            return codeToReactionCache[code] ?: throw IllegalArgumentException(
                "no reaction found for code $code"
            )
        }
    }
}
