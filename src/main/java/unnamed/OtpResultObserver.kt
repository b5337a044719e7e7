/*
 * Observer for the phone OTP request that turns each TaskResult stage into dialog actions on the
 * fragment.
 */
package unnamed

import android.util.Log
import `in`.co.caltazo.caltazo.authentication.OtpVerificationDialogFragment
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

fun OtpResultObserver(fragment: OtpVerificationDialogFragment): (TaskResult<String>) -> Unit = { taskResult ->
    when (taskResult) {
        is TaskResult.Error -> {
            fragment.dismissProgressDialog()
            Log.e(fragment.screenClass,
                "requestPhoneOtp: [ERROR errorCode=${taskResult.errorCode} and errorMessage=${taskResult.message}]")
            // The !! means an Error whose errorCode or message is null throws NullPointerException
            // here, after the progress dialog is gone and the log line written.
            fragment.handleFailed(taskResult.errorCode!!, taskResult.message!!)
        }
        is TaskResult.Loading -> {
            fragment.showProgressDialog()
        }
        is TaskResult.Success -> {
            fragment.dismissProgressDialog()
            fragment.updateRequestSend(taskResult.data!!)
            // A successful request installs a fresh submit click listener on the fragment's
            // button.
            fragment.viewBinding.buttonSubmit.setOnClickListener(OtpDialogClickListener(fragment, 5))
        }
    }
}
