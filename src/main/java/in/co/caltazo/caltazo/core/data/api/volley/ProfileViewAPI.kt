/*
 * Fetches one list of profile views over Volley. On success the listener gets the list and a null
 * error; on failure it gets null and the error.
 */
package `in`.co.caltazo.caltazo.core.data.api.volley

import android.content.Context
import com.android.volley.Request
import `in`.co.caltazo.caltazo.core.networking.request.StandardListAPIRequest
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.profile_views.model.ProfileView

/**
 * Who viewed the signed-in user's profile.
 */
object ProfileViewAPI {

    /**
     * Lists at most pageSize views made between startTimestamp and endTimestamp (epoch ms), newest
     * first.
     */
    fun getUserProfileViews(
        context: Context,
        pageSize: Int,
        startTimestamp: Long,
        endTimestamp: Long,
        listener: OnCompleteListener<List<ProfileView>>
    ) {
        // The three arguments go straight into the query, so pageSize 20, start 1000 and end 2000
        // give ?limit=20&start=1000&end=2000.
        StandardListAPIRequest(
            context, Request.Method.GET, true, null,
            "/api/user/profile-views?limit=$pageSize&start=$startTimestamp&end=$endTimestamp", null,
            { response -> listener.onComplete(response.data, null) },
            { error -> listener.onComplete(null, error) },
            ProfileView::class.java
        ).execute()
    }
}
