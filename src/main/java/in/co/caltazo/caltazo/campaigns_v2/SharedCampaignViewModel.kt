/*
 * Holds campaign screen state shared across views: the campaign being shown, the signed-in user's
 * participation in it, and paged lists of available, participated and past campaigns and of
 * campaign posts. Most load methods return a LiveData from the liveData builder that emits
 * Loading, calls a repository, updates the matching list and pagination client, and emits the
 * outcome. List loads emit a start position and item count so an adapter can insert only the new
 * rows. Available campaigns are also grouped into a map keyed by CampaignState class; keyUpdate
 * announces new groups, and the selected chip's state decides which range is reported. Each paged
 * load reads its cursor from the state the previous page left in its pagination client.
 */
package `in`.co.caltazo.caltazo.campaigns_v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.authenticationv2.ui.Event
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipation
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignAthleteHomeScreenContent
import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.core.data.repositories.UIServiceRepository
import `in`.co.caltazo.caltazo.post_collection.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.chip.ChipItemModel
import `in`.co.caltazo.caltazo.util.PaginateClientModel
import kotlinx.coroutines.launch
import javax.inject.Inject
import unnamed.ErrorMessages

@HiltViewModel
class SharedCampaignViewModel @Inject constructor(
    private val campaignRepository: CampaignRepository,
    private val feedRepository: FeedRepository,
    private val uiServiceRepository: UIServiceRepository
) : ViewModel() {


    /**
     * A single Loading instance typed with Nothing, so it fits any TaskResult type.
     * loadCampaignById, loadCampaignLeaderboard and loadParticipationForActiveUser reuse it
     * instead of building a new object each time.
     */
    private val loadingState = TaskResult.Loading<Nothing>()
    /**
     * Written by several requests: participation creation, the participation count, the campaign
     * load and the participation status. Whichever sets it last decides what observers see, so it
     * reflects the latest request rather than any particular one.
     */
    private val _requestStateMonitor by lazy { MutableLiveData<TaskResult<out Any?>>() }

    val requestStateMonitor: LiveData<TaskResult<out Any?>> get() = _requestStateMonitor

    /**
     * Set only by loadCampaignById when the repository returns Success; a failed load leaves the
     * previous campaign in place.
     */
    val campaign by lazy { MutableLiveData<Campaign>() }

    /**
     * Filled by loadParticipationForActiveUser: set to the response data on Success and to null on
     * Error.
     */
    val activeUserParticipation by lazy { MutableLiveData<CampaignParticipationWithUser>() }

    /**
     * This is read from activeUserParticipation on each access, so later changes to
     * activeUserParticipation are reflected.
     */
    val hasActiveUserParticipation: Boolean get() = activeUserParticipation.value != null

    /**
     * Keeps every available campaign loaded so far, appended one sorted page at a time; cleared
     * only by resetAvailableCampaigns.
     */
    private val listOfAvailableCampaign by lazy { mutableListOf<CampaignMinified>() }

    /**
     * Rows appended by loadParticipatedActiveCampaigns; readers use the returned start position
     * and count to locate the newly added rows.
     */
    val listOfParticipatedCampaign by lazy { mutableListOf<ListItem>() }

    val listOfPastCampaign by lazy { mutableListOf<ListItem>() }

    val listOfCampaignPosts by lazy { mutableListOf<ListItem>() }

    /**
     * Groups available campaigns by the class of campaignStateForChip, giving one list per chip;
     * updateCampaignStateList appends to it and resetAvailableCampaigns clears it.
     */
    private val campaignsByState by lazy {
        mutableMapOf<Class<out CampaignState>, MutableList<CampaignMinified>>()
    }

    /**
     * Returns the same mutable map, not a copy, so later loads or resets are visible to whoever
     * holds it.
     */
    val mapOfStateToCampaign get() = campaignsByState

    /**
     * For each page of available campaigns, carries the state classes that got their first entry
     * in the map during that page; wrapped in Event so each update is handled once.
     */
    private val _keyUpdate by lazy { MutableLiveData<Event<List<Class<out CampaignState>>>>() }

    val keyUpdate: LiveData<Event<List<Class<out CampaignState>>>> get() = _keyUpdate

    /**
     * Starts at Live, so the first page of available campaigns reports positions for the Live
     * chip.
     */
    private val _currentCampaignStateSelected by lazy {
        MutableLiveData<Class<out CampaignState>>(CampaignState.Live::class.java)
    }

    val currentCampaignStateSelected: LiveData<Class<out CampaignState>> get() = _currentCampaignStateSelected

    /**
     * Each cursor client here pages by 10 items; a reply shorter than 10 marks its last page.
     */
    val paginationStateParticipatedCampaign: CursorBasedPaginationClient<Long> by lazy {
        CursorBasedPaginationClient(10)
    }

    val paginationStatePastCampaign: CursorBasedPaginationClient<Long> by lazy {
        CursorBasedPaginationClient(10)
    }
    /**
     * Page size 18 for campaign posts; getPostsByCampaignId compares the received count against
     * pageLimit.
     */
    val paginationStateCampaignPosts: PaginateClientModel by lazy {
        PaginateClientModel(18)
    }


    val paginationStateVisibleCampaign by lazy {
        CursorBasedPaginationClient<Long>(10)
    }

    /**
     * Throws NullPointerException if participation has not been loaded or was cleared by an Error,
     * so check hasActiveUserParticipation first.
     */
    val nonNullActiveUserParticipation get() = activeUserParticipation.value!!

    /**
     * Throws if no campaign has been loaded; notHasCampaignObject tells whether it can be called.
     */
    val nonNullCampaign get() = campaign.value!!

    val notHasCampaignObject: Boolean get() = campaign.value == null

    /**
     * Prepares a fresh load of available campaigns: it resets the cursor client with the current
     * time and empties both the flat list and the state map, so the next loadAvailableCampaign
     * builds them up again. keyUpdate is not emitted here.
     */
    fun resetAvailableCampaigns() {
        paginationStateVisibleCampaign.reset(System.currentTimeMillis())
        listOfAvailableCampaign.clear()
        campaignsByState.clear()
    }

    /**
     * Maps a chip id to its CampaignState class by comparing it against each class's simpleName;
     * for example, chipId "Live" selects CampaignState.Live. Any id that matches none throws
     * IllegalStateException, so the initial ResultPending value is never stored on its own.
     */
    fun updateCurrentSelectedChip(chipItemModel: ChipItemModel) {
        var newCampaignStateState: Class<out CampaignState> = CampaignState.ResultPending::class.java
        when (chipItemModel.chipId) {
            CampaignState.ComingSoon::class.java.simpleName -> newCampaignStateState =
                CampaignState.ComingSoon::class.java

            CampaignState.Live::class.java.simpleName -> newCampaignStateState =
                CampaignState.Live::class.java

            CampaignState.Participated::class.java.simpleName -> newCampaignStateState =
                CampaignState.Participated::class.java

            CampaignState.ParticipationEnded::class.java.simpleName -> newCampaignStateState =
                CampaignState.ParticipationEnded::class.java

            CampaignState.ResultAnnounced::class.java.simpleName -> newCampaignStateState =
                CampaignState.ResultAnnounced::class.java

            CampaignState.ResultPending::class.java.simpleName -> newCampaignStateState =
                CampaignState.ResultPending::class.java

            else ->
                throw IllegalStateException("item not supported simpleName=${chipItemModel.chipId}")
        }
        _currentCampaignStateSelected.value = newCampaignStateState
    }

    /**
     * The block runs when the returned LiveData becomes active. liveData blocks run on the main
     * dispatcher, so setting _requestStateMonitor.value directly is allowed. The same response
     * goes to the shared monitor and to this call's observer.
     */
    fun createFreeCampaignParticipation(campaignId: String): LiveData<TaskResult<CampaignParticipation>> =
        liveData {
            _requestStateMonitor.value = TaskResult.Loading()
            val response = campaignRepository.createFreeCampaignParticipation(campaignId)
            _requestStateMonitor.value = response
            emit(response)

        }

    /**
     * Same flow as the free variant, passing the payment and order ids through to the repository.
     */
    fun createPaidCampaignParticipation(
        campaignId: String,
        paymentId: String,
        orderId: String
    ): LiveData<TaskResult<CampaignParticipation>> =
        liveData {
            _requestStateMonitor.value = TaskResult.Loading()
            val response =
                campaignRepository.createPaidCampaignParticipation(campaignId, paymentId, orderId)
            _requestStateMonitor.value = response
            emit(response)
        }


    /**
     * The count is reported only through the returned LiveData and the shared monitor; nothing is
     * cached in this view model.
     */
    fun getActiveParticipatedCountForActiveUser(userId: String): LiveData<TaskResult<Int>> =
        liveData {
            _requestStateMonitor.value = TaskResult.Loading()
            val response = campaignRepository.getActiveParticipatedCampaignCountForUser(userId)
            _requestStateMonitor.value = response
            emit(response)
        }

    /**
     * The caller supplies page and limit. paginationStateCampaignPosts only tracks loading,
     * last-page and page-counter state around the request.
     */
    fun getPostsByCampaignId(
        campaignId: String,
        page: Int,
        limit: Int
    ): LiveData<TaskResult<Pair<Int, Int>>> =
        liveData {
            emit(TaskResult.Loading())
            // isLoading is true only while the repository call is in flight.
            paginationStateCampaignPosts.isLoading = true
            val response = feedRepository.getPostsForCampaign(campaignId, page = page, pageSize = limit)
            paginationStateCampaignPosts.isLoading = false
            when (response) {
                is TaskResult.Error -> {
                    val errorCode = response.errorCode
                    // Steps the page counter back by one so the failed page counts as not loaded.
                    paginationStateCampaignPosts.currentPage--
                    emit(TaskResult.Error(errorCode, ErrorMessages.forResult(errorCode, response)))
                }
                is TaskResult.Loading -> emit(TaskResult.Loading())
                is TaskResult.Success -> {

                    // positionStart is the list size before appending. For example, 36 posts
                    // already held and 18 received gives Success(36 to 18). A reply of 12 items,
                    // fewer than 18, also sets isLastPage.
                    val positionStart = listOfCampaignPosts.size
                    val list = response.data!!
                    val itemCount = list.size


                    if (itemCount < paginationStateCampaignPosts.pageLimit) {
                        paginationStateCampaignPosts.isLastPage = true
                    }

                    listOfCampaignPosts.addAll(list)

                    emit(TaskResult.Success(Pair(positionStart, itemCount)))
                }
            }
        }

    /**
     * Fetches the next page of visible campaigns after the stored cursor, appends it and groups it
     * by chip state. It then emits a packet telling the adapter which slice of the selected
     * state's list is new.
     */
    fun loadAvailableCampaign(): LiveData<TaskResult<NotificationPacketForCampaignAdapter>> =
        liveData {
            emit(TaskResult.Loading())
            paginationStateVisibleCampaign.isLoading = true
            val cursor = paginationStateVisibleCampaign.after()
            val limit = paginationStateVisibleCampaign.limit

            val response = campaignRepository.getVisibleCampaigns(cursor, limit)
            paginationStateVisibleCampaign.isLoading = false
            when (response) {
                is TaskResult.Error -> {
                    val errorCode = response.errorCode
                    emit(TaskResult.Error(errorCode, ErrorMessages.forResult(errorCode, response)))

                }
                is TaskResult.Loading -> emit(TaskResult.Loading())
                is TaskResult.Success -> {
                    val list = response.data!!
                    val recievedData = list.size

                    // Sorted by createdAt ascending before storing and grouping, so each state's
                    // list grows in creation order within a page.
                    val listToHandle = response.data.sortedBy { it.createdAt }
                    listOfAvailableCampaign.addAll(listToHandle)

                    val notificationPacketForCampaignAdapter = updateCampaignStateList(listToHandle)

                    // With limit 10, receiving 7 items sets isLastPage; receiving exactly 10
                    // leaves paging open.
                    if (recievedData < paginationStateVisibleCampaign.limit) {
                        paginationStateVisibleCampaign.isLastPage = true
                    }
                    // The cursor and lastObjectId come from the last element of the response as
                    // received, not of the sorted copy. The isNotEmpty guard prevents indexing -1
                    // on an empty page.
                    if (response.data.isNotEmpty()) {
                        paginationStateVisibleCampaign.currentCursorPosition =
                            response.data[recievedData - 1].createdAt
                        paginationStateVisibleCampaign.lastObjectId =
                            response.data[recievedData - 1]._id
                    }

                    emit(TaskResult.Success(notificationPacketForCampaignAdapter))
                }
            }
        }

    // groups the campaigns by their chip state and reports where the selected state's new items start
    private fun updateCampaignStateList(list: List<CampaignMinified>): NotificationPacketForCampaignAdapter {
        // Example: the selected state is Live and its list already holds 3 entries; the batch is
        // [ComingSoon A, Live B, Live C] and there is no ComingSoon key yet. At B the index
        // becomes 3, the size before insertion, and C leaves it unchanged; the count reaches 2.
        // ComingSoon is added to keyUpdatedList, and the packet is (Live, 3, 2). A batch with no
        // Live items yields (Live, -1, 0).
        val currentState = _currentCampaignStateSelected.value

        val keyUpdatedList = mutableListOf<Class<out CampaignState>>()

        var currentStateSelectionIndex = -1
        var currentStateSelectionObjectCount = 0

        list.forEach { campaign ->
            val campaignState = campaign.campaignStateForChip
            if (campaignState::class.java == currentState) {
                if (currentStateSelectionIndex == -1) {
                    currentStateSelectionIndex =
                        campaignsByState[campaignState::class.java]?.size ?: 0
                }
            }

            // Checked before the insert below, so only keys created by this batch are reported. A
            // state appearing twice in one batch is listed once, because the second item finds its
            // key already present.
            if (!campaignsByState.containsKey(campaignState::class.java)) {
                keyUpdatedList.add(campaignState::class.java)
            }

            if (campaignsByState[campaignState::class.java] != null) {
                campaignsByState[campaignState::class.java]!!.add(campaign)
            } else {
                campaignsByState[campaignState::class.java] = mutableListOf(campaign)
            }

            if (campaignState::class.java == currentState) {
                currentStateSelectionObjectCount++
            }
        }

        // Emitted on every page; when no new key appeared, the Event carries an empty list.
        _keyUpdate.value = Event(keyUpdatedList)

        return NotificationPacketForCampaignAdapter(
            currentState,
            currentStateSelectionIndex,
            currentStateSelectionObjectCount
        )
    }

    /**
     * Fetches home screen content without touching shared state; the result goes only to this
     * LiveData.
     */
    fun loadAvailableCampaignScreenAssets(): LiveData<TaskResult<CampaignAthleteHomeScreenContent>> = liveData {
        emit(TaskResult.Loading())
        val response = uiServiceRepository.getCampaignAthleteHomeScreenContent()
        emit(response)
    }

    fun loadCampaignById(campaignId: String): LiveData<TaskResult<out Campaign?>> =
        liveData {
            // The shared Loading instance goes to both the monitor and the caller before the
            // request starts.
            _requestStateMonitor.value = loadingState
            emit(loadingState)
            val response = campaignRepository.getCampaignById(campaignId)
            if (response is TaskResult.Success) campaign.value = response.data
            _requestStateMonitor.value = response
            emit(response)
        }

    /**
     * These participant loaders pass the optional orderId and limit straight to the repository and
     * keep no pagination state, so the caller tracks where the next page begins.
     */
    fun loadCampaignDemotedParticipants(
        campaignId: String,
        limit: Int,
        orderId: String? = null
    ): LiveData<TaskResult<List<CampaignParticipationWithUser>>> =
        liveData {
            emit(TaskResult.Loading())
            emit(campaignRepository.getDemotedParticipantsForCampaign(campaignId, orderId, limit))
        }

    fun loadCampaignDisqualifiedParticipants(
        campaignId: String,
        limit: Int,
        orderId: String? = null
    ): LiveData<TaskResult<List<CampaignParticipationWithUser>>> = liveData {
        emit(TaskResult.Loading())
        emit(
            campaignRepository.getDisqualifiedParticipantsForCampaign(
                campaignId,
                orderId,
                limit
            )
        )
    }

    /**
     * Unlike the other participant loaders, orderId has no default here, and the emitted type
     * allows a null list.
     */
    fun loadCampaignLeaderboard(
        campaignId: String,
        orderId: String?,
        limit: Int
    ): LiveData<TaskResult<out List<CampaignParticipationWithUser>?>> =
        liveData {
            emit(loadingState)
            emit(campaignRepository.getCampaignLeaderboard(campaignId, orderId, limit))
        }

    fun loadCampaignPromotedParticipants(
        campaignId: String,
        limit: Int,
        orderId: String? = null
    ): LiveData<TaskResult<List<CampaignParticipationWithUser>>> = liveData {
        emit(TaskResult.Loading())
        emit(campaignRepository.getPromotedParticipantsForCampaign(campaignId, orderId, limit))
    }


    /**
     * Loads the next page of the user's active participations. The cursor and lastObjectId come
     * from the last item's participation record, so paging follows participation creation time.
     */
    fun loadParticipatedActiveCampaigns(activeUserId: String): LiveData<TaskResult<Pair<Int, Int>>> =
        liveData {
            emit(TaskResult.Loading())
            paginationStateParticipatedCampaign.isLoading = true
            val cursor = paginationStateParticipatedCampaign.after()
            val limit = paginationStateParticipatedCampaign.limit
            when (val response = campaignRepository.getParticipatedActiveCampaignsForUser(
                activeUserId,
                cursor,
                limit
            )) {
                is TaskResult.Error -> {
                    paginationStateParticipatedCampaign.isLoading = false
                    val errorCode = response.errorCode
                    emit(TaskResult.Error(errorCode, ErrorMessages.forResult(errorCode, response)))
                }
                is TaskResult.Loading -> {
                    // isLoading stays true if the repository itself returns Loading, keeping the
                    // page marked as in progress.
                    paginationStateParticipatedCampaign.isLoading = true
                    emit(TaskResult.Loading())
                }
                is TaskResult.Success -> {
                    paginationStateParticipatedCampaign.isLoading = false
                    // For example, 10 rows already held and 4 received emits (10, 4) and marks the
                    // last page, since 4 is less than 10.
                    val positionStart = listOfParticipatedCampaign.size
                    val itemCount = response.data!!.size
                    listOfParticipatedCampaign.addAll(response.data)

                    if (itemCount < paginationStateParticipatedCampaign.limit) {
                        paginationStateParticipatedCampaign.isLastPage = true
                    }


                    if (response.data.isNotEmpty()) {
                        paginationStateParticipatedCampaign.lastObjectId =
                            response.data[itemCount - 1].participation._id
                        paginationStateParticipatedCampaign.currentCursorPosition =
                            response.data[itemCount - 1].participation.createdAt
                    }

                    emit(TaskResult.Success(Pair(positionStart, itemCount)))
                }
            }
        }

    /**
     * Same flow as the active participations, but for past campaigns, using
     * paginationStatePastCampaign and listOfPastCampaign.
     */
    fun loadParticipatedPastCampaigns(activeUserId: String): LiveData<TaskResult<Pair<Int, Int>>> =
        liveData {
            emit(TaskResult.Loading())
            paginationStatePastCampaign.isLoading = true
            val cursor = paginationStatePastCampaign.after()
            val limit = paginationStatePastCampaign.limit

            when (val response =
                campaignRepository.getParticipatedPastCampaignsForUser(
                    activeUserId,
                    cursor,
                    limit
                )) {
                is TaskResult.Error -> {
                    paginationStatePastCampaign.isLoading = false
                    val errorCode = response.errorCode
                    emit(TaskResult.Error(errorCode, ErrorMessages.forResult(errorCode, response)))
                }
                is TaskResult.Loading -> {
                    paginationStatePastCampaign.isLoading = true
                    emit(TaskResult.Loading())
                }
                is TaskResult.Success -> {
                    paginationStatePastCampaign.isLoading = false
                    val positionStart = listOfPastCampaign.size
                    val itemCount = response.data!!.size
                    listOfPastCampaign.addAll(response.data)

                    // The result is emitted before isLastPage and the cursor are updated, so those
                    // fields change after observers are notified.
                    emit(TaskResult.Success(Pair(positionStart, itemCount)))

                    if (itemCount < paginationStatePastCampaign.limit) {
                        paginationStatePastCampaign.isLastPage = true
                    }


                    if (itemCount > 0) {
                        paginationStatePastCampaign.lastObjectId =
                            response.data[itemCount - 1].participation._id
                        paginationStatePastCampaign.currentCursorPosition =
                            response.data[itemCount - 1].participation.createdAt
                    }
                }
            }

        }

    /**
     * Launched in viewModelScope rather than returned as LiveData, so it starts at once. Its
     * results appear only through requestStateMonitor and activeUserParticipation.
     */
    fun loadParticipationForActiveUser(campaignId: String, activeUserId: String) {
        viewModelScope.launch {
            _requestStateMonitor.value = loadingState

            val response =
                campaignRepository.getCampaignParticipationStatusForUser(campaignId, activeUserId)
            _requestStateMonitor.value = response
            if (response is TaskResult.Error) {
                activeUserParticipation.value = null
            } else if (response is TaskResult.Loading) {
                // nothing to update while the request is still loading
            } else if (response is TaskResult.Success) {
                // A Success whose data is null throws here because of the !! assertion.
                activeUserParticipation.value = response.data!!
            }
        }
    }

    /**
     * campaignState is null when no state is selected, and startPosition is -1 when the page held
     * no campaign of the selected state.
     */
    data class NotificationPacketForCampaignAdapter(
        val campaignState: Class<out CampaignState>?,
        val startPosition: Int, val itemsCount: Int
    )
}
