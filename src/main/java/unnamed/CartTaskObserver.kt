/*
 * Drives the cart screen's progress dialog from each task result: Loading shows it, and Success
 * and Error dismiss it. An Error may then go on to the activity's error dialog.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.payments.CartActivity

internal class CartTaskObserver(private val activity: CartActivity) : (TaskResult<*>) -> Unit {
    override fun invoke(it: TaskResult<*>){
        // A result that is none of these three subtypes matches no branch and leaves the dialog
        // untouched.
        if(it is TaskResult.Success) {
            activity.dismissProgressDialog()
        } else if(it is TaskResult.Error) {
            activity.dismissProgressDialog()
            // A null code, USER_ALREADY_REGISTERED and AUTHENTICATION_TOKEN_REQUIRED close the progress dialog
            // silently; every other code reaches handleErrorAndShowDialog.
            when(it.errorCode) {
                null
                , ErrorCode.USER_ALREADY_REGISTERED
                , ErrorCode.AUTHENTICATION_TOKEN_REQUIRED -> {}
                else -> activity.handleErrorAndShowDialog(it.errorCode)
            }
        } else if(it is TaskResult.Loading){
            activity.showProgressDialog()
        }
    }
}
