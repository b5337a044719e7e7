/*
 * Declares calls for reading, creating, editing, deleting and liking comments on posts and the
 * replies under comments, all returning TaskResult.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.dto.FeedCommentLikeResponseDTO
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody

interface FeedCommentsApiHelper {
    suspend fun getComment(post: String, after: String?, size: Int): TaskResult<List<FeedCommentModel>>
    suspend fun getCommentReply(commentId: String, after: String?, size: Int): TaskResult<List<FeedCommentModel>>
    suspend fun createComment(feedComment: FeedCommentModel): TaskResult<FeedCommentModel>
    /**
     * Edits return a Long and deletes a Boolean, while a like returns a
     * FeedCommentLikeResponseDTO.
     */
    suspend fun editComment(updateCommentBody: UpdateCommentRequestBody, commentId: String): TaskResult<Long>
    suspend fun deleteComment(commentId: String): TaskResult<Boolean>
    suspend fun commentLike(commentId: String): TaskResult<FeedCommentLikeResponseDTO>
    suspend fun createCommentReply(commentId: String, feedComment: FeedCommentModel): TaskResult<FeedCommentModel>
    /**
     * Replies are addressed by both commentId and replyId.
     */
    suspend fun editCommentReply(commentId: String, updateCommentBody: UpdateCommentRequestBody, replyId: String): TaskResult<Long>
    suspend fun deleteCommentReply(commentId: String, replyId: String): TaskResult<Boolean>
    suspend fun commentReplyLike(commentId: String, replyId: String): TaskResult<FeedCommentLikeResponseDTO>
}
