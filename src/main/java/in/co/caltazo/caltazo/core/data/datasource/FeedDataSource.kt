package `in`.co.caltazo.caltazo.core.data.datasource

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.CreatePostRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.EditPostRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostReaction
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.models.feed.ReactOnPostResponse
import `in`.co.caltazo.caltazo.core.data.models.feed.Reaction
import retrofit2.http.Body

/**
 * Post lists page by an Int page number plus pageSize, while getPostReactions pages by a nullable
 * `after` cursor. A null PostType is accepted by the type-filtered calls.
 */
interface FeedDataSource {

    // Post handlers
    suspend fun getPostById(postId: String): TaskResult<FeedPost>

    suspend fun getFeedByType(
        type: PostType?,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>>

    suspend fun getPostsForAuthor(
        authorId: String,
        type: PostType?,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>>

    suspend fun getPostsForCampaign(
        campaignId: String,
        type: PostType?,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>>

    suspend fun getPostsByHashTags(
        hashTags: Collection<String>,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>>

    suspend fun getPostsInCampaigns(
        type: PostType?,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>>

    /**
     * Posts made between from and to (epoch ms), of authors of one category (a UserCategory
     * numeric code) or of every category when it is null.
     */
    suspend fun getPostsForDiscovery(category: Int?, from: Long, to: Long, page: Int, pageSize: Int): TaskResult<List<FeedPost>>

    suspend fun createAPost(@Body body: CreatePostRequestBody): TaskResult<FeedPost>

    suspend fun editAPost(postId: String, body: EditPostRequestBody): TaskResult<String>

    suspend fun deleteAPost(postId: String): TaskResult<String>

    suspend fun shareAPost(postId: String): TaskResult<String>

    suspend fun viewAPost(postId: String): TaskResult<String>

    // Reaction handlers
    suspend fun reactOnAPost(
        postId: String,
        reaction: Reaction
    ): TaskResult<ReactOnPostResponse>

    suspend fun getPostReactions(
        postId: String,
        after: String?,
        pageSize: Int,
    ): TaskResult<List<PostReaction>>
}
