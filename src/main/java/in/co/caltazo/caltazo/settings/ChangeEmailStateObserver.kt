/*
 * Reacts to each credential-operation state on the change-email screen, either by reconfiguring
 * its fields and submit button or by reporting a finished email change. The class is itself a
 * function of a nullable state, so it can be passed straight to an observe call. It keeps no state
 * of its own and works only through the activity's binding and listeners.
 */
package `in`.co.caltazo.caltazo.settings

import `in`.co.caltazo.fancytoast.FancyToast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.settings.SharedChangeCredentialsViewModel.ChangeCredentialOperationState

class ChangeEmailStateObserver(private val activity: ChangePrimaryEmailActivity): (ChangeCredentialOperationState?) -> Unit {
    override fun invoke(credentialOperationState: ChangeCredentialOperationState?) {
        when (credentialOperationState) {
            // After OTP verification the old address is locked, the new one is unlocked, and
            // submit is rewired to the verify-email step.
            ChangeCredentialOperationState.OTP_VERIFIED -> {
                activity.binding.oldEmail.isEnabled = false
                activity.binding.newEmail.isEnabled = true
                activity.binding.submit.setText(R.string.activity_change_email_button_request_otp)
                activity.binding.submit.setOnClickListener(activity.onVerifyEmailClickListener)
            }
            ChangeCredentialOperationState.INITIAL, ChangeCredentialOperationState.MOBILE_CHANGED -> {
                // nothing to update for these states
            }
            ChangeCredentialOperationState.EMAIL_CHANGED -> {
                activity.showColorToast(null, message = "Primary email changed to ${activity.binding.newEmail.text} successfully", style = FancyToast.Style.TOAST_SUCCESS)
                // Both the toast and this call read the same field text, and this `!!` throws if
                // that text is null.
                activity.postChangeEmailSuccess(newEmail = activity.binding.newEmail.text!!.toString())
            }
            // A null state crashes instead of being ignored.
            null -> throw IllegalStateException("credential operation state must not be null")
        }
    }
}
