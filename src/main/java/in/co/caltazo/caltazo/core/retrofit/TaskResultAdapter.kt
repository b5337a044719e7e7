/*
 * Lets Retrofit service methods return Call<TaskResult<T>>. Retrofit parses response bodies as
 * successType, and adapt wraps the raw call in TaskResultCall together with the converter for
 * error bodies.
 */
package `in`.co.caltazo.caltazo.core.retrofit

import `in`.co.caltazo.caltazo.core.data.models.ApiResponse
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class TaskResultAdapter<T>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, ApiResponse<T>>,
) : CallAdapter<ApiResponse<T>, Call<TaskResult<T>>> {
    override fun adapt(call: Call<ApiResponse<T>>): Call<TaskResult<T>> = TaskResultCall(call, errorBodyConverter)

    override fun responseType(): Type = successType
}
