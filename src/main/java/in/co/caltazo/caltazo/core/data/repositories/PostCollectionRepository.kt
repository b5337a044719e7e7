/*
 * Forwards post-collection operations to the remote data source: adding and removing posts,
 * creating, reading, editing and deleting collections, and paging through a user's collections or
 * a collection's posts. Each method switches to Dispatchers.IO so the remote call runs off the
 * caller's thread, then suspends until it finishes. It returns the data source's TaskResult
 * unchanged, with no caching and no shared state besides the injected data source.
 */
package `in`.co.caltazo.caltazo.core.data.repositories

import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.datasource.PostCollectionDataSource
import `in`.co.caltazo.caltazo.core.data.models.postcollection.CollectionPost
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection
import `in`.co.caltazo.caltazo.core.data.models.request.EditPostCollectionRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A single injected instance is shared; it keeps no state other than the data-source reference.
 */
@Singleton
class PostCollectionRepository @Inject constructor(
    @RemoteDataSource private val postCollectionRemoteDataSource: PostCollectionDataSource
) {

    suspend fun addAPostToCollection(collectionId: String, postId: String): TaskResult<CollectionPost> =
        withContext(Dispatchers.IO){
            postCollectionRemoteDataSource.addAPostToCollection(collectionId, postId)
        }

    suspend fun createACollection(collection: PostCollection): TaskResult<String> =
        withContext(Dispatchers.IO){
            postCollectionRemoteDataSource.createACollection(collection)
        }

    /**
     * The Boolean comes straight from the data source; this method gives no meaning of its own to
     * false.
     */
    suspend fun deleteACollection(collectionId: String): TaskResult<Boolean> =
        withContext(Dispatchers.IO){
            postCollectionRemoteDataSource.deleteACollection(collectionId)
        }

    suspend fun getACollection(collectionId: String): TaskResult<PostCollection> =
        withContext(Dispatchers.IO){
            postCollectionRemoteDataSource.getACollection(collectionId)
        }


    /**
     * A null cursor and the limit reach the data source untouched, so paging rules live there.
     */
    suspend fun getCollectionsForUser(userId: String, cursor: String?, limit: Int): TaskResult<List<PostCollection>> =
        withContext(Dispatchers.IO){
            postCollectionRemoteDataSource.getCollectionsForUser(userId, cursor, limit)
        }

    /**
     * Yields FeedPost entries, not the CollectionPost type that addAPostToCollection
     * returns.
     */
    suspend fun getPostsForCollection(collectionId: String, cursor: String?, limit: Int): TaskResult<List<FeedPost>> =
        withContext(Dispatchers.IO){
            postCollectionRemoteDataSource.getPostsForCollection(collectionId, cursor, limit)
        }

    suspend fun removeAPostFromCollection(collectionId: String, postId: String): TaskResult<Boolean> =
        withContext(Dispatchers.IO){
            postCollectionRemoteDataSource.removeAPostFromCollection(collectionId, postId)
        }

    /**
     * The collection id travels separately from the request body, and both are passed through
     * unchanged.
     */
    suspend fun updateACollection(postCollectionId: String, editPostCollectionRequest: EditPostCollectionRequestBody): TaskResult<Boolean> =
        withContext(Dispatchers.IO){
            postCollectionRemoteDataSource.updateACollection(postCollectionId, editPostCollectionRequest)
        }

}
