/*
 * Drives an OTP verification dialog from a phone OTP result. Loading shows the progress dialog,
 * while error and success hide it and pass either the error code and message or the result string
 * to the fragment's handlers.
 */
package unnamed

import android.util.Log
import `in`.co.caltazo.caltazo.authentication.OtpVerificationDialogFragment
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

class OtpResultObserver2(private val context: OtpVerificationDialogFragment) : (TaskResult<String>?) -> Unit {
    override fun invoke(it: TaskResult<String>?) {

        if (it is TaskResult.Error) {
            context.dismissProgressDialog()
            Log.e(
                context.screenClass,
                "verifyPhoneOtp: [ERROR errorCode=" + it.errorCode + " and errorMessage=" + it.message + "]"
            )
            // A null error code or message throws here.
            context.handleFailed(it.errorCode!!, it.message!!)
        } else if (it is TaskResult.Loading) {
            context.showProgressDialog()
        } else if (it is TaskResult.Success) {
            context.dismissProgressDialog()
            context.handleSuccess(it.data!!)
        }
    }
}
