package `in`.co.caltazo.caltazo.discoveryandexplore.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import dagger.hilt.android.lifecycle.HiltViewModel

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository

import javax.inject.Inject

@HiltViewModel
class ExploreViewModel @Inject constructor(
    private val campaignRepository: CampaignRepository,
    private val feedRepository: FeedRepository
) : ViewModel() {
    /**
     * Created only on first access. requestStateMonitor exposes it to observers as read-only
     * LiveData.
     */
    private val stateMonitor by lazy { MutableLiveData<TaskResult<Any>>() }
    val requestStateMonitor
        get() = stateMonitor as LiveData<TaskResult<Any>>
    private val defaultTaskResult = TaskResult.Loading<Any>()
    /**
     * Each call builds a new LiveData, so observers must keep and observe the returned instance.
     */
    fun getActiveCampaign(pageSize: Int): LiveData<TaskResult<List<CampaignMinified>>> = liveData {
        emitSource(campaignRepository.getActiveCampaign(pageSize))
    }

    /**
     * By default this returns the first page of 9 posts. Success is reduced to the post list,
     * Error keeps its exception, and any other state becomes Loading.
     */
    fun getCampaignContent(pageNumber: Int = 1, pageSize: Int = 9): LiveData<TaskResult<List<FeedPost>>> = liveData {
        emitSource(feedRepository.getCaltaZoCampaignFeed(pageNumber, pageSize).map {
            if (it is TaskResult.Success) {
                TaskResult.Success(it.dataValue.posts)
            } else if (it is TaskResult.Error) {
                TaskResult.Error(it.exception)
            } else {
                TaskResult.Loading()
            }
        })
    }


    /**
     * Each pending submission becomes a FeedPost with campaignPostId copied onto it. An empty
     * submission list yields an empty Success.
     */
    fun getPostsInCampaigns(): LiveData<TaskResult<List<FeedPost>>> = liveData {
        emitSource(campaignRepository.pendingPostsSubmitted().map {
            if (it is TaskResult.Success) {
                TaskResult.Success(it.dataValue.map {
                    it.campaignPostObject.postObject.toFeedPost().apply {
                        campaignPostId = it.campaignPostId
                    }

                })
            } else if (it is TaskResult.Error) {
                TaskResult.Error(it.exception)
            } else {
                TaskResult.Loading()
            }
        })
    }

    /**
     * Uses the repository's default paging. loadFeed is the paged variant with the same result
     * mapping.
     */
    fun getRecommendedShots(): LiveData<TaskResult<List<FeedPost>>> = liveData {
        emitSource(feedRepository.exploreFeed().map {
            if (it is TaskResult.Success) {
                TaskResult.Success(it.dataValue.posts)
            } else if (it is TaskResult.Error) {
                TaskResult.Error(it.exception)
            } else {
                TaskResult.Loading()
            }
        })
    }

    fun loadFeed(page: Int, pageSize: Int): LiveData<TaskResult<List<FeedPost>>> = liveData {
        emitSource(feedRepository.exploreFeed(page = page, pageSize = pageSize).map {
            if (it is TaskResult.Success) {
                TaskResult.Success(it.dataValue.posts)
            } else if (it is TaskResult.Error) {
                TaskResult.Error(it.exception)
            } else {
                TaskResult.Loading()
            }
        })
    }

}
