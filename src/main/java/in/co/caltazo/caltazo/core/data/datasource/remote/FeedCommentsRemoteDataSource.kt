/*
 * Serves FeedCommentsDataSource from the remote comments API, forwarding every call with its
 * arguments unchanged to FeedCommentsApiHelper. Comments belong to a post and replies to a
 * comment. The comment calls take a post or a commentId, and the reply calls take the parent
 * commentId and, for edits, deletes and likes, the replyId as well.
 */
package `in`.co.caltazo.caltazo.core.data.datasource.remote

import `in`.co.caltazo.caltazo.core.data.apihelper.FeedCommentsApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.FeedCommentsDataSource
import `in`.co.caltazo.caltazo.core.data.dto.FeedCommentLikeResponseDTO
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody
import javax.inject.Inject

class FeedCommentsRemoteDataSource @Inject constructor(
    private val helper: FeedCommentsApiHelper
) : FeedCommentsDataSource {
    /**
     * post is passed as a String, and after and size page the list.
     */
    override suspend fun getComment(post: String, after: String?, size: Int): TaskResult<List<FeedCommentModel>> =
        helper.getComment(post, after, size)

    override suspend fun getCommentReply(commentId: String, after: String?, size: Int): TaskResult<List<FeedCommentModel>> =
        helper.getCommentReply(commentId, after, size)

    override suspend fun createComment(feedComment: FeedCommentModel): TaskResult<FeedCommentModel> =
        helper.createComment(feedComment)

    /**
     * An edit answers a Long rather than the edited comment.
     */
    override suspend fun editComment(updateCommentBody: UpdateCommentRequestBody, commentId: String): TaskResult<Long> =
        helper.editComment(updateCommentBody, commentId)

    override suspend fun deleteComment(commentId: String): TaskResult<Boolean> = helper.deleteComment(commentId)

    /**
     * A like answers FeedCommentLikeResponseDTO instead of a Boolean, for both comments and
     * replies.
     */
    override suspend fun commentLike(commentId: String): TaskResult<FeedCommentLikeResponseDTO> =
        helper.commentLike(commentId)

    override suspend fun createCommentReply(commentId: String, feedComment: FeedCommentModel): TaskResult<FeedCommentModel> =
        helper.createCommentReply(commentId, feedComment)

    /**
     * The argument order is commentId, then the body, then replyId, which differs from
     * editComment, where the body comes first.
     */
    override suspend fun editCommentReply(
        commentId: String,
        updateCommentBody: UpdateCommentRequestBody,
        replyId: String
    ): TaskResult<Long> = helper.editCommentReply(commentId, updateCommentBody, replyId)

    override suspend fun deleteCommentReply(commentId: String, replyId: String): TaskResult<Boolean> =
        helper.deleteCommentReply(commentId, replyId)

    override suspend fun commentReplyLike(commentId: String, replyId: String): TaskResult<FeedCommentLikeResponseDTO> =
        helper.commentReplyLike(commentId, replyId)
}
