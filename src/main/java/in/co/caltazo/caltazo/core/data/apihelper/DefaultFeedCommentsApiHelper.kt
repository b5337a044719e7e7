/*
 * Implements FeedCommentsApiHelper over the injected FeedCommentsApi, covering top-level comments
 * and the replies under them; every call passes its arguments straight through and returns the
 * TaskResult unchanged.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.api.FeedCommentsApi
import `in`.co.caltazo.caltazo.core.data.dto.FeedCommentLikeResponseDTO
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody
import javax.inject.Inject

class DefaultFeedCommentsApiHelper @Inject constructor(
    private val api: FeedCommentsApi
) : FeedCommentsApiHelper {
    /**
     * post is the post's id string; after is a nullable cursor and size the page length.
     */
    override suspend fun getComment(post: String, after: String?, size: Int): TaskResult<List<FeedCommentModel>> =
        api.getComment(post, after, size)

    override suspend fun getCommentReply(commentId: String, after: String?, size: Int): TaskResult<List<FeedCommentModel>> =
        api.getCommentReply(commentId, after, size)

    /**
     * The whole FeedCommentModel is the request body, and the created comment comes back in the
     * same type.
     */
    override suspend fun createComment(feedComment: FeedCommentModel): TaskResult<FeedCommentModel> =
        api.createComment(feedComment)

    /**
     * The body comes before the id here, while editCommentReply puts commentId first; each follows
     * its interface signature.
     */
    override suspend fun editComment(updateCommentBody: UpdateCommentRequestBody, commentId: String): TaskResult<Long> =
        api.editComment(updateCommentBody, commentId)

    override suspend fun deleteComment(commentId: String): TaskResult<Boolean> = api.deleteComment(commentId)

    override suspend fun commentLike(commentId: String): TaskResult<FeedCommentLikeResponseDTO> =
        api.commentLike(commentId)

    override suspend fun createCommentReply(commentId: String, feedComment: FeedCommentModel): TaskResult<FeedCommentModel> =
        api.createCommentReply(commentId, feedComment)

    /**
     * Both ids are strings, so commentId and replyId must stay in this order to reach the right
     * reply.
     */
    override suspend fun editCommentReply(
        commentId: String,
        updateCommentBody: UpdateCommentRequestBody,
        replyId: String
    ): TaskResult<Long> = api.editCommentReply(commentId, updateCommentBody, replyId)

    override suspend fun deleteCommentReply(commentId: String, replyId: String): TaskResult<Boolean> =
        api.deleteCommentReply(commentId, replyId)

    override suspend fun commentReplyLike(commentId: String, replyId: String): TaskResult<FeedCommentLikeResponseDTO> =
        api.commentReplyLike(commentId, replyId)
}
