/*
 * Handles a Truecaller result. With no error, it stores the token as the resolution id and logs
 * in, and LoginResultHandler routes the outcome. With an error, the entry screen falls back to
 * OTP.
 */
package `in`.co.caltazo.caltazo.authentication.fragments

import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode

/**
 * Handle Truecaller login success via a resolutionId
 */
class TruecallerLoginHandler(
    private val fragment: AuthenticationEntryFragment
): (String?, ErrorCode?) -> Unit{
    override fun invoke(token: String?, errorCode: ErrorCode?) {
        if(errorCode == null){
            with(fragment.viewModel.authEntryUiState) {
                // First update the auth-method
                authMethod = AuthenticationEntryFragment.UiState.AuthMethod.TRUECALLER
                this.authMethod = AuthenticationEntryFragment.UiState.AuthMethod.TRUECALLER
                tcResolutionId = token
            }

            // token must be non-null whenever errorCode is null, because of the !! here.
            fragment.viewModel.loginUsingTruecaller(token!!, LoginResultHandler(fragment))
        } else {
            fragment.viewModel.authEntryUiState.authMethod =
                AuthenticationEntryFragment.UiState.AuthMethod.OTP
        }
    }
}
