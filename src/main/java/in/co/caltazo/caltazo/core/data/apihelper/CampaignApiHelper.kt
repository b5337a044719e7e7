/*
 * Declares the campaign calls: listing visible or authored campaigns, joining one for free or
 * after payment, and reading a user's participations, counts and per-campaign participant lists.
 * Paged lists take a nullable after cursor and a page size, both forwarded unchanged by the
 * default implementation.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignAndUserParticipation
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipation
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser

interface CampaignApiHelper {
    suspend fun getVisibleCampaigns(after: String?, size: Int): TaskResult<List<CampaignMinified>>
    suspend fun getCampaignById(campaignId: String): TaskResult<Campaign>
    /**
     * Paid join backed by a wallet transaction; the implementation wraps the id in
     * ParticipateInCampaignDTO.
     */
    suspend fun createPaidCampaignParticipation(campaignId: String, walletTxnId: String): TaskResult<CampaignParticipation>
    /**
     * Overload for a paid join backed by a payment and order pair, sent as
     * ParticipateInCampaignRequestBody; both ids are strings, so swapping them still compiles.
     */
    suspend fun createPaidCampaignParticipation(campaignId: String, paymentId: String, orderId: String): TaskResult<CampaignParticipation>
    suspend fun createFreeCampaignParticipation(campaignId: String): TaskResult<CampaignParticipation>
    suspend fun getAllCampaignsForAuthor(authorId: String, after: String?, pageSize: Int): TaskResult<List<Campaign>>
    /**
     * Returns a Set, so each campaign id appears at most once.
     */
    suspend fun getActiveParticipatedCampaignIdsForUser(userId: String): TaskResult<Set<String>>
    suspend fun getCampaignParticipationStatusForUser(campaignId: String, userId: String): TaskResult<CampaignParticipationWithUser>
    suspend fun getTotalParticipationCountForUser(userId: String): TaskResult<Int>
    suspend fun getActiveParticipatedCampaignCountForUser(userId: String): TaskResult<Int>
    suspend fun getParticipatedActiveCampaignsForUser(userId: String, after: String?, pageSize: Int): TaskResult<List<CampaignAndUserParticipation>>
    suspend fun getParticipatedPastCampaignsForUser(userId: String, after: String?, pageSize: Int): TaskResult<List<CampaignAndUserParticipation>>
    /**
     * The leaderboard and the promoted, demoted and disqualified lists share one result type and
     * paging shape, differing only in which API call serves them.
     */
    suspend fun getCampaignLeaderboard(campaignId: String, after: String?, pageSize: Int): TaskResult<List<CampaignParticipationWithUser>>
    suspend fun getPromotedParticipantsForCampaign(campaignId: String, after: String?, pageSize: Int): TaskResult<List<CampaignParticipationWithUser>>
    suspend fun getDemotedParticipantsForCampaign(campaignId: String, after: String?, pageSize: Int): TaskResult<List<CampaignParticipationWithUser>>
    suspend fun getDisqualifiedParticipantsForCampaign(campaignId: String, after: String?, pageSize: Int): TaskResult<List<CampaignParticipationWithUser>>
}
