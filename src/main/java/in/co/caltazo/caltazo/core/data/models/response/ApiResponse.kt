/*
 * Envelope that Gson fills for a server reply; toTaskResult converts it to a TaskResult, choosing
 * Error or Success from the status code.
 */
package `in`.co.caltazo.caltazo.core.data.models.response

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.enums.HttpStatus

class ApiResponse<T>(
    @SerializedName("status") val status: Int,
    @SerializedName("errorCode") val errorCode: Int?,
    @SerializedName("data") val data: T?,
    @SerializedName("message") val message: String
) {

    fun toTaskResult(): TaskResult<T> {
        return if (httpStatus.isError()) {
            TaskResult.Error(error, message)
        } else {
            // Success requires non-null data; a null payload here throws NullPointerException.
            TaskResult.Success(data!!)
        }
    }

    /**
     * Whenever ErrorCode.valueOf yields null, the error becomes SOMETHING_WENT_WRONG.
     */
    val error: ErrorCode
        get() = ErrorCode.valueOf(errorCode) ?: ErrorCode.SOMETHING_WENT_WRONG

    val httpStatus: HttpStatus
        get() = HttpStatus.valueOf(status)
}
