/*
 * Retrofit calls for campaigns: listings, details, joining, and the per-user and per-campaign
 * participation views. Lists page with an after cursor plus a page length, and a null after is
 * left out of the query. Joining has a free form with no body and a paid form. The paid form
 * accepts either of two body types on one path, and Kotlin overload resolution picks between them
 * at the call site.
 */
package `in`.co.caltazo.caltazo.core.data.api

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignAndUserParticipation
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipation
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.core.data.models.campaigns.ParticipateInCampaignDTO
import `in`.co.caltazo.caltazo.core.data.models.campaigns.ParticipateInCampaignRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CampaignApi {

    /**
     * This is the only list here that names its page length size rather than pageSize, and it
     * answers the minified campaign model.
     */
    @GET("v1/campaigns")
    suspend fun getVisibleCampaigns(
        @Query("after") after: String?,
        @Query("size") size: Int
    ): TaskResult<List<CampaignMinified>>

    /**
     * A single lookup answers the full Campaign, not the minified model.
     */
    @GET("v1/campaigns/{campaignId}")
    suspend fun getCampaignById(@Path("campaignId") campaignId: String): TaskResult<Campaign>

    /**
     * Free participation sends only the campaign id in the path, with no body.
     */
    @POST("v1/campaigns/{campaignId}/participations/free")
    suspend fun createFreeCampaignParticipation(
        @Path("campaignId") campaignId: String
    ): TaskResult<CampaignParticipation>

    @POST("v1/campaigns/{campaignId}/participations/paid")
    suspend fun createPaidCampaignParticipation(
        @Path("campaignId") campaignId: String,
        @Body body: ParticipateInCampaignDTO
    ): TaskResult<CampaignParticipation>

    /**
     * Posts to the same path as the overload above; the compiler picks between them by the static
     * type of the body argument.
     */
    @POST("v1/campaigns/{campaignId}/participations/paid")
    suspend fun createPaidCampaignParticipation(
        @Path("campaignId") campaignId: String,
        @Body body: ParticipateInCampaignRequestBody
    ): TaskResult<CampaignParticipation>

    /**
     * An author's campaigns come back as full Campaign objects and page like the other lists.
     */
    @GET("v1/campaigns/authors/{authorId}")
    suspend fun getAllCampaignsForAuthor(
        @Path("authorId") authorId: String,
        @Query("after") after: String?,
        @Query("pageSize") pageSize: Int
    ): TaskResult<List<Campaign>>

    /**
     * The active participations come back as a Set of ids, so duplicates collapse and membership
     * checks need no scan.
     */
    @GET("v1/campaigns/users/{userId}/active-ids")
    suspend fun getActiveParticipatedCampaignIdsForUser(
        @Path("userId") userId: String
    ): TaskResult<Set<String>>

    /**
     * Both ids are in the path, and the answer pairs the participation with its user.
     */
    @GET("v1/campaigns/{campaignId}/participations/users/{userId}")
    suspend fun getCampaignParticipationStatusForUser(
        @Path("campaignId") campaignId: String,
        @Path("userId") userId: String
    ): TaskResult<CampaignParticipationWithUser>

    /**
     * The all-time count and the active count come from separate paths, and both answer an Int.
     */
    @GET("v1/campaigns/users/{userId}/participations/count")
    suspend fun getTotalParticipationCountForUser(@Path("userId") userId: String): TaskResult<Int>

    @GET("v1/campaigns/users/{userId}/active-count")
    suspend fun getActiveParticipatedCampaignCountForUser(
        @Path("userId") userId: String
    ): TaskResult<Int>

    /**
     * Active and past participations share one signature and one result model and differ only in
     * the final path segment.
     */
    @GET("v1/campaigns/users/{userId}/active")
    suspend fun getParticipatedActiveCampaignsForUser(
        @Path("userId") userId: String,
        @Query("after") after: String?,
        @Query("pageSize") pageSize: Int
    ): TaskResult<List<CampaignAndUserParticipation>>

    @GET("v1/campaigns/users/{userId}/past")
    suspend fun getParticipatedPastCampaignsForUser(
        @Path("userId") userId: String,
        @Query("after") after: String?,
        @Query("pageSize") pageSize: Int
    ): TaskResult<List<CampaignAndUserParticipation>>

    /**
     * The leaderboard and the promoted, demoted and disqualified lists below share one signature
     * and the CampaignParticipationWithUser model, and differ only in the path segment.
     */
    @GET("v1/campaigns/{campaignId}/leaderboard")
    suspend fun getCampaignLeaderboard(
        @Path("campaignId") campaignId: String,
        @Query("after") after: String?,
        @Query("pageSize") pageSize: Int
    ): TaskResult<List<CampaignParticipationWithUser>>

    @GET("v1/campaigns/{campaignId}/promoted")
    suspend fun getPromotedParticipantsForCampaign(
        @Path("campaignId") campaignId: String,
        @Query("after") after: String?,
        @Query("pageSize") pageSize: Int
    ): TaskResult<List<CampaignParticipationWithUser>>

    @GET("v1/campaigns/{campaignId}/demoted")
    suspend fun getDemotedParticipantsForCampaign(
        @Path("campaignId") campaignId: String,
        @Query("after") after: String?,
        @Query("pageSize") pageSize: Int
    ): TaskResult<List<CampaignParticipationWithUser>>

    @GET("v1/campaigns/{campaignId}/disqualified")
    suspend fun getDisqualifiedParticipantsForCampaign(
        @Path("campaignId") campaignId: String,
        @Query("after") after: String?,
        @Query("pageSize") pageSize: Int
    ): TaskResult<List<CampaignParticipationWithUser>>
}
