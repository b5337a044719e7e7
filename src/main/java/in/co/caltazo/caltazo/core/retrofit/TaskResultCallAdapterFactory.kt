/*
 * Unwraps Call<TaskResult<T>>, rebuilds ApiResponse<T> as the body type, and hands a
 * TaskResultAdapter that type along with the converter that reads it. Every other shape yields
 * null, so the next factory is tried.
 */
package `in`.co.caltazo.caltazo.core.retrofit

import com.google.gson.reflect.TypeToken
import `in`.co.caltazo.caltazo.core.data.models.ApiResponse
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets suspend service methods return TaskResult<T>: the body is read as ApiResponse<T> and turned
 * into a TaskResult by [TaskResultAdapter] and [TaskResultCall]. Any other return type is left to
 * the next factory.
 */
class TaskResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != TaskResult::class.java || callType !is ParameterizedType) return null
        val dataType = getParameterUpperBound(0, callType)
        // For a TaskResult<User> method, dataType is User and successType is ApiResponse<User>,
        // which is the type the server body is parsed as.
        val successType = TypeToken.getParameterized(ApiResponse::class.java, dataType).type
        return TaskResultAdapter<Any>(successType, retrofit.nextResponseBodyConverter(null, successType, annotations))
    }
}
