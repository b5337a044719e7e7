/*
 * Retrofit interface for a user's post collections: listing them page by page, reading, creating,
 * editing and deleting one, and adding or removing single posts. Retrofit builds each call from
 * the annotations, fills the braced path segments from the @Path arguments and appends the @Query
 * arguments. Every suspend method returns its body decoded into a TaskResult. The calls share no
 * state and need no set order.
 */
package `in`.co.caltazo.caltazo.core.data.api

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.postcollection.CollectionPost
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection
import `in`.co.caltazo.caltazo.core.data.models.request.EditPostCollectionRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PostCollectionApi {

    /**
     * Paged by cursor: after and size go into the query string, and Retrofit leaves out a null
     * after, so after=null with size=20 sends only ?size=20.
     */
    @GET("v1/users/{userId}/collections")
    suspend fun getCollectionsForUser(
        @Path("userId") userId: String,
        @Query("after") after: String?,
        @Query("size") size: Int
    ): TaskResult<List<PostCollection>>

    @GET("v1/collections/{collectionId}/posts")
    suspend fun getPostsForCollection(
        @Path("collectionId") collectionId: String,
        @Query("after") after: String?,
        @Query("size") size: Int
    ): TaskResult<List<FeedPost>>

    @POST("v1/collections")
    suspend fun createACollection(@Body postCollection: PostCollection): TaskResult<String>

    @PATCH("v1/collections/{collectionId}")
    suspend fun updateACollection(
        @Path("collectionId") collectionId: String,
        @Body editPostCollectionRequestBody: EditPostCollectionRequestBody
    ): TaskResult<Boolean>

    @DELETE("v1/collections/{collectionId}")
    suspend fun deleteACollection(@Path("collectionId") collectionId: String): TaskResult<Boolean>

    @GET("v1/collections/{collectionId}")
    suspend fun getACollection(@Path("collectionId") collectionId: String): TaskResult<PostCollection>

    /**
     * POST with no request body; both ids travel only in the path.
     */
    @POST("v1/collections/{collectionId}/posts/{postId}")
    suspend fun addAPostToCollection(
        @Path("collectionId") collectionId: String,
        @Path("postId") postId: String
    ): TaskResult<CollectionPost>

    @DELETE("v1/collections/{collectionId}/posts/{postId}")
    suspend fun removeAPostFromCollection(
        @Path("collectionId") collectionId: String,
        @Path("postId") postId: String
    ): TaskResult<Boolean>
}
