/*
 * Reads training videos over Volley, one by id or a page of videos filtered by bucket or by
 * module. Both list methods only build their query and share getVideos. Every callback gets the
 * parsed result, or null with the error dropped.
 */
package `in`.co.caltazo.caltazo.core.data.api.volley.training

import android.content.Context
import androidx.core.util.Consumer
import com.android.volley.Request
import `in`.co.caltazo.caltazo.caltazo_training.models.VideoModel
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.networking.request.BasicAPIRequest
import `in`.co.caltazo.caltazo.core.networking.request.BasicListAPIRequest

/**
 * Training videos. Callbacks get the result, or null when the request fails.
 */
object TrainingVideoAPI {

    fun getVideoById(
        context: Context,
        videoId: String,
        callback: Consumer<VideoModel?>,
        activeSession: Session
    ) {
        // The id is the last path segment, e.g. video "v1" is fetched from
        // /training-service/api/v1/video/v1.
        BasicAPIRequest(
            context, Request.Method.GET, true, null, "/training-service/api/v1/video/$videoId", null,
            { response -> callback.accept(response) },
            { callback.accept(null) },
            VideoModel::class.java
        ).execute()
    }

    fun getVideosForBuckets(
        context: Context,
        bucket: String,
        page: Int,
        limit: Int,
        callback: Consumer<List<VideoModel>?>,
        activeSession: Session
    ) {
        // Bucket "b1", page 1 and limit 10 give ?bucket=b1&page=1&limit=10.
        getVideos(context, "/training-service/api/v1/video?bucket=$bucket&page=$page&limit=$limit", callback)
    }

    fun getVideosForModule(
        context: Context,
        moduleId: String,
        page: Int,
        limit: Int,
        callback: Consumer<List<VideoModel>?>,
        activeSession: Session
    ) {
        // Same endpoint as the bucket list, filtered by module instead of bucket.
        getVideos(context, "/training-service/api/v1/video?module=$moduleId&page=$page&limit=$limit", callback)
    }

    /**
     * endPoint already carries the full path and query, so this only picks the list request and
     * the VideoModel result class.
     */
    private fun getVideos(context: Context, endPoint: String, callback: Consumer<List<VideoModel>?>) {
        BasicListAPIRequest(
            context, Request.Method.GET, true, null, endPoint, null,
            { response -> callback.accept(response) },
            { callback.accept(null) },
            VideoModel::class.java
        ).execute()
    }
}
