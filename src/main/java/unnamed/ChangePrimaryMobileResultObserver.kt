/*
 * Turns task results from the primary mobile change flow into progress dialog updates and error
 * dialogs on the activity. A null result does nothing.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.settings.ChangePrimaryMobileActivity

class ChangePrimaryMobileResultObserver(private val activity: ChangePrimaryMobileActivity) : (TaskResult<*>?) -> Unit {
    override fun invoke(t: TaskResult<*>?) {
        val state = t
        state?.let {
            when (it) {
                is TaskResult.Error -> {
                    // The dialog is dismissed first, so if errorCode is null the !! below throws
                    // NullPointerException with the dialog already closed.
                    activity.dismissProgressDialog()
                    activity.handleErrorAndShowDialog(
                        it.errorCode!!
                    )
                }
                is TaskResult.Loading -> {
                    // Loading opens the progress dialog without arguments.
                    activity.showProgressDialog()
                }
                is TaskResult.Success -> {
                    activity.dismissProgressDialog()
                }
            }
        }
    }
}
