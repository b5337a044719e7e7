/*
 * Turns each TaskResult into one callback; subclasses must implement onSuccess, while onError and
 * onLoading do nothing unless overridden, and owner stays available to them.
 */
package `in`.co.caltazo.caltazo.challenges.dialog

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

/**
 * Observer of one request made for [owner]: a success hands its data to onSuccess, a failure its
 * code and message to onError; loading is passed to onLoading.
 */
abstract class ResultHandler<T, O>(protected val owner: O) : Observer<TaskResult<T>> {

    override fun onChanged(value: TaskResult<T>) {
        // A Success whose data is null throws NullPointerException instead of reaching onSuccess.
        when (value) {
            is TaskResult.Success -> onSuccess(value.data!!)
            is TaskResult.Error -> onError(value.errorCode, value.message)
            is TaskResult.Loading -> onLoading()
        }
    }

    abstract fun onSuccess(data: T)

    open fun onError(errorCode: ErrorCode?, message: String?) {}

    open fun onLoading() {}
}
