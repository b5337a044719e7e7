/*
 * Picks one message for a failed result, preferring the result's own message and falling back to
 * the code's enum constant name; if both are null, the result is null. The three functions return
 * the same value.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

/**
 * The message to hand on with a failed result: the server's own message, else the error code's
 * name.
 */
object ErrorMessages {
    fun forResult(errorCode: ErrorCode?, result: TaskResult<*>): String? = result.message ?: errorCode?.name

    fun getMessageForErrorResponse(errorCode: ErrorCode?, result: TaskResult<*>): String? = forResult(errorCode, result)

    operator fun get(errorCode: ErrorCode?, result: TaskResult<*>): String? = forResult(errorCode, result)
}
