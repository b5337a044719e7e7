/*
 * Reacts to the OTP dialog during a primary email change by driving the activity's shared view
 * model. On success it passes the verification token and the email captured at construction to
 * changeUserPrimaryEmail, then marks the operation state OTP_VERIFIED; the failure callback does
 * nothing.
 */
package `in`.co.caltazo.caltazo.settings

import android.content.DialogInterface
import `in`.co.caltazo.caltazo.authentication.OtpVerificationDialogFragment
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode

class ChangeEmailOtpVerificationListener(
    private val activity: ChangePrimaryEmailActivity,
    private val newEmail: String
) :
    OtpVerificationDialogFragment.OtpVerificationListener {
    override fun onOtpVerified(token: String) {
        activity.sharedViewModel.changeUserPrimaryEmail(
            emailVerificationToken = token,
            newEmailAddress = newEmail
        )
        activity.sharedViewModel.setCredentialOperationState(
            SharedChangeCredentialsViewModel.ChangeCredentialOperationState.OTP_VERIFIED
        )
    }

    override fun onOtpVerifiedFailed(
        errorCode: ErrorCode,
        errorMessage: String,
        dialog: DialogInterface
    ) {
        // unused
    }
}
