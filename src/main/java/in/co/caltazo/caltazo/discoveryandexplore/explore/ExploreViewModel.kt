/*
 * Serves explore-screen data to its views. Most getters wrap one repository call in the liveData
 * builder, which makes that call when the LiveData is first observed and emits the TaskResult
 * once. Each getter call builds a new LiveData and so a new request, so a caller should keep the
 * instance it gets rather than calling again on every observe. User suggestions are returned
 * through a callback from a coroutine in viewModelScope instead of through LiveData. stateMonitor
 * is exposed only as the read-only requestStateMonitor; nothing in this class writes to it.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.core.data.repositories.SuggestionsRepository
import `in`.co.caltazo.caltazo.core.data.models.response.PaginatedResponse
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.ui.userprofile.OtherUser

import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ExploreViewModel @Inject constructor(
    val campaignRepository: CampaignRepository,
    val feedRepository: FeedRepository,
    private val suggestionsRepository: SuggestionsRepository
) : ViewModel() {
    /**
     * Created on first access. The public getter returns this same object typed as LiveData, so
     * outside code can observe it but not post to it.
     */
    private val stateMonitor by lazy { MutableLiveData<TaskResult<Any>>() }
    val requestStateMonitor
        get() = stateMonitor as LiveData<TaskResult<Any>>
    /**
     * A single shared Loading value; callers that use it all get the same instance.
     */
    val loadingState = TaskResult.Loading<Any>()
    /**
     * Asks for the first pageSize visible campaigns, with null as the first repository argument.
     */
    fun getActiveCampaign(pageSize: Int): LiveData<TaskResult<List<CampaignMinified>>> = liveData {
        emit(campaignRepository.getVisibleCampaigns(null, pageSize))
    }

    /**
     * By default this returns the first page of 9 posts made in campaigns.
     */
    fun getCampaignContent(pageNumber: Int = 1, pageSize: Int = 9): LiveData<TaskResult<List<FeedPost>>> = liveData {
        emit(feedRepository.getPostsInCampaigns(page = pageNumber, pageSize = pageSize))
    }


    /**
     * The first page of posts made in campaigns.
     */
    fun getPostsInCampaigns(): LiveData<TaskResult<List<FeedPost>>> = liveData {
        // Fixed to page 1 with 10 posts, unlike getCampaignContent's default of 9 per page.
        emit(feedRepository.getPostsInCampaigns(page = 1, pageSize = 10))
    }

    /**
     * The first 20 video posts. loadFeed is the paged feed of every post type.
     */
    fun getRecommendedShots(): LiveData<TaskResult<List<FeedPost>>> = liveData {
        emit(feedRepository.getFeedByType(PostType.video, 1, 20))
    }

    /**
     * Leaves out the post type, so the repository's default type applies, unlike
     * getRecommendedShots, which asks for video.
     */
    fun loadFeed(page: Int, pageSize: Int): LiveData<TaskResult<List<FeedPost>>> = liveData {
        emit(feedRepository.getFeedByType(page = page, pageSize = pageSize))
    }

    /**
     * A page of users suggested to follow, of one category; the listener gets the page, or null
     * and the failure.
     */
    fun getUserSuggestions(
        category: UserCategory?,
        page: Int,
        limit: Int,
        listener: OnCompleteListener<PaginatedResponse<OtherUser>>
    ) {
        // The coroutine is tied to viewModelScope. If the ViewModel is cleared before the
        // repository returns, the coroutine is cancelled and the listener is never called.
        viewModelScope.launch {
            // A null category becomes code 0. For example, (null, 2, 20) asks for category 0, page
            // 2, 20 users.
            val result = suggestionsRepository.getUserSuggestions(category?.categoryNumericCode ?: 0, page, limit)
            if (result is TaskResult.Success) {
                listener.onComplete(result.data, null)
            } else {
                // Any result other than Success is turned into an IllegalStateException whose
                // message reads "<errorCode>: <message>", and the listener receives no data.
                listener.onComplete(null, IllegalStateException("${result.errorCode}: ${result.message}"))
            }
        }
    }
}
