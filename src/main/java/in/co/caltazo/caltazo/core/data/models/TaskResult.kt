/*
 * Wraps the outcome of a task as one of three states: success with data, error with an optional
 * code and message, or loading with nothing set.
 */
package `in`.co.caltazo.caltazo.core.data.models

import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode

/**
 * Readers can get data, errorCode and message from any state without casting, and each subclass
 * fills in only its own fields.
 */
sealed class TaskResult<out T>(val data: T? = null, val errorCode: ErrorCode? = null, val message: String? = null) {
    class Success<T>(data: T) : TaskResult<T>(data)
    /**
     * The errorMessage argument is stored in the base class's message field.
     */
    class Error<T>(errorCode: ErrorCode? = null, errorMessage: String? = null) : TaskResult<T>(errorCode = errorCode, message = errorMessage)
    /**
     * Every field stays null in this state.
     */
    class Loading<T>() : TaskResult<T>()

    /**
     * For example, complete(null) gives an Error holding SOMETHING_WENT_WRONG and "no data", with
     * data null.
     */
    companion object {
        fun <T> loading(): TaskResult<T> = Loading()

        /**
         * Success when data is present, otherwise an error.
         */
        fun <T> complete(data: T?): TaskResult<T> = if (data != null) Success(data) else Error(ErrorCode.SOMETHING_WENT_WRONG, "no data")
    }
}
