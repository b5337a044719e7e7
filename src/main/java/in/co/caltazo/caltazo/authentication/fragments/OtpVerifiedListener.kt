/*
 * Connects the OTP dialog to login. When the dialog reports a verified token and the entry
 * fragment is still added with a valid activity context, it asks the shared view model to log in
 * with the stored mobile number and token, passing an OtpVerificationHandler. Failure reports are
 * ignored here.
 */
package `in`.co.caltazo.caltazo.authentication.fragments

import android.content.DialogInterface
import `in`.co.caltazo.caltazo.authentication.OtpVerificationDialogFragment
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.extensions.isValidActivityContext

internal class OtpVerifiedListener(
    private val fragment: AuthenticationEntryFragment,
    private val mobileNumber: String
) : OtpVerificationDialogFragment.OtpVerificationListener {

    override fun onOtpVerified(token: String) {
        // Skips the login if the fragment detached before the dialog reported back.
        if (fragment.isAdded && fragment.context != null && fragment.context!!.isValidActivityContext()) {

            fragment.viewModel.loginUsingMobileAndOtpToken(
                mobileNumber = mobileNumber,
                otpToken = token,
                callback = OtpVerificationHandler(
                    fragment = fragment,
                    mobileNumber = mobileNumber,
                    otpToken = token
                )
            )
        }
    }

    override fun onOtpVerifiedFailed(errorCode: ErrorCode, errorMessage: String, dialog: DialogInterface) { /* no-op */ }
}
