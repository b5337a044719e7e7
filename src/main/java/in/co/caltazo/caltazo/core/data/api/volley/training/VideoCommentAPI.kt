/*
 * Wraps the training service's video-comment endpoints. It can list a video's comments one page at
 * a time, post a new comment, or delete a comment by id. Each method builds a request from an HTTP
 * method, a path and an optional body, then calls execute(). The outcome comes back only through
 * the listener passed in: nothing is returned and no state is kept between calls. Success and
 * failure both arrive at the same onComplete, with the side that does not apply passed as null.
 */
package `in`.co.caltazo.caltazo.core.data.api.volley.training

import android.content.Context
import com.android.volley.Request
import `in`.co.caltazo.caltazo.core.data.models.SessionV2
import `in`.co.caltazo.caltazo.core.networking.request.BasicAPIRequest
import `in`.co.caltazo.caltazo.core.networking.request.BasicPaginatedAPIRequest
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.listeners.OnPaginationCompleteListener
import `in`.co.caltazo.caltazo.caltazo_training.models.VideoCommentModel

object VideoCommentAPI {
    private val simpleName = VideoCommentAPI::class.simpleName

    fun getCommentsForVideo(
        context: Context,
        videoId: String,
        currentPage: Int,
        limit: Int,
        onCompleteListener: OnPaginationCompleteListener<List<VideoCommentModel>>,
        activeSession: SessionV2
    ) {
        // On success the server's page number is used when present, and the requested page is the
        // fallback. So a reply without currentPage to a request for page 3 still reports page 3.
        // On failure the requested page and limit are echoed back with null data, next page and
        // total, so the caller knows which page to ask for again.
        BasicPaginatedAPIRequest(
            context,
            Request.Method.GET,
            true,
            null,
            "/training-service/api/v1/video/comment?video=${videoId}&limit=${limit}&page=${currentPage}",
            null,
            { response -> onCompleteListener.onComplete(response.data, response.currentPage ?: currentPage, response.nextPage, response.totalPages, null, limit) },
            { error -> onCompleteListener.onComplete(null, currentPage, null, null, error, limit) },
            VideoCommentModel::class.java
        ).execute()
    }

    fun createAComment(
        context: Context,
        commentData: VideoCommentModel,
        onCompleteListener: OnCompleteListener<VideoCommentModel>,
        activeSession: SessionV2
    ) {
        // The video id is read from commentData itself and put in the query string. The whole
        // model is also passed as the body, and the reply is parsed back into a VideoCommentModel.
        BasicAPIRequest(
            context,
            Request.Method.POST,
            true,
            null,
            "/training-service/api/v1/video/comment?video=${commentData.videoId}",
            commentData,
            { response -> onCompleteListener.onComplete(response, null) },
            { error -> onCompleteListener.onComplete(null, error) },
            VideoCommentModel::class.java
        ).execute()
    }

    fun deleteAComment(
        context: Context,
        commentId: String,
        onCompleteListener: OnCompleteListener<String>,
        activeSession: SessionV2
    ) {
        // The comment id goes into the path rather than the query, and the reply is handed on as a
        // String rather than a parsed model.
        BasicAPIRequest(
            context,
            Request.Method.DELETE,
            true,
            null,
            "/training-service/api/v1/video/comment/$commentId",
            null,
            { response -> onCompleteListener.onComplete(response, null) },
            { error -> onCompleteListener.onComplete(null, error) },
            String::class.java
        ).execute()
    }
}
