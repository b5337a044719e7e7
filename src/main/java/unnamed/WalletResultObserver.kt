/*
 * Reacts to wallet task results, delivered wrapped in Once, by updating WalletActivity's progress
 * and error dialogs. Loading shows the progress dialog, success hides it, and an error hides it
 * and then shows an error dialog. A null value, or null content from getContentIfNotHandled,
 * leaves the activity untouched.
 */
package unnamed

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.wallet.WalletActivity

class WalletResultObserver(private val activity: WalletActivity) : (Once<TaskResult<Any>>?) -> Unit {
    override fun invoke(value: Once<TaskResult<Any>>?) {
        val result = value?.getContentIfNotHandled()
        result?.let {
            when(it) {
                is TaskResult.Error<*> -> {
                    activity.dismissProgressDialog()
                    // KYC_NOT_FOUND gets a dialog with the complete_kyc message and a
                    // SwitchClickListener bound to the activity; every other error code goes to
                    // the single-argument handler.
                    if (it.errorCode == ErrorCode.KYC_NOT_FOUND) {
                        val message = this.activity.getString(R.string.complete_kyc)
                        activity.handleErrorAndShowDialog(
                            ErrorCode.KYC_NOT_FOUND,
                            true, message, false,
                            SwitchClickListener(activity, 27))
                    } else {
                        activity.handleErrorAndShowDialog(it.errorCode!!)
                    }
                }
                is TaskResult.Loading<*> -> {
                    // false is passed here, whereas the web view client's page start passes true.
                    activity.showProgressDialog(false)
                }
                is TaskResult.Success<*> -> {
                    activity.dismissProgressDialog()
                }
            }
        }
    }
}
