/*
 * Fulfils PostCollectionDataSource by forwarding each collection operation to the injected
 * PostCollectionApiHelper, with its arguments unchanged, and returns whatever the helper returns.
 * The class holds no state and adds no checks, so null handling, errors and paging all rest with
 * the helper. Listing a user's collections and the posts in a collection are both paged with an
 * optional after value and a size.
 */
package `in`.co.caltazo.caltazo.core.data.datasource.remote

import `in`.co.caltazo.caltazo.core.data.apihelper.PostCollectionApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.PostCollectionDataSource
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection
import `in`.co.caltazo.caltazo.core.data.models.request.EditPostCollectionRequestBody
import javax.inject.Inject

class PostCollectionRemoteDataSource @Inject constructor(private val postCollectionApiHelper: PostCollectionApiHelper) :
    PostCollectionDataSource {
    override suspend fun addAPostToCollection(
        collectionId: String,
        postId: String
    ) = postCollectionApiHelper.addAPostToCollection(collectionId, postId)

    override suspend fun createACollection(postCollection: PostCollection) =
        postCollectionApiHelper.createACollection(postCollection)

    override suspend fun deleteACollection(collectionId: String) =
        postCollectionApiHelper.deleteACollection(collectionId)

    override suspend fun getACollection(collectionId: String) =
        postCollectionApiHelper.getACollection(collectionId)

    /**
     * after is nullable and passed on as is; what null means is left to the helper.
     */
    override suspend fun getCollectionsForUser(
        userId: String,
        after: String?,
        size: Int
    ) = postCollectionApiHelper.getCollectionsForUser(userId, after, size)

    override suspend fun getPostsForCollection(
        collectionId: String,
        after: String?,
        size: Int
    ) = postCollectionApiHelper.getPostsForCollection(collectionId, after, size)

    override suspend fun removeAPostFromCollection(
        collectionId: String,
        postId: String
    ) = postCollectionApiHelper.removeAPostFromCollection(collectionId, postId)

    /**
     * An edit arrives as a separate request body rather than a full PostCollection, unlike
     * createACollection.
     */
    override suspend fun updateACollection(
        collectionId: String,
        editPostCollectionRequestBody: EditPostCollectionRequestBody
    ) = postCollectionApiHelper.updateACollection(collectionId, editPostCollectionRequestBody)
}
