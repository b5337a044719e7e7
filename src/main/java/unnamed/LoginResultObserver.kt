/*
 * Observer that passes every TaskResult, whatever its state, to the authentication activity.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.authentication.AuthenticationActivity
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

/**
 * Shows the login requests' state on the authentication screen: progress while one runs, the error
 * dialog when one fails.
 */
class LoginResultObserver(private val activity: AuthenticationActivity) : Observer<TaskResult<*>> {
    override fun onChanged(value: TaskResult<*>) {
        // What to show for each state is decided inside takeRequestStateSnapshot, not here.
        activity.takeRequestStateSnapshot(value)
    }
}
