/*
 * Holds screen state for campaign challenges and turns each load request into a LiveData or a
 * coroutine. State lives in lazily created holders, exposed through getters that cast each value
 * to a LiveData, list or pagination client type on access. Every loader hands a block object this
 * view model along with its own arguments, so the block can reach the four injected repositories
 * and the shared state through public members. The liveData builder runs a block only once its
 * LiveData gains an active observer, while loadParticipationForActiveUser launches at once in
 * viewModelScope and returns nothing.
 */
package `in`.co.caltazo.caltazo.challenges

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import `in`.co.caltazo.caltazo.BaseViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.core.data.models.payments.Wallet
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignHomeScreenContent
import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository
import `in`.co.caltazo.caltazo.core.data.repositories.UIServiceRepository
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.util.PaginationClient

import javax.inject.Inject

import kotlinx.coroutines.launch

import unnamed.DefaultValueProvider
import unnamed.ParticipatedCountCoroutine
import unnamed.CampaignPostsLoader
import unnamed.ParticipationCountFlow
import unnamed.UserWalletCoroutine
import unnamed.AvailableCampaignsCoroutine
import unnamed.CampaignFetchFlow
import unnamed.DemotedParticipantsFlow
import unnamed.ChallengeParticipantsFlow
import unnamed.ChallengeCampaignHomeFlow
import unnamed.LeaderboardCoroutine
import unnamed.PromotedParticipantsCoroutine
import unnamed.ParticipatedCampaignPageLoader
import unnamed.ParticipatedPastCampaignsCoroutine
import unnamed.ParticipationForActiveUserCoroutine

/**
 * Hilt supplies the four repositories through the injected constructor; they are public vals, so
 * any block object given this instance can use them.
 */
@HiltViewModel
class ChallengeViewModel @Inject constructor(
    val campaignRepository: CampaignRepository,
    val feedRepository: FeedRepository,
    val uiServiceRepository: UIServiceRepository,
    val paymentsRepository: PaymentsRepository
) : BaseViewModel() {

    // region ChallengeViewModelLazyLiveDataFlow
    private val campaignLazy = lazy(DefaultValueProvider.NULL_LIVE_DATA)
    /**
     * Each holder builds its value from a DefaultValueProvider entry on the first read of the
     * matching getter below, so state a screen never touches is never created; after that the same
     * object is returned for the view model's lifetime.
     */
    private val activeUserParticipationLazy = lazy(DefaultValueProvider.EMPTY_LIVE_DATA)
    private val participatedCampaignsLazy = lazy(DefaultValueProvider.EMPTY_SECOND_LIST)
    private val pastCampaignsLazy = lazy(DefaultValueProvider.EMPTY_THIRD_LIST)
    private val campaignPostsLazy = lazy(DefaultValueProvider.EMPTY_LIST)

    /**
     * The participated and past lists get cursor-based clients, typed on Long by their getters,
     * while posts use a plain PaginationClient.
     */
    private val participatedCampaignPagination = lazy(DefaultValueProvider.CURSOR_PAGINATION_CLIENT)
    private val pastCampaignPagination = lazy(DefaultValueProvider.DEFAULT_CURSOR_PAGINATION_CLIENT)
    private val campaignPostsPagination = lazy(DefaultValueProvider.PAGINATION_CLIENT)
    // endregion

    // region VariousViewModelGettersGetterHere
    val activeUserParticipation: MutableLiveData<CampaignParticipationWithUser>
        get() = activeUserParticipationLazy.value as MutableLiveData<CampaignParticipationWithUser>
    /**
     * Getters cast the lazy value on every read, so a provider entry of the wrong class fails with
     * ClassCastException at that read rather than at construction.
     */
    val campaignMLD: MutableLiveData<Campaign>
        get() = campaignLazy.value as MutableLiveData<Campaign>
    /**
     * Each list getter returns the same instance every time, so items added through one read are
     * visible to all later reads.
     */
    val listOfCampaignPosts: MutableList<ListItem>
        get() = campaignPostsLazy.value as MutableList<ListItem>
    val listOfParticipatedCampaign: MutableList<ListItem>
        get() = participatedCampaignsLazy.value as MutableList<ListItem>
    val listOfPastCampaign: MutableList<ListItem>
        get() = pastCampaignsLazy.value as MutableList<ListItem>

    /**
     * The !! throws NullPointerException while no participation is set, so check
     * hasActiveUserParticipation first.
     */
    val nonNullActiveUserParticipation: CampaignParticipationWithUser get() = activeUserParticipation.value!!
    /**
     * The same applies to the campaign, so guard with notHasCampaignObject.
     */
    val nonNullCampaign: Campaign get() = campaignMLD.value!!

    /**
     * Reads campaignMLD on each access, so this stays true until a Campaign value is set on it.
     */
    val notHasCampaignObject: Boolean get() = campaignMLD.value == null

    val paginationStateCampaignPosts: PaginationClient
        get() = campaignPostsPagination.value as PaginationClient

    /**
     * The Long type argument rests only on an unchecked generic cast; the cursor type is not
     * verified at runtime.
     */
    val paginationStateParticipatedCampaign: CursorBasedPaginationClient<Long>
        get() = participatedCampaignPagination.value as CursorBasedPaginationClient<Long>

    val paginationStatePastCampaign: CursorBasedPaginationClient<Long>
        get() = pastCampaignPagination.value as CursorBasedPaginationClient<Long>
    // endregion

    /**
     * This reads the current value on each access, so it follows changes when
     * activeUserParticipation is later set, for example by loadParticipationForActiveUser.
     */
    val hasActiveUserParticipation: Boolean
        get() = activeUserParticipation.value != null


    // region LogicImplementationSource

    /**
     * Returns campaign participated count by current user
     * */
    fun getActiveParticipatedCountForActiveUser(
        userId: String
    ): LiveData<TaskResult<Int>> {
        // liveData starts the block when the returned LiveData gains an active observer; if every
        // observer leaves before it finishes, it is cancelled after a timeout and rerun from the
        // start on the next activation.
        return liveData(block = ParticipatedCountCoroutine(this, userId))
    }

    /**
     * Fetches posts in given campaign
     */
    fun getPostsByCampaignId(
        campaignId: String,
        page: Int,
        pageSize: Int
    ): LiveData<TaskResult<Pair<Int, Int>>> {
        // page and pageSize pass through unchanged; each call builds a new LiveData and a new
        // block, so calling twice runs the load twice.
        return liveData(
            block = CampaignPostsLoader(this, campaignId, page, pageSize)
        )
    }

    /**
     * Get total campaign participation count for given user
     */
    fun getTotalParticipationCountForUser(userId: String): LiveData<Int?> {
        // The value is a nullable Int with no TaskResult wrapper, so observers get only the count
        // or null.
        return liveData(block = ParticipationCountFlow(this, userId))
    }

    /**
     * Returns the wallet of given user
     * */
    fun getUserWallet(
        userId: String
    ): LiveData<Wallet?> {
        // Like the count above, observers receive a Wallet or null with no TaskResult status.
        return liveData(block = UserWalletCoroutine(this, userId))
    }

    /**
     * Get available campaigns for current user
     * @param after page cursor
     * @param limit total records to be fetch in single page
     * */
    fun loadAvailableCampaign(
        after: String?, limit: Int
    ): LiveData<TaskResult<List<CampaignMinified>>> {
        // Each call yields an independent LiveData, so paging means calling again with a new
        // cursor and observing the new result.
        return liveData(block = AvailableCampaignsCoroutine(
            this,
            after,
            limit
        )
        )
    }

    /**
     * Fetch a campaign object by its campaignId
     */
    fun loadCampaignById(campaignId: String): LiveData<TaskResult<Campaign>> {
        return liveData(block = CampaignFetchFlow(this, campaignId))
    }

    /**
     * Loads demoted campaign participants from server
     */
    fun loadCampaignDemotedParticipants(
        campaignId: String,
        pageSize: Int,
        after: String? = null
    ): LiveData<TaskResult<List<CampaignParticipationWithUser>>> {
        // Argument order differs here: the function takes pageSize before after, but
        // DemotedParticipantsFlow receives after before pageSize, so keep the positions straight
        // when editing.
        return liveData(block = DemotedParticipantsFlow(this, campaignId,
            after,
            pageSize
        )
        )
    }

    /**
     * Loads disqualified campaign participants from server
     */
    fun loadCampaignDisqualifiedParticipants(
        campaignId: String,
        page: Int,
        after: String? = null
    ): LiveData<TaskResult<List<CampaignParticipationWithUser>>> {
        // The block receives page in the slot where the demoted and leaderboard loaders pass
        // pageSize; after is null when the caller omits it.
        return liveData(
            block = ChallengeParticipantsFlow(
                this,
                campaignId,
                after,
                page
            )
        )
    }


    /**
     * Loads campaign home screen content from server
     */
    fun loadCampaignHomeScreenAssets(): LiveData<TaskResult<CampaignHomeScreenContent>> {
        // No arguments are taken, so the block gets only the view model.
        return liveData(block = ChallengeCampaignHomeFlow(this))
    }

    /**
     * Fetch campaign leaderboard entries from server
     */
    fun loadCampaignLeaderboard(
        campaignId: String,
        after: String?,
        pageSize: Int
    ): LiveData<TaskResult<List<CampaignParticipationWithUser>>> {
        // Unlike the participant loaders, after has no default here, so callers must pass it, even
        // as null.
        return liveData(
            block = LeaderboardCoroutine(
                this,
                campaignId,
                after,
                pageSize
            )
        )
    }

    /**
     * Loads promoted campaign participants from server
     */
    fun loadCampaignPromotedParticipants(
        campaignId: String,
        page: Int,
        after: String? = null
    ): LiveData<TaskResult<List<CampaignParticipationWithUser>>> {
        // Uses the same argument layout as the disqualified loader, with a different block type.
        return liveData(
            block = PromotedParticipantsCoroutine(
                this,
                campaignId,
                after,
                page
            )
        )
    }

    /**
     * Loads user campaign for active user
     */
    fun loadParticipatedActiveCampaigns(
        activeUserId: String
    ): LiveData<TaskResult<Pair<Int, Int>>> {
        // No page or cursor is passed, unlike the other paged loaders, and the result is a pair of
        // ints wrapped in TaskResult.
        return liveData(
            block = ParticipatedCampaignPageLoader(this, activeUserId)
        )
    }

    /**
     * Loads user campaign for active user
     */
    fun loadParticipatedPastCampaigns(
        activeUserId: String
    ): LiveData<TaskResult<Pair<Int, Int>>> {
        // Has the same shape as loadParticipatedActiveCampaigns but uses its own block.
        return liveData(
            block = ParticipatedPastCampaignsCoroutine(this, activeUserId)
        )
    }

    /**
     * Loads participation campaign for a given user
     *
     * @param campaignId id of campaign
     * @param activeUserId id of user whose participation is to be calculated
     */
    fun loadParticipationForActiveUser(campaignId: String, activeUserId: String) {
        // launch starts at once rather than waiting for an observer, and viewModelScope cancels
        // the job when the view model is cleared; since nothing is returned, callers see the
        // outcome only through state the block changes.
        viewModelScope.launch(
            block = ParticipationForActiveUserCoroutine(this, campaignId, activeUserId))
    }

    // endregion


}
