/*
 * Retrofit calls for feed comments and their replies. Both page by an after cursor with size, and
 * a null after is left out of the query. Reply calls nest the replyId under its parent commentId.
 * Across both levels, creation answers the stored model, edits answer a Long, deletes a Boolean
 * and likes a FeedCommentLikeResponseDTO.
 */
package `in`.co.caltazo.caltazo.core.data.api

import `in`.co.caltazo.caltazo.core.data.dto.FeedCommentLikeResponseDTO
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedCommentsApi {

    /**
     * Top-level comments are chosen by the post query parameter, not by a path segment.
     */
    @GET("v1/feed/comments")
    suspend fun getComment(
        @Query("post") post: String,
        @Query("after") after: String?,
        @Query("size") size: Int
    ): TaskResult<List<FeedCommentModel>>

    @GET("v1/feed/comments/{commentId}/replies")
    suspend fun getCommentReply(
        @Path("commentId") commentId: String,
        @Query("after") after: String?,
        @Query("size") size: Int
    ): TaskResult<List<FeedCommentModel>>

    /**
     * The whole FeedCommentModel is posted as the body, and the created comment comes back.
     */
    @POST("v1/feed/comments")
    suspend fun createComment(@Body feedComment: FeedCommentModel): TaskResult<FeedCommentModel>

    /**
     * Retrofit binds each parameter by its annotation, so the body coming before the path id has
     * no effect on the request.
     */
    @PATCH("v1/feed/comments/{commentId}")
    suspend fun editComment(
        @Body updateCommentBody: UpdateCommentRequestBody,
        @Path("commentId") commentId: String
    ): TaskResult<Long>

    @DELETE("v1/feed/comments/{commentId}")
    suspend fun deleteComment(@Path("commentId") commentId: String): TaskResult<Boolean>

    @POST("v1/feed/comments/{commentId}/likes")
    suspend fun commentLike(@Path("commentId") commentId: String): TaskResult<FeedCommentLikeResponseDTO>

    /**
     * The parent comment id goes in the path, and the reply itself travels as a FeedCommentModel
     * body.
     */
    @POST("v1/feed/comments/{commentId}/replies")
    suspend fun createCommentReply(
        @Path("commentId") commentId: String,
        @Body feedComment: FeedCommentModel
    ): TaskResult<FeedCommentModel>

    /**
     * The body sits between the two path ids; as above, only the annotations decide where each
     * value goes.
     */
    @PATCH("v1/feed/comments/{commentId}/replies/{replyId}")
    suspend fun editCommentReply(
        @Path("commentId") commentId: String,
        @Body updateCommentBody: UpdateCommentRequestBody,
        @Path("replyId") replyId: String
    ): TaskResult<Long>

    @DELETE("v1/feed/comments/{commentId}/replies/{replyId}")
    suspend fun deleteCommentReply(
        @Path("commentId") commentId: String,
        @Path("replyId") replyId: String
    ): TaskResult<Boolean>

    /**
     * Liking a reply needs both the parent comment id and the reply id, and the answer uses the
     * same like DTO as commentLike.
     */
    @POST("v1/feed/comments/{commentId}/replies/{replyId}/likes")
    suspend fun commentReplyLike(
        @Path("commentId") commentId: String,
        @Path("replyId") replyId: String
    ): TaskResult<FeedCommentLikeResponseDTO>
}
