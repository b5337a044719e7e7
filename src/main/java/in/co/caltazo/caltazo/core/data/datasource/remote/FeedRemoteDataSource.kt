/*
 * Implements FeedDataSource by handing each call to the injected FeedApiHelper with the same
 * arguments in the same order and returning the helper's TaskResult unchanged. Success and failure
 * wrapping is therefore decided entirely by the helper. No state is held between calls, so no call
 * order is required. Nothing is cached, retried or validated here. The @Inject constructor lets a
 * dependency-injection graph that can supply FeedApiHelper build this class.
 */
package `in`.co.caltazo.caltazo.core.data.datasource.remote

import `in`.co.caltazo.caltazo.core.data.apihelper.FeedApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.FeedDataSource
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.CreatePostRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.EditPostRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostReaction
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.models.feed.ReactOnPostResponse
import `in`.co.caltazo.caltazo.core.data.models.feed.Reaction

import javax.inject.Inject

/**
 * feedApiHelper is a public val, so code holding this object can call the helper directly and skip
 * these wrappers.
 */
class FeedRemoteDataSource @Inject constructor(
    val feedApiHelper: FeedApiHelper
): FeedDataSource {
    override suspend fun createAPost(body: CreatePostRequestBody): TaskResult<FeedPost> {
        return feedApiHelper.createAPost(body)
    }

    override suspend fun deleteAPost(postId: String): TaskResult<String> {
        return feedApiHelper.deleteAPost(postId)
    }

    override suspend fun editAPost(
        postId: String,
        body: EditPostRequestBody
    ): TaskResult<String> {
        return feedApiHelper.editAPost(postId, body)
    }

    /**
     * A null type is passed through as null, and how it is read is left to the helper; page and
     * pageSize are forwarded without range checks.
     */
    override suspend fun getFeedByType(
        type: PostType?,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>> {
        return feedApiHelper.getFeedByType(type, page, pageSize)
    }

    override suspend fun getPostById(postId: String): TaskResult<FeedPost> {
        return feedApiHelper.getPostById(postId)
    }

    /**
     * Reactions are paged by the nullable cursor after instead of a page number, unlike the feed
     * listings; a null cursor is forwarded as is.
     */
    override suspend fun getPostReactions(
        postId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<PostReaction>> {
        return feedApiHelper.getPostReactions(postId, after, pageSize)
    }

    /**
     * Any Collection is accepted and passed on without copying, sorting or deduplication, so an
     * empty collection reaches the helper unchanged.
     */
    override suspend fun getPostsByHashTags(
        hashTags: Collection<String>,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>> {
        return feedApiHelper.getPostsByHashTags(hashTags, page, pageSize)
    }

    override suspend fun getPostsForAuthor(
        authorId: String,
        type: PostType?,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>> {
        return feedApiHelper.getPostsForAuthor(authorId, type, page, pageSize)
    }

    override suspend fun getPostsForCampaign(
        campaignId: String,
        type: PostType?,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>> {
        return feedApiHelper.getPostsForCampaign(campaignId, type, page, pageSize)
    }

    override suspend fun getPostsInCampaigns(
        type: PostType?,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>> {
        return feedApiHelper.getPostsInCampaigns(type, page, pageSize)
    }

    /**
     * The nullable category and the from and to Long bounds are forwarded as given; nothing here
     * checks that from is not greater than to.
     */
    override suspend fun getPostsForDiscovery(category: Int?, from: Long, to: Long, page: Int, pageSize: Int): TaskResult<List<FeedPost>> {
        return feedApiHelper.getPostsForDiscovery(category, from, to, page, pageSize)
    }

    /**
     * Unlike share and view, which return TaskResult<String>, this returns the helper's
     * ReactOnPostResponse untouched.
     */
    override suspend fun reactOnAPost(
        postId: String,
        reaction: Reaction
    ): TaskResult<ReactOnPostResponse> {
        return feedApiHelper.reactOnAPost(postId, reaction)
    }

    override suspend fun shareAPost(postId: String): TaskResult<String> {
        return feedApiHelper.shareAPost(postId)
    }

    override suspend fun viewAPost(postId: String): TaskResult<String> {
        return feedApiHelper.viewAPost(postId)
    }
}
