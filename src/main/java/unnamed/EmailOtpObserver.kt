/*
 * Passes each resend result to a new OtpResultObserver for the same fragment, so an email resend
 * follows the same path as the first request.
 */
package unnamed

import `in`.co.caltazo.caltazo.authentication.OtpVerificationDialogFragment
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

/**
 * Result of resending an email OTP: handled as a fresh request (new token, countdown restarted).
 */
class EmailOtpObserver(private val fragment: OtpVerificationDialogFragment) : (TaskResult<String>) -> Unit {
    override fun invoke(result: TaskResult<String>) {
        OtpResultObserver(fragment)(result)
    }
}
