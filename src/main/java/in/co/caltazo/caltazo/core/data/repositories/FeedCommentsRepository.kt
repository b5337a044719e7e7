/*
 * Handles feed comments and their replies: creating, editing, deleting, liking and paging them.
 * Each call goes to the remote FeedCommentsDataSource on Dispatchers.IO and returns its
 * TaskResult. Likes come in two layers. commentLike and commentReplyLike return the raw like
 * response, and likeAComment and likeACommentReply pass that response through reactionOf to turn
 * it into a FeedCommentReaction.
 */
package `in`.co.caltazo.caltazo.core.data.repositories

import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.FeedCommentsDataSource
import `in`.co.caltazo.caltazo.core.data.dto.FeedCommentLikeResponseDTO
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.enums.FeedCommentReaction
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class FeedCommentsRepository @Inject constructor(
    @RemoteDataSource internal val feedCommentsDataSource: FeedCommentsDataSource
) {
    /**
     * Returns the raw like response; callers that want a LIKE or UNLIKE value use likeAComment
     * instead.
     */
    suspend fun commentLike(commentId: String): TaskResult<FeedCommentLikeResponseDTO> =
        withContext(Dispatchers.IO) {
            feedCommentsDataSource.commentLike(commentId = commentId)
        }

    /**
     * The reply is addressed within its parent comment.
     */
    suspend fun commentReplyLike(
        commentId: String,
        replyId: String
    ): TaskResult<FeedCommentLikeResponseDTO> = withContext(Dispatchers.IO) {
        feedCommentsDataSource.commentReplyLike(
            commentId = commentId,
            replyId = replyId
        )
    }

    /**
     * A like toggles: LIKE when the comment is liked afterwards, UNLIKE when it is not.
     */
    suspend fun likeAComment(commentId: String): TaskResult<FeedCommentReaction> =
        reactionOf(commentLike(commentId))

    /**
     * Applies the same mapping as likeAComment to a reply's like response.
     */
    suspend fun likeACommentReply(commentId: String, replyId: String): TaskResult<FeedCommentReaction> =
        reactionOf(commentReplyLike(commentId, replyId))

    /**
     * Converts a like response into a reaction result. A Success must carry non-null data, because
     * data!! throws NullPointerException otherwise. For example, isLiked = true gives
     * Success(LIKE) and false gives Success(UNLIKE). Error and Loading are rebuilt as results of
     * the new type, keeping errorCode and message. The when has no else branch, so it must list
     * every TaskResult subtype and stops compiling if one is added. The mapping runs on the
     * caller's dispatcher, after the IO work has finished.
     */
    private fun reactionOf(result: TaskResult<FeedCommentLikeResponseDTO>): TaskResult<FeedCommentReaction> = when (result) {
        is TaskResult.Success -> TaskResult.Success(if (result.data!!.isLiked) FeedCommentReaction.LIKE else FeedCommentReaction.UNLIKE)
        is TaskResult.Error -> TaskResult.Error(result.errorCode, result.message)
        is TaskResult.Loading -> TaskResult.Loading()
    }

    suspend fun createComment(feedComment: FeedCommentModel): TaskResult<FeedCommentModel> =
        withContext(Dispatchers.IO) {
            feedCommentsDataSource.createComment(feedComment)
        }

    /**
     * The reply body is sent with its parent commentId; nothing here checks that the comment
     * exists.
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

    /**
     * Like deleteComment, this returns the data source's Boolean result without reading it.
     */
    suspend fun deleteCommentReply(
        commentId: String,
        replyId: String
    ): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        feedCommentsDataSource.deleteCommentReply(commentId, replyId)
    }

    /**
     * Maps to the data source's editComment. The Long result is returned as is, without
     * interpretation here.
     */
    suspend fun editComment(
        commentId: String,
        updateCommentBody: UpdateCommentRequestBody
    ): TaskResult<Long> = withContext(Dispatchers.IO) {
        feedCommentsDataSource.editComment(
            commentId = commentId,
            updateCommentBody = updateCommentBody
        )
    }

    /**
     * Arguments are passed by name, so the order written here does not have to match the data
     * source's parameter order; the Long result is passed through as for editComment.
     */
    suspend fun editCommentReply(
        commentId: String,
        replyId: String,
        updateCommentBody: UpdateCommentRequestBody
    ): TaskResult<Long> = withContext(Dispatchers.IO) {
        feedCommentsDataSource.editCommentReply(
            commentId = commentId,
            updateCommentBody = updateCommentBody,
            replyId = replyId
        )
    }

    /**
     * Pages by cursor: `after` and size go to the data source unchanged.
     */
    suspend fun getComment(
        post: String,
        after: String?,
        size: Int
    ): TaskResult<List<FeedCommentModel>> = withContext(Dispatchers.IO) {
        feedCommentsDataSource.getComment(
            post = post,
            after = after,
            size = size
        )
    }

    /**
     * Pages the same way as getComment, scoped to one comment's replies.
     */
    suspend fun getCommentReply(
        commentId: String,
        after: String?,
        size: Int
    ): TaskResult<List<FeedCommentModel>> = withContext(Dispatchers.IO) {
        feedCommentsDataSource.getCommentReply(
            commentId = commentId,
            after = after,
            size = size
        )
    }

}
