/*
 * Moderation outcomes for a participation; @Keep preserves the constant names Gson matches.
 */
package `in`.co.caltazo.caltazo.core.data.models.campaigns

import androidx.annotation.Keep

@Keep
enum class CampaignParticipationModerationStatus {
    DISQUALIFIED,
    PROMOTED,
    DEMOTED
}
