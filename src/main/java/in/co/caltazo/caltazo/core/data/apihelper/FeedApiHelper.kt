/*
 * Declares the feed calls for reading posts by id, type, author, campaign, hashtag or discovery
 * window, for creating, editing, deleting, sharing and viewing posts, and for reacting and listing
 * reactions.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.CreatePostRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.EditPostRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostReaction
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.models.feed.ReactOnPostResponse
import `in`.co.caltazo.caltazo.core.data.models.feed.Reaction

interface FeedApiHelper {
    suspend fun getPostById(postId: String): TaskResult<FeedPost>
    /**
     * A nullable PostType lets a caller omit the type; paging here is by page number and size.
     */
    suspend fun getFeedByType(type: PostType?, page: Int, pageSize: Int): TaskResult<List<FeedPost>>
    suspend fun getPostsForAuthor(authorId: String, type: PostType?, page: Int, pageSize: Int): TaskResult<List<FeedPost>>
    suspend fun getPostsForCampaign(campaignId: String, type: PostType?, page: Int, pageSize: Int): TaskResult<List<FeedPost>>
    suspend fun getPostsByHashTags(hashTags: Collection<String>, page: Int, pageSize: Int): TaskResult<List<FeedPost>>
    suspend fun getPostsInCampaigns(type: PostType?, page: Int, pageSize: Int): TaskResult<List<FeedPost>>
    /**
     * category is nullable; from and to are Long bounds.
     */
    suspend fun getPostsForDiscovery(category: Int?, from: Long, to: Long, page: Int, pageSize: Int): TaskResult<List<FeedPost>>
    suspend fun createAPost(body: CreatePostRequestBody): TaskResult<FeedPost>
    suspend fun editAPost(postId: String, body: EditPostRequestBody): TaskResult<String>
    suspend fun deleteAPost(postId: String): TaskResult<String>
    suspend fun shareAPost(postId: String): TaskResult<String>
    suspend fun viewAPost(postId: String): TaskResult<String>
    suspend fun reactOnAPost(postId: String, reaction: Reaction): TaskResult<ReactOnPostResponse>
    /**
     * Reactions page by a nullable after cursor, not by page number.
     */
    suspend fun getPostReactions(postId: String, after: String?, pageSize: Int): TaskResult<List<PostReaction>>
}
