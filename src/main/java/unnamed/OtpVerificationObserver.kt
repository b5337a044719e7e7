/*
 * Routes each email OTP verification result to the dialog. Loading shows the progress dialog.
 * Error and success dismiss it first; then an error is logged and passed to handleFailed, and
 * success data goes to handleSuccess.
 */
package unnamed

import android.util.Log

import `in`.co.caltazo.caltazo.authentication.OtpVerificationDialogFragment
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

class OtpVerificationObserver(private val verificationFragment: OtpVerificationDialogFragment) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val taskResult = result as TaskResult<*>
        if (taskResult is TaskResult.Error) {
            verificationFragment.dismissProgressDialog()
            Log.e(verificationFragment.getScreenClass(),
                "verifyEmailOtp: [ERROR errorCode=" + taskResult.errorCode + " and errorMessage=" + taskResult.message + "]")
            // Both errorCode and message must be non-null, or the call throws before handleFailed
            // runs.
            verificationFragment.handleFailed(taskResult.errorCode!!, taskResult.message!!)
        } else if (taskResult is TaskResult.Loading) {
            verificationFragment.showProgressDialog()
        } else if (taskResult is TaskResult.Success) {
            verificationFragment.dismissProgressDialog()
            val data = taskResult.data
            // Success data must be a non-null String, or this throws.
            verificationFragment.handleSuccess(data!! as String)
        }
    }
}
