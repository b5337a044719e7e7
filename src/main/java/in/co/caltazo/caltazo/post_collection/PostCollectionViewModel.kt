/*
 * Runs post-collection operations for the UI and publishes each outcome as observable task
 * results. Every action method first sets its own private MutableLiveData to Loading, then
 * launches a coroutine in viewModelScope that awaits a repository call and stores the returned
 * TaskResult. The read-only getters at the end hand those same LiveData objects to observers. Each
 * operation has its own holder, so results of different operations never overwrite each other.
 * Repeated calls of one operation share a holder, so whichever call finishes last decides the
 * value left there.
 */
package `in`.co.caltazo.caltazo.post_collection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.postcollection.CollectionPost
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection
import `in`.co.caltazo.caltazo.core.data.models.request.EditPostCollectionRequestBody
import `in`.co.caltazo.caltazo.core.data.repositories.PostCollectionRepository
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PostCollectionViewModel @Inject constructor(
    val repository: PostCollectionRepository
) : ViewModel() {

    private val TAG = PostCollectionViewModel::class.simpleName

    private val removePostResult = MutableLiveData<TaskResult<Boolean>>()
    private val createCollectionResult = MutableLiveData<TaskResult<String>>()
    private val collectionPostsResult = MutableLiveData<TaskResult<List<FeedPost>>>()
    private val deleteCollectionResult = MutableLiveData<TaskResult<Boolean>>()
    private val updateCollectionResult = MutableLiveData<TaskResult<Boolean>>()
    private val addPostResult = MutableLiveData<TaskResult<CollectionPost>>()
    private val collectionDetailsResult = MutableLiveData<TaskResult<PostCollection>>()
    private val collectionsResult = MutableLiveData<TaskResult<List<PostCollection>>>()
    /**
     * The same object as removePostResult, not a copy; deletePostFromCollectionMonitor exposes it,
     * so updates to either name reach the same observers.
     */
    private val removePostMonitor = removePostResult

    fun addPostToCollection(collectionId: String, postId: String) {
        // Set before launching so observers see Loading at once, ahead of the suspended repository
        // call.
        addPostResult.value = TaskResult.Loading()
        // viewModelScope runs on the main thread, so assigning value after the call returns is
        // allowed, and the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            addPostResult.value = repository.addAPostToCollection(collectionId, postId)
        }
    }

    fun createPostCollection(postCollection: PostCollection) {
        createCollectionResult.value = TaskResult.Loading()
        viewModelScope.launch {
            createCollectionResult.value = repository.createACollection(postCollection)
        }
    }

    fun deletePostCollection(postCollectionId: String) {
        deleteCollectionResult.value = TaskResult.Loading()
        viewModelScope.launch {
            deleteCollectionResult.value = repository.deleteACollection(postCollectionId)
        }
    }

    fun deletePostFromCollection(collectionId: String, postId: String) {
        removePostResult.value = TaskResult.Loading()
        viewModelScope.launch {
            removePostResult.value = repository.removeAPostFromCollection(collectionId, postId)
        }
    }

    fun loadCollectionDetails(collectionId: String) {
        collectionDetailsResult.value = TaskResult.Loading()
        viewModelScope.launch {
            collectionDetailsResult.value = repository.getACollection(collectionId)
        }
    }

    /**
     * The after argument defaults to null and is passed through unchanged with limit; each result
     * replaces the previous list rather than adding to it.
     */
    fun loadCollections(
        userId: String, after: String?=null, limit: Int
    ) {
        collectionsResult.value = TaskResult.Loading()
        viewModelScope.launch {
            collectionsResult.value = repository.getCollectionsForUser(userId, after, limit)
        }
    }

    fun loadPostInCollection(
        collectionId: String, after: String?=null, limit: Int
    ) {
        collectionPostsResult.value = TaskResult.Loading()
        viewModelScope.launch {
            collectionPostsResult.value =
                repository.getPostsForCollection(collectionId, after, limit)
        }
    }

    fun updatePostCollection(
        collectionId: String,
        postCollection: PostCollection,
    ) {
        // The !! checks run before Loading is set, so a null id or title throws to the caller and
        // leaves the monitor unchanged; collectionId is passed separately from postCollection.id.
        val body = EditPostCollectionRequestBody(
            id = postCollection.id!!, title = postCollection.title!!,
            description = postCollection.description, coverImage = postCollection.coverImage
        )
        updateCollectionResult.value = TaskResult.Loading()
        viewModelScope.launch {
            updateCollectionResult.value =
                repository.updateACollection(postCollectionId = collectionId, editPostCollectionRequest = body)
        }
    }

    /**
     * The collection whose posts changed here, for the screen that shows it to reload.
     */
    var collectionIDToRefresh: String? = null
        private set

    /**
     * The only way to change collectionIDToRefresh from outside, since its setter is private;
     * passing null clears it.
     */
    fun updateCollectionIDToRefresh(collectionId: String?) {
        collectionIDToRefresh = collectionId
    }

    /**
     * Each getter returns its private MutableLiveData typed as LiveData, so observers can read
     * results but cannot post values.
     */
    val addPostToCollectionRequestMonitor: LiveData<TaskResult<CollectionPost>>
        get() = addPostResult

    val createPostCollectionMonitor: LiveData<TaskResult<String>>
        get() = createCollectionResult

    val deletePostCollectionMonitor: LiveData<TaskResult<Boolean>>
        get() = deleteCollectionResult

    val deletePostFromCollectionMonitor: LiveData<TaskResult<Boolean>>
        get() = removePostMonitor

    val loadCollectionPostRequestMonitor: LiveData<TaskResult<List<FeedPost>>>
        get() = collectionPostsResult

    val loadCollectionRequestMonitor: LiveData<TaskResult<PostCollection>>
        get() = collectionDetailsResult

    val loadCollectionsRequestMonitor: LiveData<TaskResult<List<PostCollection>>>
        get() = collectionsResult

    /**
     * Shares its name with the updatePostCollection function; Kotlin tells them apart because one
     * is called and the other is read.
     */
    val updatePostCollection: LiveData<TaskResult<Boolean>>
        get() = updateCollectionResult

}
