/*
 * Reads training seasons over Volley, one by id or a page of a course's seasons, and posts a
 * user's rating of a season. The two reads give the callback null on failure and drop the error.
 * Rating instead reports through an OnCompleteListener, which gets either the stored rating or the
 * error.
 */
package `in`.co.caltazo.caltazo.core.data.api.volley.training

import android.content.Context
import androidx.core.util.Consumer
import com.android.volley.Request
import `in`.co.caltazo.caltazo.caltazo_training.models.SeasonModel
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.caltazo_training.models.SeasonRatingModel
import `in`.co.caltazo.caltazo.core.networking.request.BasicAPIRequest
import `in`.co.caltazo.caltazo.core.networking.request.BasicListAPIRequest
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import com.google.gson.JsonObject

/**
 * Training seasons. The callback gets the season, or null when the request fails.
 */
object SeasonAPI {

    fun getSeasonById(
        context: Context,
        seasonId: String,
        callback: Consumer<SeasonModel?>,
        activeSession: Session
    ) {
        // The id is the last path segment, e.g. season "s1" is fetched from
        // /training-service/api/v1/season/s1.
        BasicAPIRequest(
            context, Request.Method.GET, true, null, "/training-service/api/v1/season/$seasonId", null,
            { response -> callback.accept(response) },
            { callback.accept(null) },
            SeasonModel::class.java
        ).execute()
    }

    /**
     * One page (1-based) of a course's seasons; the callback gets null when the request fails.
     */
    fun getSeasonsForCourse(
        context: Context,
        courseId: String,
        page: Int,
        limit: Int,
        callback: Consumer<List<SeasonModel>?>,
        activeSession: Session
    ) {
        // Course, page and limit are query parameters, e.g. course "c1", page 1 and limit 10 give
        // ?course=c1&page=1&limit=10.
        BasicListAPIRequest(
            context, Request.Method.GET, true, null,
            "/training-service/api/v1/season?course=$courseId&page=$page&limit=$limit", null,
            { response -> callback.accept(response) },
            { callback.accept(null) },
            SeasonModel::class.java
        ).execute()
    }

    /**
     * Records the user's rating (1 to 5) and comment of a season; the listener gets the stored rating.
     */
    fun rateSeason(
        context: Context,
        seasonId: String,
        numRating: Int,
        comment: String?,
        onCompleteListener: OnCompleteListener<SeasonRatingModel>
    ) {
        // The body is built as a Gson JsonObject with two fields; numRating is sent as given, so 4
        // and "Good" give {"numRating":4,"ratingCommentText":"Good"}.
        val bodyParams = JsonObject().apply {
            addProperty("numRating", numRating)
            // A null comment is added as JsonNull rather than being skipped.
            addProperty("ratingCommentText", comment)
        }
        // Unlike the two reads, a failure passes the error on to the listener instead of replacing
        // it with null.
        BasicAPIRequest(
            context, Request.Method.POST, true, null, "/training-service/api/v1/season/$seasonId/rating", bodyParams,
            { response -> onCompleteListener.onComplete(response, null) },
            { error -> onCompleteListener.onComplete(null, error) },
            SeasonRatingModel::class.java
        ).execute()
    }
}
