/*
 * Relays the result of OTP verification from the dialog to the registration fragment's shared view
 * model.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui.fragments

import android.content.DialogInterface
import `in`.co.caltazo.caltazo.authenticationv2.ui.OtpVerificationDialogFragment
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode

class OtpVerificationCallback(val fragment: GetUserRegistrationDetailsFragment) :
    OtpVerificationDialogFragment.OtpVerificationListener {

    override fun onOtpVerified(token: String) {
        // The token is stored before registerUser so that the registration call can read it from
        // the request.
        fragment.viewModel.registrationRequest.mobileOtpVerificationToken = token
        fragment.viewModel.registerUser()
    }

    /**
     * Failure changes no state here.
     */
    override fun onOtpVerifiedFailed(errorCode: ErrorCode, errorMessage: String, dialog: DialogInterface) {}
}
