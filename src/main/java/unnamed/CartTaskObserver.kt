package unnamed

import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.payments.CartActivity

/**
 * Any other TaskResult subtype is ignored.
 */
internal class CartTaskObserver(private val activity: CartActivity) : (TaskResult<*>) -> Unit {
    override fun invoke(it: TaskResult<*>){
        if(it is TaskResult.Success) {
            activity.dismissProgressDialog()
        } else if(it is TaskResult.Error) {
            activity.dismissProgressDialog()
            // A null code, ALREADY_REGISTERED and AUTHENTICATION_FAILED close the progress dialog
            // silently; every other code reaches handleErrorAndShowDialog.
            when(it.errorCode) {
                null
                , ErrorCode.ALREADY_REGISTERED
                , ErrorCode.AUTHENTICATION_FAILED -> {}
                else -> activity.handleErrorAndShowDialog(it.errorCode)
            }
        } else if(it is TaskResult.Loading){
            activity.showProgressDialog()
        }
    }
}
