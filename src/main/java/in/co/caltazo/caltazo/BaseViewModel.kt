/*
 * Keeps one shared request-state stream for view models. Each setter wraps a TaskResult in Once,
 * publishes it and returns the same result so callers can use it inline.
 */
package `in`.co.caltazo.caltazo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

abstract class BaseViewModel: ViewModel() {
    /**
     * Starts as null, so observers get no state until a setter runs. Only this class writes it,
     * and others read it through requestStateMonitor.
     */
    private val mutableRequestState = MutableLiveData<Once<TaskResult<Any>>?>(null)
    val requestStateMonitor: LiveData<Once<TaskResult<Any>>?> = mutableRequestState

    /**
     * Assigning LiveData.value must happen on the main thread, and the same holds for the other
     * two setters.
     */
    fun setRequestState(taskResult: TaskResult<Any>): TaskResult<Any> {
        mutableRequestState.value = Once(taskResult)
        return taskResult
    }

    fun setRequestStateToEmptySuccess(): TaskResult.Success<Unit> {
        mutableRequestState.value = Once(AppConfiguration.EmptySuccessTaskResult)
        return AppConfiguration.EmptySuccessTaskResult
    }

    fun setRequestStateToLoading(): TaskResult.Loading<Any> {
        mutableRequestState.value = Once(AppConfiguration.LoadingTaskResult)
        return AppConfiguration.LoadingTaskResult
    }
}
