/*
 * Serves CampaignDataSource from the remote campaign API by handing every call and its arguments
 * to the injected CampaignApiHelper and returning its TaskResult unchanged. Nothing is stored
 * between calls. The list calls share one paging shape, an after cursor and a size or pageSize,
 * forwarded with no default set here.
 */
package `in`.co.caltazo.caltazo.core.data.datasource.remote

import `in`.co.caltazo.caltazo.core.data.apihelper.CampaignApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.CampaignDataSource
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignAndUserParticipation
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipation
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import javax.inject.Inject

class CampaignRemoteDataSource @Inject constructor(
    private val helper: CampaignApiHelper
) : CampaignDataSource {
    override suspend fun getVisibleCampaigns(after: String?, size: Int): TaskResult<List<CampaignMinified>> =
        helper.getVisibleCampaigns(after, size)

    override suspend fun getCampaignById(campaignId: String): TaskResult<Campaign> =
        helper.getCampaignById(campaignId)

    /**
     * Paid participation has two overloads: this one takes a wallet transaction id, and the next
     * takes a paymentId with its orderId. Kotlin chooses by argument count, so a call with two
     * Strings always reaches this one.
     */
    override suspend fun createPaidCampaignParticipation(
        campaignId: String,
        walletTxnId: String
    ): TaskResult<CampaignParticipation> = helper.createPaidCampaignParticipation(campaignId, walletTxnId)

    /**
     * paymentId and orderId are both Strings taken in this order; swapping them still compiles.
     */
    override suspend fun createPaidCampaignParticipation(
        campaignId: String,
        paymentId: String,
        orderId: String
    ): TaskResult<CampaignParticipation> = helper.createPaidCampaignParticipation(campaignId, paymentId, orderId)

    /**
     * Free participation needs only the campaignId and no payment reference.
     */
    override suspend fun createFreeCampaignParticipation(campaignId: String): TaskResult<CampaignParticipation> =
        helper.createFreeCampaignParticipation(campaignId)

    override suspend fun getAllCampaignsForAuthor(authorId: String, after: String?, pageSize: Int): TaskResult<List<Campaign>> =
        helper.getAllCampaignsForAuthor(authorId, after, pageSize)

    /**
     * Answers a Set, so each campaign id appears at most once.
     */
    override suspend fun getActiveParticipatedCampaignIdsForUser(userId: String): TaskResult<Set<String>> =
        helper.getActiveParticipatedCampaignIdsForUser(userId)

    override suspend fun getCampaignParticipationStatusForUser(
        campaignId: String,
        userId: String
    ): TaskResult<CampaignParticipationWithUser> = helper.getCampaignParticipationStatusForUser(campaignId, userId)

    /**
     * This counts all participations, and the next counts only active campaigns. Both answer Int,
     * while the notification and brand coupon counts answer Long.
     */
    override suspend fun getTotalParticipationCountForUser(userId: String): TaskResult<Int> =
        helper.getTotalParticipationCountForUser(userId)

    override suspend fun getActiveParticipatedCampaignCountForUser(userId: String): TaskResult<Int> =
        helper.getActiveParticipatedCampaignCountForUser(userId)

    /**
     * Active and past participations share the same signature and result type; only the helper
     * method called differs.
     */
    override suspend fun getParticipatedActiveCampaignsForUser(
        userId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignAndUserParticipation>> = helper.getParticipatedActiveCampaignsForUser(userId, after, pageSize)

    override suspend fun getParticipatedPastCampaignsForUser(
        userId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignAndUserParticipation>> = helper.getParticipatedPastCampaignsForUser(userId, after, pageSize)

    /**
     * The leaderboard, promoted, demoted and disqualified lists all answer pages of
     * CampaignParticipationWithUser for one campaign, so one display type can show any of them.
     */
    override suspend fun getCampaignLeaderboard(
        campaignId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignParticipationWithUser>> = helper.getCampaignLeaderboard(campaignId, after, pageSize)

    override suspend fun getPromotedParticipantsForCampaign(
        campaignId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignParticipationWithUser>> = helper.getPromotedParticipantsForCampaign(campaignId, after, pageSize)

    override suspend fun getDemotedParticipantsForCampaign(
        campaignId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignParticipationWithUser>> = helper.getDemotedParticipantsForCampaign(campaignId, after, pageSize)

    override suspend fun getDisqualifiedParticipantsForCampaign(
        campaignId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignParticipationWithUser>> = helper.getDisqualifiedParticipantsForCampaign(campaignId, after, pageSize)
}
