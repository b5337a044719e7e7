/*
 * Lists the states a campaign can be in, one constant each.
 */
package `in`.co.caltazo.caltazo.core.data.models.campaigns

enum class EnumCampaignState {
    comming_soon, live, result_pending, result_announced, participated, participation_ended
}
