/*
 * Drives the referral screen's dialogs from a one-shot task result. Loading shows the progress
 * dialog and success hides it. An error hides it first and then shows an error dialog.
 */
package unnamed

import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.referral.ReferralActivity

class ReferralErrorHandler(val activity: ReferralActivity) :
        Function1<Once<TaskResult<*>>?, Unit> {
    override fun invoke(taskResultOnce: Once<TaskResult<*>>?) {
        // A null wrapper or null content does nothing.
        taskResultOnce?.getContentIfNotHandled()?.let { taskResult ->
            when (taskResult) {
                is TaskResult.Error<*> -> {
                    activity.dismissProgressDialog()
                    // A missing error code falls back to SOMETHING_WENT_WRONG.
                    activity.handleErrorAndShowDialog(
                            taskResult.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG
                    )
                }
                is TaskResult.Loading<*> -> activity.showProgressDialog()
                is TaskResult.Success<*> -> activity.dismissProgressDialog()
            }
        }
    }
}
