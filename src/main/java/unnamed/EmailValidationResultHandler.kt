package unnamed

import `in`.co.caltazo.caltazo.authentication.OtpVerificationDialogFragment
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.validation.EmailValidationResponse
import `in`.co.caltazo.caltazo.settings.ChangePrimaryEmailActivity
import `in`.co.caltazo.caltazo.settings.VerifyEmailOtpListener

/**
 * Handles the result of the email validation operation.
 *
 * This lambda function processes the result of the email validation operation and updates the UI accordingly.
 * It handles different states of the operation such as loading, success, and error, and invokes the appropriate
 * actions on the activity.
 *
 * @param activity The activity on which the result should be handled.
 * @param email The email address being validated.
 */

class EmailValidationResultHandler(
    val activity: ChangePrimaryEmailActivity,
    val email: String
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // A null or non-TaskResult value makes this cast throw.
        result as TaskResult<Any?>

        when (result) {
            is TaskResult.Error<*> -> {
                // The progress dialog is closed before any error dialog appears.
                activity.dismissProgressDialog()
                val screenClass = activity.getScreenClass()
                Logging.log("validateEmail: [ERROR] ", result.errorCode, " && ", result.message, screenClass)
                // errorCode must be non-null here; a null throws after the log line is written.
                activity.handleErrorAndShowDialog(result.errorCode!!)
            }

            is TaskResult.Loading<*> -> {
                activity.showProgressDialog(false)
            }

            is TaskResult.Success<*> -> {
                activity.dismissProgressDialog()
                // data must be a non-null EmailValidationResponse, or this throws.
                val emailValidationResponse = result.data!! as EmailValidationResponse

                // Only a valid response opens the OTP dialog. An invalid one shows
                // EMAIL_ADDRESS_INVALID.
                if (emailValidationResponse.isValid) {
                    val dialog = OtpVerificationDialogFragment.newInstance(
                        email, VerifyEmailOtpListener(
                            activity,
                            email
                        )
                    )
                    dialog.show(activity.supportFragmentManager, null)
                } else {
                    activity.handleErrorAndShowDialog(ErrorCode.EMAIL_ADDRESS_INVALID)
                }
            }

            else -> Unit
        }
    }
}
