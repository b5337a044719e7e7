/*
 * Reacts to one-shot task results on the user profile screen. It shows the progress dialog while
 * loading and hides it on Success or Error; on Error it also shows an error dialog.
 */
package unnamed

import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.ui.userprofile.UserProfileActivity

class UserProfileOnceObserver(private val activity: UserProfileActivity) : Function1<Once<TaskResult<*>>?, Unit> {
    override fun invoke(value: Once<TaskResult<*>>?) {
        if (value != null) {
            // A null wrapper, or a null from getContentIfNotHandled, leaves the screen unchanged.
            value.getContentIfNotHandled()?.let { value2 ->
                if (value2 is TaskResult.Error) {
                    activity.dismissProgressDialog()
                    // An Error without a code falls back to SOMETHING_WENT_WRONG, so every failure
                    // still reaches the error dialog.
                    activity.handleErrorAndShowDialog(value2.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
                } else if (value2 is TaskResult.Loading) {
                    activity.showProgressDialog()
                } else if (value2 is TaskResult.Success) {
                    activity.dismissProgressDialog()
                }
            }
        }
    }
}
