/*
 * Turns each request state of the settings screen into UI: loading shows the progress dialog, an
 * error closes it and opens the error dialog, and success just closes it.
 */
package unnamed

import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.settings.SettingsActivity

/** Shows each request result of the settings screen once: progress, the error dialog, or neither. */
class RequestMonitorObserver(private val activity: SettingsActivity) : (Once<TaskResult<out Any>?>?) -> Unit {
    override fun invoke(once: Once<TaskResult<out Any>?>?) {
        // A null wrapper, or null returned by getContentIfNotHandled, reaches the null branch and
        // changes nothing.
        when (val result = once?.getContentIfNotHandled()) {
            is TaskResult.Loading -> activity.showProgressDialog()
            is TaskResult.Error -> {
                activity.dismissProgressDialog()
                // An error without a code falls back to SOMETHING_WENT_WRONG, so an error result
                // always opens a dialog.
                activity.handleErrorAndShowDialog(result.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
            }
            is TaskResult.Success -> activity.dismissProgressDialog()
            null -> {}
        }
    }
}
