/*
 * Decides what happens after an OTP is verified, using the returned error code. An unknown user
 * gets their mobile number and OTP token saved into the entry UI state and goes to basic details.
 * A null code goes to the main activity. Other codes are only logged.
 */
package `in`.co.caltazo.caltazo.authentication.fragments

import android.util.Log
import `in`.co.caltazo.caltazo.authentication.NavigationCommand
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.extensions.isValidActivityContext

/**
 * Handle navigation when otp has been verified.
 */
@Suppress("FunctionName")
class OtpVerificationHandler(
    private val fragment: AuthenticationEntryFragment,
    private val mobileNumber: String,
    private val otpToken: String,
): (ErrorCode?) -> Unit {
    override fun invoke(errorCode: ErrorCode?) {
        // Does nothing when the fragment is detached or its context is not a valid activity
        // context, because navigating from a dead fragment would fail.
        if(fragment.isAdded && fragment.context?.isValidActivityContext() == true) {
            when (errorCode) {
                ErrorCode.USER_NOT_FOUND -> {
                    with(fragment.viewModel.authEntryUiState) {
                        authMethod = AuthenticationEntryFragment.UiState.AuthMethod.OTP
                        this.authMethod = AuthenticationEntryFragment.UiState.AuthMethod.OTP
                        // The verified number and token are copied into the shared entry state
                        // before navigating, so they remain available after this fragment is left.
                        this.mobileNumber = this@OtpVerificationHandler.mobileNumber
                        this.otpToken = this@OtpVerificationHandler.otpToken
                    }

                    fragment.handleNavigation(
                        NavigationCommand.ToDirection(
                            AuthenticationEntryFragmentDirections
                                .actionAuthEntryFragmentToEnterBasicDetails()
                        )
                    )
                }
                null -> {
                    fragment.handleNavigation(
                        NavigationCommand.ToDirection(
                            AuthenticationEntryFragmentDirections
                                .actionAuthEntryFragmentToMainActivity()
                        )
                    )
                }
                else -> {
                    // No state change or navigation happens here, so the user stays on the current
                    // screen.
                    Log.w(fragment.TAG, "onOtpVerified: login failed. error code = ${errorCode.code}")
                }
            }
        }
    }
}
