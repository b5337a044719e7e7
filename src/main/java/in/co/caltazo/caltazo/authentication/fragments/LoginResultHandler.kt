/*
 * Maps the error code from a login call to the next step. No error goes to the main activity.
 * USER_NOT_FOUND goes to the basic-details screen. Any other code is logged and switches the entry
 * screen to OTP login.
 */
package `in`.co.caltazo.caltazo.authentication.fragments

import android.util.Log
import `in`.co.caltazo.caltazo.authentication.NavigationCommand
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode

/**
 * Handle navigation based on [ErrorCode] received from login API.
 */
@Suppress("FunctionName")
class LoginResultHandler(private val fragment: AuthenticationEntryFragment): (ErrorCode?) -> Unit {
    override fun invoke(it: ErrorCode?) {
        when(it) {
            ErrorCode.USER_NOT_FOUND -> {
                fragment.handleNavigation(
                    NavigationCommand.ToDirection(
                        AuthenticationEntryFragmentDirections
                            .actionAuthEntryFragmentToEnterBasicDetails()
                    )
                )
            }
            // A null code means login succeeded, so the user goes straight into the app.
            null -> {
                fragment.handleNavigation(
                    NavigationCommand.ToDirection(
                        AuthenticationEntryFragmentDirections
                            .actionAuthEntryFragmentToMainActivity()
                    )
                )
            }
            else -> {
                Log.d(fragment.TAG,
                    "onSuccess: login failed. " +
                            "error code = $it")

                // After a failed Truecaller login, for example, this switches the user to phone
                // OTP so they can try another way, and no navigation happens.
                with(fragment.viewModel.authEntryUiState) {
                    authMethod = AuthenticationEntryFragment.UiState.AuthMethod.OTP
                }
            }
        }
    }
}
