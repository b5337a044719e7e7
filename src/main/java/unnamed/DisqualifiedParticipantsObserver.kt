/*
 * Maps each TaskResult state to the activity's dialogs: Loading shows the progress dialog with
 * false, Success dismisses it, and Error dismisses it before showing the error dialog.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.BaseActivity
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

/**
 * Mirrors a request's state on its screen: the progress dialog while it runs, the error dialog when
 * it fails.
 */
class DisqualifiedParticipantsObserver(private val activity: BaseActivity, private val kind: Int) :
    Observer<TaskResult<*>> {
    override fun onChanged(value: TaskResult<*>) {
        when (value) {
            is TaskResult.Loading -> activity.showProgressDialog(false)
            is TaskResult.Error -> {
                activity.dismissProgressDialog()
                // A missing error code becomes SOMETHING_WENT_WRONG, so the handler always gets a
                // code.
                activity.handleErrorAndShowDialog(value.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
            }
            is TaskResult.Success -> activity.dismissProgressDialog()
        }
    }
}
