/*
 * Declares the data-source contract for post collections and mirrors PostCollectionApiHelper
 * method for method, with the same parameters and TaskResult types. Lists are paged with a
 * nullable after cursor and a size. Changes to a collection or its posts report success as a
 * Boolean, except that adding a post returns the CollectionPost.
 */
package `in`.co.caltazo.caltazo.core.data.datasource

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.postcollection.CollectionPost
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection
import `in`.co.caltazo.caltazo.core.data.models.request.EditPostCollectionRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost

interface PostCollectionDataSource {
    suspend fun getCollectionsForUser(userId: String, after: String?, size: Int): TaskResult<List<PostCollection>>

    /**
     * Posts come back as the feed's FeedPost, so this layer depends on the feed models.
     */
    suspend fun getPostsForCollection(collectionId: String, after: String?, size: Int): TaskResult<List<FeedPost>>

    /**
     * Returns a String result, not the created PostCollection.
     */
    suspend fun createACollection(postCollection: PostCollection): TaskResult<String>

    suspend fun updateACollection(collectionId: String, editPostCollectionRequestBody: EditPostCollectionRequestBody): TaskResult<Boolean>

    suspend fun deleteACollection(collectionId: String): TaskResult<Boolean>

    suspend fun getACollection(collectionId: String): TaskResult<PostCollection>

    suspend fun addAPostToCollection(collectionId: String, postId: String): TaskResult<CollectionPost>

    suspend fun removeAPostFromCollection(collectionId: String, postId: String): TaskResult<Boolean>

}
