/*
 * Records one share of a training video by POSTing to the training service's wa-shares path built
 * from the video id. Nothing is returned to the caller: the success callback ignores the response
 * and a failure is only logged.
 */
package `in`.co.caltazo.caltazo.core.data.api.volley.training

import android.content.Context
import android.util.Log
import com.android.volley.Request
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.networking.request.BasicAPIRequest

/**
 * Counters kept for training videos. Fire and forget: failures are only logged.
 */
object VideoAnalyticsAPI {
    private val simpleName = VideoAnalyticsAPI::class.simpleName

    fun updateVideoWAShares(context: Context, videoId: String, activeSession: Session) {
        BasicAPIRequest(
            context, Request.Method.POST, true, null, "/training-service/api/v1/video/$videoId/wa-shares", null,
            { },
            { error -> Log.e(simpleName, "updateVideoWAShares: ", error) },
            String::class.java
        ).execute()
    }
}
