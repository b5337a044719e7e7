/*
 * Implements CampaignApiHelper over the injected CampaignApi, passing ids, cursors and page sizes
 * through unchanged and returning each TaskResult as received. The two paid-join overloads are the
 * only methods that assemble a request body. Every other call forwards its arguments in the order
 * the interface declares them. No exceptions are caught, so failures thrown by CampaignApi reach
 * the caller.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.api.CampaignApi
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignAndUserParticipation
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipation
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.core.data.models.campaigns.ParticipateInCampaignDTO
import `in`.co.caltazo.caltazo.core.data.models.campaigns.ParticipateInCampaignRequestBody
import javax.inject.Inject

class DefaultCampaignApiHelper @Inject constructor(
    private val api: CampaignApi
) : CampaignApiHelper {
    /**
     * after and size go through untouched; this helper neither defaults a null cursor nor bounds
     * the size.
     */
    override suspend fun getVisibleCampaigns(after: String?, size: Int): TaskResult<List<CampaignMinified>> =
        api.getVisibleCampaigns(after, size)

    override suspend fun getCampaignById(campaignId: String): TaskResult<Campaign> =
        api.getCampaignById(campaignId)

    /**
     * Wallet-funded join: walletTxnId is set by name on ParticipateInCampaignDTO, so any other
     * fields of that DTO keep their defaults.
     */
    override suspend fun createPaidCampaignParticipation(
        campaignId: String,
        walletTxnId: String
    ): TaskResult<CampaignParticipation> =
        api.createPaidCampaignParticipation(campaignId, ParticipateInCampaignDTO(walletTxnId = walletTxnId))

    /**
     * Payment-funded join: paymentId and orderId are passed positionally to
     * ParticipateInCampaignRequestBody, so their order must match that constructor.
     */
    override suspend fun createPaidCampaignParticipation(
        campaignId: String,
        paymentId: String,
        orderId: String
    ): TaskResult<CampaignParticipation> =
        api.createPaidCampaignParticipation(campaignId, ParticipateInCampaignRequestBody(paymentId, orderId))

    /**
     * A free join needs only the campaign id; no body is built.
     */
    override suspend fun createFreeCampaignParticipation(campaignId: String): TaskResult<CampaignParticipation> =
        api.createFreeCampaignParticipation(campaignId)

    /**
     * Returns full Campaign objects, while getVisibleCampaigns returns CampaignMinified.
     */
    override suspend fun getAllCampaignsForAuthor(authorId: String, after: String?, pageSize: Int): TaskResult<List<Campaign>> =
        api.getAllCampaignsForAuthor(authorId, after, pageSize)

    /**
     * The Set comes straight from the API; no deduplication or filtering happens here.
     */
    override suspend fun getActiveParticipatedCampaignIdsForUser(userId: String): TaskResult<Set<String>> =
        api.getActiveParticipatedCampaignIdsForUser(userId)

    /**
     * campaignId comes before userId; both are strings, so swapping them compiles but queries the
     * wrong pair.
     */
    override suspend fun getCampaignParticipationStatusForUser(
        campaignId: String,
        userId: String
    ): TaskResult<CampaignParticipationWithUser> = api.getCampaignParticipationStatusForUser(campaignId, userId)

    override suspend fun getTotalParticipationCountForUser(userId: String): TaskResult<Int> =
        api.getTotalParticipationCountForUser(userId)

    override suspend fun getActiveParticipatedCampaignCountForUser(userId: String): TaskResult<Int> =
        api.getActiveParticipatedCampaignCountForUser(userId)

    /**
     * This and the past-campaign call below share cursor paging and result type, differing only in
     * the API method called.
     */
    override suspend fun getParticipatedActiveCampaignsForUser(
        userId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignAndUserParticipation>> = api.getParticipatedActiveCampaignsForUser(userId, after, pageSize)

    override suspend fun getParticipatedPastCampaignsForUser(
        userId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignAndUserParticipation>> = api.getParticipatedPastCampaignsForUser(userId, after, pageSize)

    /**
     * This and the promoted, demoted and disqualified lists below all return pages of
     * CampaignParticipationWithUser keyed by campaignId.
     */
    override suspend fun getCampaignLeaderboard(
        campaignId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignParticipationWithUser>> = api.getCampaignLeaderboard(campaignId, after, pageSize)

    override suspend fun getPromotedParticipantsForCampaign(
        campaignId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignParticipationWithUser>> = api.getPromotedParticipantsForCampaign(campaignId, after, pageSize)

    override suspend fun getDemotedParticipantsForCampaign(
        campaignId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignParticipationWithUser>> = api.getDemotedParticipantsForCampaign(campaignId, after, pageSize)

    override suspend fun getDisqualifiedParticipantsForCampaign(
        campaignId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignParticipationWithUser>> = api.getDisqualifiedParticipantsForCampaign(campaignId, after, pageSize)
}
