package `in`.co.caltazo.caltazo.core.data.repositories

import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.FeedCommentsDataSource
import `in`.co.caltazo.caltazo.core.data.dto.FeedCommentLikeResponseDTO
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remote-only wrapper. Each call runs on Dispatchers.IO and passes the data source's TaskResult
 * through unchanged.
 */
@Singleton
class FeedCommentsRepository @Inject constructor(
    @RemoteDataSource private val feedCommentsDataSource: FeedCommentsDataSource
) {
    suspend fun commentLike(commentId: String): TaskResult<FeedCommentLikeResponseDTO> =
        withContext(Dispatchers.IO) {
            feedCommentsDataSource.commentLike(commentId = commentId)
        }

    /**
     * replyId is passed on under the name commentReplyId, so the reply is addressed within its
     * parent comment.
     */
    suspend fun commentReplyLike(
        commentId: String,
        replyId: String
    ): TaskResult<FeedCommentLikeResponseDTO> = withContext(Dispatchers.IO) {
        feedCommentsDataSource.commentReplyLike(
            commentId = commentId,
            commentReplyId = replyId
        )
    }

    suspend fun createComment(feedComment: FeedCommentModel): TaskResult<FeedCommentModel> =
        withContext(Dispatchers.IO) {
            feedCommentsDataSource.createComment(feedComment)
        }

    /**
     * commentId is the parent comment. The reply body uses the same FeedCommentModel type as a
     * top-level comment.
     */
    suspend fun createCommentReply(
        commentId: String,
        feedComment: FeedCommentModel
    ): TaskResult<FeedCommentModel> = withContext(Dispatchers.IO) {
        feedCommentsDataSource.createCommentReply(
            commentId = commentId,
            feedComment = feedComment
        )
    }

    suspend fun deleteComment(commentId: String): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        feedCommentsDataSource.deleteComment(commentId)
    }

    suspend fun deleteCommentReply(
        commentId: String,
        replyId: String
    ): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        feedCommentsDataSource.deleteCommentReply(commentId, replyId)
    }

    /**
     * Maps to the data source's updateComment. The Long result is returned as is, without
     * interpretation here.
     */
    suspend fun editComment(
        commentId: String,
        updateCommentBody: UpdateCommentRequestBody
    ): TaskResult<Long> = withContext(Dispatchers.IO) {
        feedCommentsDataSource.updateComment(
            commentId = commentId,
            commentBody = updateCommentBody
        )
    }

    suspend fun editCommentReply(
        commentId: String,
        replyId: String,
        updateCommentBody: UpdateCommentRequestBody
    ): TaskResult<Long> = withContext(Dispatchers.IO) {
        feedCommentsDataSource.updateCommentReply(
            commentId = commentId,
            commentBody = updateCommentBody,
            replyId = replyId
        )
    }

    /**
     * Pages by cursor. The repository's `after` becomes the data source's offset, and size becomes
     * limit.
     */
    suspend fun getComment(
        post: String,
        after: String?,
        size: Int
    ): TaskResult<List<FeedCommentModel>> = withContext(Dispatchers.IO) {
        feedCommentsDataSource.getComment(
            post = post,
            offset = after,
            limit = size
        )
    }

    /**
     * Uses the same after→offset and size→limit mapping as getComment, scoped to one comment's
     * replies.
     */
    suspend fun getCommentReply(
        commentId: String,
        after: String?,
        size: Int
    ): TaskResult<List<FeedCommentModel>> = withContext(Dispatchers.IO) {
        feedCommentsDataSource.getCommentReply(
            commentId = commentId,
            offset = after,
            limit = size
        )
    }

}
