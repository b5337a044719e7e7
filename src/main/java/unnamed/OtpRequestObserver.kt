/*
 * This class works both as a LiveData Observer and as a plain function. It routes each result by
 * the owner's type: the v2 dialog goes to OtpRequestResult, and the other
 * OtpVerificationDialogFragment goes to OtpResultObserver.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.authentication.OtpVerificationDialogFragment
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

/**
 * Result of an OTP request on the OTP dialog: progress while it runs, the error dialog when it
 * fails, and the request token kept (resend countdown restarted, submit enabled) when it is sent.
 */
class OtpRequestObserver(private val owner: Any, private val kind: Int = 0) :
    (TaskResult<String>) -> Unit, Observer<TaskResult<String>> {

    /**
     * invoke and onChanged share one path, so both uses behave the same.
     */
    override fun invoke(result: TaskResult<String>) {
        onChanged(result)
    }

    override fun onChanged(value: TaskResult<String>) {
        // Both fragment classes share a simple name, so the v2 class is written in full; any other
        // owner is ignored.
        when (owner) {
            is `in`.co.caltazo.caltazo.authenticationv2.ui.OtpVerificationDialogFragment -> OtpRequestResult(owner)(value)
            is OtpVerificationDialogFragment -> OtpResultObserver(owner)(value)
        }
    }
}
