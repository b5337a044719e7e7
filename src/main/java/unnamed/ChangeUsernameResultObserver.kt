/*
 * Observes the username-change task for ChangeUserNameActivity. Every non-null state first settles
 * the progress dialog. Only a Success whose data is exactly true passes the new name on; a Success
 * carrying false or any other data is shown as a generic error.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.settings.ChangeUserNameActivity

/**
 * Reacts to the username change request: progress while loading, the error dialog on failure,
 * and on success hands the submitted name (the field's text without its "@") to the screen.
 */
class ChangeUsernameResultObserver(private val activity: ChangeUserNameActivity) : (TaskResult<*>?) -> Unit {
    override fun invoke(t: TaskResult<*>?) {
        when (t) {
            is TaskResult.Error -> {
                activity.dismissProgressDialog()
                activity.handleErrorAndShowDialog(t.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
            }
            is TaskResult.Loading -> activity.showProgressDialog()
            is TaskResult.Success -> {
                activity.dismissProgressDialog()
                // Success carries whether the server changed the name.
                if (t.data == true) {
                    // The name is read back from the edit text at the moment of success. For
                    // example, "@runner" is passed as "runner", and a name without "@" passes
                    // unchanged.
                    activity.postChangeUsernameSuccess(activity.binding.editTextUsername.text.toString().removePrefix("@"))
                } else {
                    activity.handleErrorAndShowDialog(ErrorCode.SOMETHING_WENT_WRONG)
                }
            }
            null -> {}
        }
    }
}
