/*
 * A ViewModel that turns feed queries on FeedRepository into values for the UI. Most methods wrap
 * one repository call in a liveData builder and emit its TaskResult once. The block runs when the
 * returned LiveData first gets an active observer, and each call builds a new LiveData, so each
 * call makes a new request. The discovery methods instead run in viewModelScope and pass only the
 * result's data to a callback. No state is kept between calls.
 */
package `in`.co.caltazo.caltazo.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FeedViewModel @Inject constructor(val repository: FeedRepository) : ViewModel() {
    /**
     * Whatever TaskResult the repository returns is emitted as it is, so failures reach observers
     * as results and are not thrown.
     */
    fun getPostById(postId: String): LiveData<TaskResult<FeedPost>> = liveData { emit(repository.getPostById(postId)) }

    fun getPostsByAuthor(authorId: String, pageNumber: Int, pageSize: Int): LiveData<TaskResult<List<FeedPost>>> = liveData{ emit(repository.getPostsByAuthor(authorId, pageNumber, pageSize))}

    fun getPostsByHashTags(
        hashTags: Collection<String>,
        pageNumber: Int,
        pageSize: Int
    ): LiveData<TaskResult<List<FeedPost>>> = liveData {
        emit(repository.getPostsByHashTags(hashTags, pageNumber, pageSize))
    }

    /**
     * type defaults to null, which is passed on unchanged as the repository's first argument,
     * ahead of the paging values.
     */
    fun getPostsInCampaigns(
        pageNumber: Int,
        pageSize: Int,
        type: PostType? = null
    ): LiveData<TaskResult<List<FeedPost>>> = liveData {
        emit(
            repository.getPostsInCampaigns(
                type,
                pageNumber,
                pageSize
            )
        )
    }

    fun getRecommendedPosts(
        pageNumber: Int,
        pageSize: Int
    ): LiveData<TaskResult<List<FeedPost>>> = liveData {
        emit(
            repository.getRecommendedPosts(
                pageNumber = pageNumber,
                pageSize = pageSize
            )
        )
    }

    fun getRecommendedShots(
        pageNumber: Int,
        pageSize: Int
    ): LiveData<TaskResult<List<FeedPost>>> = liveData {
        emit(
            repository.getRecommendedShots(
                pageNumber = pageNumber,
                pageSize = pageSize
            )
        )
    }

    /**
     * A page of posts of every category made between timestampStart and timestampEnd; observer
     * gets the posts, or null when the request fails.
     */
    fun getAllPostsForDiscovery(
        paginationPage: Int,
        paginationSize: Int,
        timestampStart: Long,
        timestampEnd: Long,
        observer: (List<FeedPost>?) -> Unit
    ) = getFeedForDiscovery(null, paginationPage, paginationSize, timestampStart, timestampEnd, observer)

    /**
     * As getAllPostsForDiscovery, for authors of one category.
     */
    fun getFeedForDiscovery(
        category: UserCategory?,
        paginationPage: Int,
        paginationSize: Int,
        timestampStart: Long,
        timestampEnd: Long,
        observer: (List<FeedPost>?) -> Unit
    ) {
        // The coroutine is cancelled when the ViewModel is cleared, so the observer may never be
        // called. The repository takes the category and time range before the page values, so the
        // arguments are reordered here.
        viewModelScope.launch {
            observer(repository.getPostsForDiscovery(category, timestampStart, timestampEnd, paginationPage, paginationSize).data)
        }
    }
}
