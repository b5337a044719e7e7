/*
 * Implements PostCollectionApiHelper by forwarding every call to the injected PostCollectionApi,
 * with its arguments in the same order, and returning that API's TaskResult as is. No method adds
 * caching, retries, validation or mapping. Behaviour on empty ids, a null cursor or a failed
 * request is therefore whatever PostCollectionApi does. The constructor is marked @Inject, so the
 * dependency-injection framework supplies the API.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.api.PostCollectionApi
import `in`.co.caltazo.caltazo.core.data.models.postcollection.CollectionPost
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection
import `in`.co.caltazo.caltazo.core.data.models.request.EditPostCollectionRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import javax.inject.Inject

class DefaultPostCollectionApiHelper @Inject constructor(
    private val postCollectionApi: PostCollectionApi
): PostCollectionApiHelper {
    override suspend fun addAPostToCollection(
        collectionId: String,
        postId: String
    ): TaskResult<CollectionPost> {
       // Returns the CollectionPost from the API rather than a plain flag, so callers get the
       // added entry back.
       return postCollectionApi.addAPostToCollection(collectionId, postId)
    }

    override suspend fun createACollection(postCollection: PostCollection): TaskResult<String> {
     return postCollectionApi.createACollection(postCollection)
    }

    override suspend fun deleteACollection(collectionId: String): TaskResult<Boolean> {
     return postCollectionApi.deleteACollection(collectionId)
    }

    override suspend fun getACollection(collectionId: String): TaskResult<PostCollection> {
       return postCollectionApi.getACollection(collectionId)
    }

    override suspend fun getCollectionsForUser(
        userId: String,
        after: String?,
        size: Int
    ): TaskResult<List<PostCollection>> {
        // The after cursor and the size are passed on unchanged, and this class keeps no paging
        // state between calls.
        return postCollectionApi.getCollectionsForUser(userId, after, size)
    }

    override suspend fun getPostsForCollection(
        collectionId: String,
        after: String?,
        size: Int
    ): TaskResult<List<FeedPost>> {
        return postCollectionApi.getPostsForCollection(collectionId, after, size)
    }

    override suspend fun removeAPostFromCollection(
        collectionId: String,
        postId: String
    ): TaskResult<Boolean> {
        // Returns a Boolean result, the same shape as deleteACollection and updateACollection.
        return postCollectionApi.removeAPostFromCollection(collectionId, postId)
    }

    override suspend fun updateACollection(
        collectionId: String,
        editPostCollectionRequestBody: EditPostCollectionRequestBody
    ): TaskResult<Boolean> {
        return postCollectionApi.updateACollection(collectionId, editPostCollectionRequestBody)
    }
}
