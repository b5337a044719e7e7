/*
 * Serves feed posts: creating, editing, deleting, sharing, viewing and reacting to them, and
 * listing them by type, author, hashtag, campaign or discovery criteria. Each method makes one
 * call to the remote FeedDataSource inside withContext(Dispatchers.IO). Post lists page by page
 * number and page size, while reactions page by cursor. A few convenience methods only fix some
 * arguments and delegate to the general list methods, which do the dispatcher switch themselves.
 * Results return as the data source's TaskResult, with no caching or transformation.
 */
package `in`.co.caltazo.caltazo.core.data.repositories

import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.FeedDataSource
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.CreatePostRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.EditPostRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostReaction
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.models.feed.ReactOnPostResponse
import `in`.co.caltazo.caltazo.core.data.models.feed.Reaction
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Singleton shared across injection sites, holding only the data source reference.
 */
@Singleton
class FeedRepository @Inject constructor(
    @RemoteDataSource internal val feedDataSource: FeedDataSource
){

    suspend fun createAPost(
        body: CreatePostRequestBody
    ): TaskResult<FeedPost> = withContext(Dispatchers.IO) {
        feedDataSource.createAPost(body)
    }

    suspend fun deleteAPost(postId: String): TaskResult<String> = withContext(Dispatchers.IO) {
        feedDataSource.deleteAPost(postId)
    }

    suspend fun editAPost(
        postId: String,
        body: EditPostRequestBody
    ): TaskResult<String> = withContext(Dispatchers.IO) {
        feedDataSource.editAPost(postId, body)
    }

    /**
     * type defaults to null, and the null is forwarded as is. Because type comes first, callers
     * that rely on the default must pass page and pageSize by name, as getRecommendedPosts does.
     */
    suspend fun getFeedByType(
        type: PostType? = null,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>> = withContext(Dispatchers.IO) {
        feedDataSource.getFeedByType(
            type = type,
            page = page,
            pageSize = pageSize
        )
    }

    suspend fun getPostById(postId: String): TaskResult<FeedPost> = withContext(Dispatchers.IO) {
        feedDataSource.getPostById(postId)
    }

    /**
     * Cursor paging by `after` and pageSize, unlike the page-number post lists.
     */
    suspend fun getPostReactions(
        postId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<PostReaction>> = withContext(Dispatchers.IO) {
        feedDataSource.getPostReactions(
            postId = postId,
            after = after,
            pageSize = pageSize
        )
    }

    suspend fun getPostsByHashTags(
        hashTags: Collection<String>,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>> = withContext(Dispatchers.IO) {
        feedDataSource.getPostsByHashTags(
            hashTags = hashTags,
            page = page,
            pageSize = pageSize
        )
    }

    /**
     * Same default-first layout as getFeedByType: a null type is forwarded unchanged.
     */
    suspend fun getPostsForAuthor(
        authorId: String,
        type: PostType? = null,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>> = withContext(Dispatchers.IO) {
        feedDataSource.getPostsForAuthor(
            authorId = authorId,
            type = type,
            page = page,
            pageSize = pageSize
        )
    }

    /**
     * Renames pageNumber to page and leaves type null. For example, getPostsByAuthor("a", 2, 10)
     * becomes getPostsForAuthor(authorId = "a", page = 2, pageSize = 10), and from there
     * feedDataSource.getPostsForAuthor with type null.
     */
    suspend fun getPostsByAuthor(authorId: String, pageNumber: Int, pageSize: Int): TaskResult<List<FeedPost>> =
        getPostsForAuthor(authorId = authorId, page = pageNumber, pageSize = pageSize)

    /**
     * The general feed, every post type.
     */
    suspend fun getRecommendedPosts(pageNumber: Int, pageSize: Int): TaskResult<List<FeedPost>> =
        getFeedByType(page = pageNumber, pageSize = pageSize)

    /**
     * Shots are the video posts of the feed.
     */
    suspend fun getRecommendedShots(pageNumber: Int, pageSize: Int): TaskResult<List<FeedPost>> =
        getFeedByType(PostType.video, pageNumber, pageSize)

    /**
     * Campaign posts use the same page-number scheme and nullable type as the author lists.
     */
    suspend fun getPostsForCampaign(
        campaignId: String,
        type: PostType? = null,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>> = withContext(Dispatchers.IO) {
        feedDataSource.getPostsForCampaign(
            campaignId = campaignId,
            type = type,
            page = page,
            pageSize = pageSize
        )
    }

    /**
     * Takes no campaignId; only type and paging reach the data source.
     */
    suspend fun getPostsInCampaigns(
        type: PostType? = null,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>> = withContext(Dispatchers.IO) {
        feedDataSource.getPostsInCampaigns(
            type = type,
            page = page,
            pageSize = pageSize
        )
    }

    /**
     * Posts for the discover screens: made in a time range, by authors of one category or of any.
     */
    suspend fun getPostsForDiscovery(
        category: UserCategory?,
        from: Long,
        to: Long,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>> = withContext(Dispatchers.IO) {
        // The category enum is reduced to its categoryNumericCode before the call, and a null
        // category stays null through the safe call. from, to, page and pageSize are passed by
        // position in that order, so that order must match the data source's parameters.
        feedDataSource.getPostsForDiscovery(category?.categoryNumericCode, from, to, page, pageSize)
    }

    /**
     * Returns the data source's ReactOnPostResponse unchanged; the repository keeps no reaction
     * state.
     */
    suspend fun reactOnAPost(
        postId: String,
        reaction: Reaction
    ): TaskResult<ReactOnPostResponse> = withContext(Dispatchers.IO) {
        feedDataSource.reactOnAPost(
            postId = postId,
            reaction = reaction
        )
    }

    /**
     * shareAPost and viewAPost each send only the postId and return the String result unread.
     */
    suspend fun shareAPost(postId: String): TaskResult<String> = withContext(Dispatchers.IO) {
        feedDataSource.shareAPost(postId)
    }

    suspend fun viewAPost(postId: String): TaskResult<String> = withContext(Dispatchers.IO) {
        feedDataSource.viewAPost(postId)
    }
}
