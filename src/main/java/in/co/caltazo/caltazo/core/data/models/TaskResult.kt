package `in`.co.caltazo.caltazo.core.data.models

import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode

/**
 * Success sets only data, Error only errorCode and message, and Loading sets none.
 */
sealed class TaskResult<T>(val data: T? = null, val errorCode: ErrorCode? = null, val message: String? = null) {
    class Success<T>(data: T) : TaskResult<T>(data)
    class Error<T>(errorCode: ErrorCode, message: String) : TaskResult<T>(errorCode = errorCode, message = message)
    class Loading<T>() : TaskResult<T>()
}
