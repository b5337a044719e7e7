/*
 * Exposes campaign operations, joining a campaign free or with a payment and reading campaigns,
 * participations, leaderboards and per-user counts, by forwarding each call to the injected remote
 * CampaignDataSource. Every method runs its data source call inside withContext(Dispatchers.IO),
 * so callers may call it from the main thread and are suspended until the result returns. Results
 * come back as the data source's TaskResult unchanged. Nothing is cached here, so repeated calls
 * reach the data source each time. The join methods sit on top of the create methods and add no
 * state or call order of their own.
 */
package `in`.co.caltazo.caltazo.core.data.repositories

import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.CampaignDataSource
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignAndUserParticipation
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipation
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * As a Singleton, one instance and one data source are shared by every injection site; the class
 * holds no mutable state, so concurrent calls do not interfere with each other here.
 */
@Singleton
class CampaignRepository @Inject constructor(
    @RemoteDataSource val remoteDataSource: CampaignDataSource
) {

    suspend fun createFreeCampaignParticipation(campaignId: String): TaskResult<CampaignParticipation> =
        withContext(Dispatchers.IO) {
            remoteDataSource.createFreeCampaignParticipation(campaignId)
        }

    /**
     * This is the wallet-paid overload. With two string arguments the compiler picks this one, and
     * with three it picks the gateway overload below, so changing the argument count silently
     * changes the payment path.
     */
    suspend fun createPaidCampaignParticipation(
        campaignId: String,
        walletTxnId: String
    ): TaskResult<CampaignParticipation> = withContext(Dispatchers.IO) {
        remoteDataSource.createPaidCampaignParticipation(campaignId, walletTxnId)
    }

    /**
     * Pays with a gateway payment: paymentId and orderId identify the paid order.
     */
    suspend fun createPaidCampaignParticipation(
        campaignId: String,
        paymentId: String,
        orderId: String
    ): TaskResult<CampaignParticipation> = withContext(Dispatchers.IO) {
        remoteDataSource.createPaidCampaignParticipation(campaignId, paymentId, orderId)
    }

    /**
     * Plain alias of createFreeCampaignParticipation, which already switches to Dispatchers.IO, so
     * no extra withContext is needed here.
     */
    suspend fun joinFreeCampaign(campaignId: String): TaskResult<CampaignParticipation> =
        createFreeCampaignParticipation(campaignId)

    /**
     * Routes only to the wallet overload; a gateway payment with paymentId and orderId must call
     * createPaidCampaignParticipation directly.
     */
    suspend fun joinPaidCampaign(campaignId: String, walletTxnId: String): TaskResult<CampaignParticipation> =
        createPaidCampaignParticipation(campaignId, walletTxnId)

    suspend fun getActiveParticipatedCampaignCountForUser(userId: String): TaskResult<Int> =
        withContext(Dispatchers.IO) {
            remoteDataSource.getActiveParticipatedCampaignCountForUser(userId)
        }

    suspend fun getActiveParticipatedCampaignIdsForUser(userId: String): TaskResult<Set<String>> =
        withContext(Dispatchers.IO) {
            remoteDataSource.getActiveParticipatedCampaignIdsForUser(userId)
        }

    suspend fun getCampaignById(campaignId: String): TaskResult<Campaign> = withContext(Dispatchers.IO) {
        remoteDataSource.getCampaignById(campaignId)
    }

    /**
     * Cursor paging: `after` and pageSize reach the data source unchanged, including a null
     * `after`. No bounds are checked here, so a zero or negative pageSize goes through as given.
     */
    suspend fun getCampaignLeaderboard(
        campaignId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignParticipationWithUser>> =
        withContext(Dispatchers.IO) {
            remoteDataSource.getCampaignLeaderboard(campaignId, after, pageSize)
        }

    suspend fun getCampaignParticipationStatusForUser(
        campaignId: String,
        userId: String
    ): TaskResult<CampaignParticipationWithUser> =
        withContext(Dispatchers.IO) {
            remoteDataSource.getCampaignParticipationStatusForUser(campaignId, userId)
        }

    /**
     * The demoted, disqualified and promoted participant lists share the leaderboard's cursor
     * signature and differ only in the data source method they call.
     */
    suspend fun getDemotedParticipantsForCampaign(
        campaignId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignParticipationWithUser>> = withContext(Dispatchers.IO) {
        remoteDataSource.getDemotedParticipantsForCampaign(campaignId, after, pageSize)
    }

    suspend fun getDisqualifiedParticipantsForCampaign(
        campaignId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignParticipationWithUser>> = withContext(Dispatchers.IO) {
        remoteDataSource.getDisqualifiedParticipantsForCampaign(campaignId, after, pageSize)
    }

    suspend fun getParticipatedActiveCampaignsForUser(
        userId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignAndUserParticipation>> = withContext(Dispatchers.IO) {
        remoteDataSource.getParticipatedActiveCampaignsForUser(userId, after, pageSize)
    }

    suspend fun getParticipatedPastCampaignsForUser(
        userId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignAndUserParticipation>> =
        withContext(Dispatchers.IO) {
            remoteDataSource.getParticipatedPastCampaignsForUser(userId, after, pageSize)
        }

    suspend fun getPromotedParticipantsForCampaign(
        campaignId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<CampaignParticipationWithUser>> = withContext(Dispatchers.IO) {
        remoteDataSource.getPromotedParticipantsForCampaign(campaignId, after, pageSize)
    }

    suspend fun getTotalParticipationCountForUser(userId: String): TaskResult<Int> = withContext(Dispatchers.IO) {
        remoteDataSource.getTotalParticipationCountForUser(userId)
    }

    /**
     * Takes its page size as `size` rather than pageSize, but forwards it the same way.
     */
    suspend fun getVisibleCampaigns(
        after: String?,
        size: Int
    ): TaskResult<List<CampaignMinified>> = withContext(Dispatchers.IO) {
        remoteDataSource.getVisibleCampaigns(after, size)
    }

}
