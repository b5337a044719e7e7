/*
 * Reads the likes on a video page by page and posts a like for a video, both against the training
 * service. getVideoLikes follows the same paging pattern as the comment listing and reports page
 * state through a pagination listener. likeAVideo posts a small JSON body and reduces the parsed
 * reply to a single liked flag. Every method hands its outcome to the listener instead of
 * returning it.
 */
package `in`.co.caltazo.caltazo.core.data.api.volley.training

import android.content.Context
import com.android.volley.Request
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.SessionV2
import `in`.co.caltazo.caltazo.core.networking.request.BasicAPIRequest
import `in`.co.caltazo.caltazo.core.networking.request.BasicPaginatedAPIRequest
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.listeners.OnPaginationCompleteListener
import `in`.co.caltazo.caltazo.caltazo_training.models.VideoLikeModel

object VideoLikeAPI {
    private val simpleName = VideoLikeAPI::class.simpleName

    fun getVideoLikes(
        context: Context,
        videoId: String,
        currentPage: Int,
        limit: Int,
        onPaginationCompleteListener: OnPaginationCompleteListener<List<VideoLikeModel>>,
        activeSession: SessionV2
    ) {
        // The server's currentPage wins when present, and the requested page is the fallback. On
        // error, data, next page and total are all null while the requested page and limit are
        // echoed back.
        BasicPaginatedAPIRequest(
            context,
            Request.Method.GET,
            true,
            null,
            "/training-service/api/v1/video/like?video=${videoId}&page=${currentPage}&limit=${limit}",
            null,
            { response -> onPaginationCompleteListener.onComplete(response.data, response.currentPage ?: currentPage, response.nextPage, response.totalPages, null, limit) },
            { error -> onPaginationCompleteListener.onComplete(null, currentPage, null, null, error, limit) },
            VideoLikeModel::class.java
        ).execute()
    }

    fun likeAVideo(
        context: Context,
        videoId: String,
        onCompleteListener: OnCompleteListener<Boolean>,
        activeSession: SessionV2
    ) {
        // The body is a JSON object holding only the video id, under the key "video".
        val bodyParams = JsonObject()
        bodyParams.addProperty("video", videoId)

        // Only isLiked reaches the caller. A reply with liked true yields true, but a reply
        // missing that field yields null, just as an error does. The two cases can be told apart
        // only by the second argument.
        BasicAPIRequest(
            context,
            Request.Method.POST,
            true,
            null,
            "/training-service/api/v1/video/like/?video",
            bodyParams,
            { response -> onCompleteListener.onComplete(response.isLiked, null) },
            { error -> onCompleteListener.onComplete(null, error) },
            VideoLikeResponseBody::class.java
        ).execute()
    }

    /**
     * Gson fills this class from the reply using the SerializedName keys. Every field is nullable,
     * so a missing key leaves its field null instead of failing the parse.
     */
    data class VideoLikeResponseBody(
        @SerializedName("video")
        var videoId: String?,
        @SerializedName("user")
        var userId: String?,
        @SerializedName("liked")
        var isLiked: Boolean?
    )
}
