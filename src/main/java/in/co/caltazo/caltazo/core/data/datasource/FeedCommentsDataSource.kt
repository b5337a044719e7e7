/*
 * Declares the suspend contract for comments on feed posts and for replies to those comments:
 * cursor-paged reads plus create, edit, delete and like. Every reply call takes the parent
 * commentId alongside any replyId.
 */
package `in`.co.caltazo.caltazo.core.data.datasource

import `in`.co.caltazo.caltazo.core.data.dto.FeedCommentLikeResponseDTO
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody

interface FeedCommentsDataSource {

    /**
     * The post is identified by a plain String, and results are paged by a nullable after cursor
     * and a size.
     */
    suspend fun getComment(
        post: String,
        after: String?,
        size: Int,
    ): TaskResult<List<FeedCommentModel>>

    suspend fun getCommentReply(
        commentId: String,
        after: String?,
        size: Int,
    ): TaskResult<List<FeedCommentModel>>

    suspend fun createComment(
        feedComment: FeedCommentModel
    ): TaskResult<FeedCommentModel>

    /**
     * Answers a Long. The argument order differs from editCommentReply, which puts commentId first
     * and the body second.
     */
    suspend fun editComment(
        updateCommentBody: UpdateCommentRequestBody,
        commentId: String
    ): TaskResult<Long>

    suspend fun deleteComment(
        commentId: String,
    ): TaskResult<Boolean>

    /**
     * Likes answer a FeedCommentLikeResponseDTO rather than a Boolean.
     */
    suspend fun commentLike(
        commentId: String,
    ): TaskResult<FeedCommentLikeResponseDTO>

    suspend fun createCommentReply(
        commentId: String,
        feedComment: FeedCommentModel
    ): TaskResult<FeedCommentModel>

    suspend fun editCommentReply(
        commentId: String,
        updateCommentBody: UpdateCommentRequestBody,
        replyId: String
    ): TaskResult<Long>

    suspend fun deleteCommentReply(
        commentId: String,
        replyId: String,
    ): TaskResult<Boolean>

    suspend fun commentReplyLike(
        commentId: String,
        replyId: String,
    ): TaskResult<FeedCommentLikeResponseDTO>
}
