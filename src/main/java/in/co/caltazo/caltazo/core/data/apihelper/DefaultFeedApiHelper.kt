/*
 * Implements FeedApiHelper by delegating every post and reaction call to the injected FeedApi and
 * returning each TaskResult untouched. Post lists page by page number and size, while reactions
 * page by an after cursor; neither is adjusted here.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.api.FeedApi
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.CreatePostRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.EditPostRequestBody
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostReaction
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.models.feed.ReactOnPostResponse
import `in`.co.caltazo.caltazo.core.data.models.feed.Reaction
import javax.inject.Inject

class DefaultFeedApiHelper @Inject constructor(
    private val api: FeedApi
) : FeedApiHelper {
    override suspend fun getPostById(postId: String): TaskResult<FeedPost> = api.getPostById(postId)

    /**
     * A null type is forwarded as null; this helper adds no default filter.
     */
    override suspend fun getFeedByType(type: PostType?, page: Int, pageSize: Int): TaskResult<List<FeedPost>> =
        api.getFeedByType(type, page, pageSize)

    override suspend fun getPostsForAuthor(
        authorId: String,
        type: PostType?,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>> = api.getPostsForAuthor(authorId, type, page, pageSize)

    override suspend fun getPostsForCampaign(
        campaignId: String,
        type: PostType?,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>> = api.getPostsForCampaign(campaignId, type, page, pageSize)

    /**
     * The hashtag collection is passed as received, with no trimming, deduplication or empty
     * check.
     */
    override suspend fun getPostsByHashTags(
        hashTags: Collection<String>,
        page: Int,
        pageSize: Int
    ): TaskResult<List<FeedPost>> = api.getPostsByHashTags(hashTags, page, pageSize)

    override suspend fun getPostsInCampaigns(type: PostType?, page: Int, pageSize: Int): TaskResult<List<FeedPost>> =
        api.getPostsInCampaigns(type, page, pageSize)

    /**
     * category may be null; from and to are Long bounds forwarded without checking that from is
     * not greater than to.
     */
    override suspend fun getPostsForDiscovery(category: Int?, from: Long, to: Long, page: Int, pageSize: Int): TaskResult<List<FeedPost>> =
        api.getPostsForDiscovery(category, from, to, page, pageSize)

    /**
     * Creation returns the created FeedPost, whereas edit, delete, share and view below return
     * only a String.
     */
    override suspend fun createAPost(body: CreatePostRequestBody): TaskResult<FeedPost> = api.createAPost(body)

    override suspend fun editAPost(postId: String, body: EditPostRequestBody): TaskResult<String> =
        api.editAPost(postId, body)

    override suspend fun deleteAPost(postId: String): TaskResult<String> = api.deleteAPost(postId)

    override suspend fun shareAPost(postId: String): TaskResult<String> = api.shareAPost(postId)

    override suspend fun viewAPost(postId: String): TaskResult<String> = api.viewAPost(postId)

    /**
     * The Reaction value goes out as is and the ReactOnPostResponse comes back unchanged.
     */
    override suspend fun reactOnAPost(postId: String, reaction: Reaction): TaskResult<ReactOnPostResponse> =
        api.reactOnAPost(postId, reaction)

    /**
     * Cursor paging, unlike the page-number calls above; after may be null.
     */
    override suspend fun getPostReactions(postId: String, after: String?, pageSize: Int): TaskResult<List<PostReaction>> =
        api.getPostReactions(postId, after, pageSize)
}
