/*
 * Kinds of campaign reward that Gson matches by constant name.
 */
package `in`.co.caltazo.caltazo.core.data.models.campaigns

enum class CampaignRewardType {
    CASH,
    BARTER
}
