/*
 * Retrofit calls for feed posts. They read single posts and pages of posts by type, author,
 * campaign, hashtag or discovery window. They also create, edit and delete posts and record
 * shares, views and reactions. Post lists page by number with page and pageSize, while reactions
 * page by an after cursor. A null type or category is left out of the query, so the request then
 * carries no such filter.
 */
package `in`.co.caltazo.caltazo.core.data.api

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.CreatePostRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.EditPostRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostReaction
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.models.feed.ReactOnPostResponse
import `in`.co.caltazo.caltazo.core.data.models.feed.Reaction
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedApi {

    @GET("v1/feed/posts/{postId}")
    suspend fun getPostById(@Path("postId") postId: String): TaskResult<FeedPost>

    /**
     * The general feed, author, campaign and in-campaign lists all take an optional type and page
     * by number.
     */
    @GET("v1/feed/posts")
    suspend fun getFeedByType(
        @Query("type") type: PostType?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): TaskResult<List<FeedPost>>

    @GET("v1/feed/authors/{authorId}/posts")
    suspend fun getPostsForAuthor(
        @Path("authorId") authorId: String,
        @Query("type") type: PostType?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): TaskResult<List<FeedPost>>

    @GET("v1/feed/campaigns/{campaignId}/posts")
    suspend fun getPostsForCampaign(
        @Path("campaignId") campaignId: String,
        @Query("type") type: PostType?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): TaskResult<List<FeedPost>>

    /**
     * Retrofit expands a collection query into repeated parameters, so ["a", "b"] becomes
     * hashTags=a&hashTags=b, and an empty collection sends no hashTags parameter.
     */
    @GET("v1/feed/hashtags/posts")
    suspend fun getPostsByHashTags(
        @Query("hashTags") hashTags: Collection<String>,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): TaskResult<List<FeedPost>>

    @GET("v1/feed/campaigns/posts")
    suspend fun getPostsInCampaigns(
        @Query("type") type: PostType?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): TaskResult<List<FeedPost>>

    /**
     * from and to are sent as the given Long values, while category may be null and then drops out
     * of the query.
     */
    @GET("v1/feed/discover")
    suspend fun getPostsForDiscovery(
        @Query("category") category: Int?,
        @Query("from") from: Long,
        @Query("to") to: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): TaskResult<List<FeedPost>>

    /**
     * Creation answers the created FeedPost, while edit, delete, share and view answer only a
     * string.
     */
    @POST("v1/feed/posts")
    suspend fun createAPost(@Body body: CreatePostRequestBody): TaskResult<FeedPost>

    @PATCH("v1/feed/posts/{postId}")
    suspend fun editAPost(
        @Path("postId") postId: String,
        @Body body: EditPostRequestBody
    ): TaskResult<String>

    @DELETE("v1/feed/posts/{postId}")
    suspend fun deleteAPost(@Path("postId") postId: String): TaskResult<String>

    @POST("v1/feed/posts/{postId}/shares")
    suspend fun shareAPost(@Path("postId") postId: String): TaskResult<String>

    @POST("v1/feed/posts/{postId}/views")
    suspend fun viewAPost(@Path("postId") postId: String): TaskResult<String>

    /**
     * The reaction goes as a query parameter rather than a body, and the answer is a
     * ReactOnPostResponse.
     */
    @POST("v1/feed/posts/{postId}/reactions")
    suspend fun reactOnAPost(
        @Path("postId") postId: String,
        @Query("reaction") reaction: Reaction
    ): TaskResult<ReactOnPostResponse>

    /**
     * Reactions page by an after cursor, unlike the numbered post lists above.
     */
    @GET("v1/feed/posts/{postId}/reactions")
    suspend fun getPostReactions(
        @Path("postId") postId: String,
        @Query("after") after: String?,
        @Query("pageSize") pageSize: Int
    ): TaskResult<List<PostReaction>>
}
