/*
 * Wraps a server reply with its status, optional error code, payload and message, and turns it
 * into a TaskResult based on the HTTP status.
 */
package `in`.co.caltazo.caltazo.core.data.models

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.enums.HttpStatus

class ApiResponse<T>(
    @SerializedName("status")
    val status: Int,
    @SerializedName("errorCode")
    val errorCode: Int?,
    @SerializedName("data")
    val data: T?,
    @SerializedName("message")
    val message: String
) {

    /**
     * Falls back to SOMETHING_WENT_WRONG when the code maps to no ErrorCode.
     */
    val error: ErrorCode
        get() = ErrorCode.valueOf(errorCode) ?: ErrorCode.SOMETHING_WENT_WRONG

    val httpStatus: HttpStatus
        get() = HttpStatus.valueOf(status)

    fun toTaskResult(): TaskResult<T> {
        return if (httpStatus.isError()) {
            TaskResult.Error(error, message)
        } else {
            // A success reply with null data throws here.
            TaskResult.Success(data!!)
        }
    }

}
