/*
 * Models the phase a campaign is in, pairing it with that phase's key timestamp and a priority: 0
 * for live or participated, 1 for coming soon, and 2 for ended or result phases. Because the class
 * is sealed, a when over it can cover every subclass without an else branch.
 */
package `in`.co.caltazo.caltazo.core.data.models.campaigns

sealed class CampaignState(
    val correspondingTimestamp: Long,
    val priorityValue: Int
) {

    // ----------------------------------------------------------
    // Priority 0
    // ----------------------------------------------------------
    class Live(
        campaignEndsAtTimestamp: Long
    ) : CampaignState(campaignEndsAtTimestamp, 0)

    /**
     * Shares priority 0 and the campaign end time with Live.
     */
    class Participated(
        campaignEndsAtTimestamp: Long
    ) : CampaignState(
        campaignEndsAtTimestamp, 0
    )


    // ----------------------------------------------------------
    // Priority 1
    // ----------------------------------------------------------
    class ComingSoon(
        campaignStartsAtTimestamp: Long
    ) : CampaignState(campaignStartsAtTimestamp, 1)


    // ----------------------------------------------------------
    // Priority 2
    // ----------------------------------------------------------
    class ParticipationEnded(
        participationEndsAtTimestamp: Long
    ) : CampaignState(participationEndsAtTimestamp, 2)

    /**
     * Takes the same announcement time as ResultAnnounced, so only the subclass tells the two
     * apart.
     */
    class ResultPending(
        resultAnnouncedAtTimestamp: Long
    ) : CampaignState(resultAnnouncedAtTimestamp, 2)

    class ResultAnnounced(
        resultAnnouncedAtTimestamp: Long
    ) : CampaignState(resultAnnouncedAtTimestamp, 2)

}
