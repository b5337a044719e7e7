/*
 * Fetches the active session and, on success only, publishes it and its user to the view model's
 * live data; error and loading results change nothing.
 */
package unnamed

import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

suspend fun SessionViewModel.loadSession() {
    when (val task = sessionRepository.getActiveSession()) {
        is TaskResult.Error -> {

        }
        is TaskResult.Loading -> {

        }
        is TaskResult.Success -> {
            activeSessionLiveData.value.value = task.data!!
            activeUserLiveData.value.value = activeSessionLiveData.value.value!!.user
        }
    }
}
