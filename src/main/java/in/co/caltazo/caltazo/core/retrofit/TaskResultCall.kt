/*
 * Wraps a Retrofit call that yields ApiResponse<T> so that every outcome reaches the caller as a
 * successful Response holding a TaskResult. Success bodies and converted error bodies become
 * TaskResult through toTaskResult. Missing bodies, failed conversions and network failures become
 * TaskResult.Error with a fixed ErrorCode. Cancellation, cloning and request state defer to the
 * wrapped delegate.
 */
package `in`.co.caltazo.caltazo.core.retrofit

import android.util.Log
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.ApiResponse
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

class TaskResultCall<T>(
    private val delegate: Call<ApiResponse<T>>,
    private val errorBodyConverter: Converter<ResponseBody, ApiResponse<T>>,
) : Call<TaskResult<T>> {
    override fun cancel() {
        delegate.cancel()
    }

    override fun enqueue(callback: Callback<TaskResult<T>>) =
        delegate.enqueue(
            object : Callback<ApiResponse<T>> {
                override fun onResponse(
                    call: Call<ApiResponse<T>>,
                    response: Response<ApiResponse<T>>
                ) {
                    // isSuccessful means a 2xx status; any other code, such as 401 or 500, goes to
                    // the error-body branch.
                    if (response.isSuccessful) {

                        // A 2xx with no body, for example 204, gives a null body here and so
                        // becomes SOMETHING_WENT_WRONG rather than a success.
                        val taskResult = (response.body()?.toTaskResult()
                            ?: TaskResult.Error(
                                ErrorCode.SOMETHING_WENT_WRONG,
                                "success body was null"
                            ))

                        callback.onResponse(
                            this@TaskResultCall,
                            Response.success(
                                taskResult
                            ),
                        )
                    } else {
                        // Error bodies are parsed into the same ApiResponse shape as success
                        // bodies. A conversion exception is logged and treated like a missing
                        // body, so malformed error JSON still yields SOMETHING_WENT_WRONG.
                        val taskResult = (response.errorBody()?.let{errorBody -> try { errorBodyConverter.convert(errorBody)?.toTaskResult() } catch (e: Exception) { Log.e("TaskResultCall", "error body conversion: ", e); null }}
                            ?: TaskResult.Error(
                                ErrorCode.SOMETHING_WENT_WRONG,
                                "error body was null"
                            ))

                        // HTTP errors are also delivered through Response.success, so callers
                        // branch on the TaskResult type rather than on the status code.
                        callback.onResponse(
                            this@TaskResultCall,
                            Response.success(
                                taskResult
                            ),
                        )
                    }
                }

                override fun onFailure(
                    call: Call<ApiResponse<T>>,
                    t: Throwable
                ) {
                    Log.e("TaskResultCall", "onFailure: ", t)
                    // Only SocketTimeoutException maps to NO_INTERNET; every other throwable,
                    // including host lookup or connection failures, maps to SOMETHING_WENT_WRONG.
                    val taskResult =
                        if (t is SocketTimeoutException) TaskResult.Error<T>(
                            ErrorCode.NO_INTERNET,
                            "internet may not be working"
                        ) else TaskResult.Error<T>(
                            ErrorCode.SOMETHING_WENT_WRONG, "io exception"
                        )

                    // Failures are reported through callback.onResponse as well, so the caller's
                    // onFailure is never invoked by this class.
                    callback.onResponse(
                        this@TaskResultCall,
                        Response.success(
                            taskResult
                        )
                    )
                }
            },
        )

    /**
     * The clone wraps a clone of the delegate, so it can be enqueued again independently of this
     * call.
     */
    override fun clone(): TaskResultCall<T> = TaskResultCall(delegate.clone(), errorBodyConverter)

    /**
     * Only asynchronous enqueue is supported; calling execute always throws.
     */
    override fun execute(): Response<TaskResult<T>> =
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")

    override fun isExecuted() = delegate.isExecuted

    override fun isCanceled() = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
