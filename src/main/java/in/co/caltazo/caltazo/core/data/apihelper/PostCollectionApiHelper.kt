/*
 * Declares the suspend operations on post collections: paged lists of a user's collections and of
 * a collection's posts, creating, reading, updating and deleting a collection, and adding or
 * removing a post. Every result is wrapped in a TaskResult.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.postcollection.CollectionPost
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection
import `in`.co.caltazo.caltazo.core.data.models.request.EditPostCollectionRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost

interface PostCollectionApiHelper {
    /**
     * Paging uses a nullable after cursor plus a size, not page numbers.
     */
    suspend fun getCollectionsForUser(userId: String, after: String?, size: Int): TaskResult<List<PostCollection>>

    suspend fun getPostsForCollection(collectionId: String, after: String?, size: Int): TaskResult<List<FeedPost>>

    /**
     * Creation returns a String result, while update and delete return a Boolean.
     */
    suspend fun createACollection(postCollection: PostCollection): TaskResult<String>

    suspend fun updateACollection(collectionId: String, editPostCollectionRequestBody: EditPostCollectionRequestBody): TaskResult<Boolean>

    suspend fun deleteACollection(collectionId: String): TaskResult<Boolean>

    suspend fun getACollection(collectionId: String): TaskResult<PostCollection>

    suspend fun addAPostToCollection(collectionId: String, postId: String): TaskResult<CollectionPost>

    suspend fun removeAPostFromCollection(collectionId: String, postId: String): TaskResult<Boolean>

}
