/*
 * Reads training courses over Volley: a list filtered by sport and paged by cursor, or one course
 * by id. Each call starts its request at once and drops the error itself.
 */
package `in`.co.caltazo.caltazo.core.data.api.volley.training

import android.content.Context
import androidx.core.util.Consumer
import com.android.volley.Request
import `in`.co.caltazo.caltazo.caltazo_training.models.CourseModel
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.networking.request.BasicAPIRequest
import `in`.co.caltazo.caltazo.core.networking.request.BasicListAPIRequest

/**
 * Training courses. Callbacks get the result, or null when the request fails.
 */
object CourseAPI {

    /**
     * cursor is the 1-based position of the first course wanted; a null sport lists every sport.
     */
    fun getAllCourses(
        context: Context,
        sport: String?,
        cursor: Int,
        limit: Int,
        callback: Consumer<List<CourseModel>?>,
        activeSession: Session
    ) {
        // With sport "s", cursor 1 and limit 10 the query ends ?cursor=1&limit=10&sport=s; a null
        // sport leaves the sport parameter out.
        val sportQuery = if (sport == null) "" else "&sport=$sport"
        BasicListAPIRequest(
            context, Request.Method.GET, true, null,
            "/training-service/api/v1/course?cursor=$cursor&limit=$limit$sportQuery", null,
            { response -> callback.accept(response) },
            { callback.accept(null) },
            CourseModel::class.java
        ).execute()
    }

    fun getCourseById(
        context: Context,
        courseId: String,
        callback: Consumer<CourseModel?>,
        activeSession: Session
    ) {
        // The id goes into the path, e.g. course "c1" is requested at
        // /training-service/api/v1/course/c1.
        BasicAPIRequest(
            context, Request.Method.GET, true, null, "/training-service/api/v1/course/$courseId", null,
            { response -> callback.accept(response) },
            { callback.accept(null) },
            CourseModel::class.java
        ).execute()
    }
}
