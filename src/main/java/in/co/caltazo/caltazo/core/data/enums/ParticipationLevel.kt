/*
 * Enumerates participation levels, each with a code and two string resources: one naming the level
 * and one for the highest level an athlete reached. @SerializedName makes Gson read and write the
 * same codes as the constants' JSON values. fromCode and fromCodes resolve codes by a scan whose
 * hits are cached.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.R

enum class ParticipationLevel(
    val participationLevelCode: String,
    @StringRes val participationLevelStringResource: Int,
    @StringRes val highestAthleteLevelStringResource: Int
) {
    /**
     * Each serialized name matches participationLevelCode, so Gson's mapping and fromCode agree;
     * change both together.
     */
    @SerializedName("international")
    INTERNATIONAL(
        "international",
        R.string.participation_level_international,
        R.string.highest_level_international
    ),

    @SerializedName("national")
    NATIONAL(
        "national",
        R.string.participation_level_national,
        R.string.highest_level_national
    ),

    @SerializedName("state")
    STATE(
        "state",
        R.string.participation_level_state,
        R.string.highest_level_state
    ),

    @SerializedName("others")
    OTHERS(
        "others",
        R.string.participation_level_other,
        R.string.highest_level_other
    );

    companion object {
        private val allParticipationLevel = values().asList()
        private val codeToParticipationLevelCache =
            LinkedHashMap<String, ParticipationLevel>()

        /**
         * Exact, case-sensitive match: fromCode("national") returns NATIONAL and caches it, while
         * "National" returns null and is rescanned on every call.
         */
        fun fromCode(code: String): ParticipationLevel? {

            if (codeToParticipationLevelCache[code] != null) {
                return codeToParticipationLevelCache[code]
            }

            values().forEach { participationLevel ->
                if (participationLevel.participationLevelCode == code) {
                    codeToParticipationLevelCache[code] = participationLevel
                    return participationLevel
                }
            }

            return null

        }

        /**
         * Unknown codes are skipped, so the result can be shorter than the input; input order is
         * kept.
         */
        fun <T : Iterable<String>> fromCodes(participationLevelCodesList: T): ArrayList<ParticipationLevel> {
            val participationLevelList = ArrayList<ParticipationLevel>()

            participationLevelCodesList.forEach { code ->
                fromCode(code)?.let { participationLevel ->
                    participationLevelList.add(participationLevel)
                }
            }

            return participationLevelList
        }

        fun asList(): List<ParticipationLevel> {
            return allParticipationLevel
        }
    }
}
