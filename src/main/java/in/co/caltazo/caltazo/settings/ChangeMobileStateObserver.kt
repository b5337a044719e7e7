/*
 * Does the same job as the email observer, for the change-mobile screen. Once an OTP is verified,
 * it locks the old number, unlocks the new one and rewires submit to the mobile verification
 * listener. On MOBILE_CHANGED it shows a toast and hands the new number to the activity, and it
 * ignores email states.
 */
package `in`.co.caltazo.caltazo.settings

import `in`.co.caltazo.fancytoast.FancyToast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.settings.SharedChangeCredentialsViewModel.ChangeCredentialOperationState

class ChangeMobileStateObserver(private val activity: ChangePrimaryMobileActivity) : (ChangeCredentialOperationState?) -> Unit {

    override fun invoke(credentialOperationState: ChangeCredentialOperationState?) {
        when (credentialOperationState) {

            ChangeCredentialOperationState.OTP_VERIFIED -> {
                activity.binding.oldMobile.isEnabled = false
                activity.binding.newMobileEditText.isEnabled = true
                activity.binding.submit.setText(R.string.activity_change_email_button_request_otp)
                activity.binding.submit.setOnClickListener(activity.onVerifyMobileClickListener)
            }

            ChangeCredentialOperationState.INITIAL, ChangeCredentialOperationState.EMAIL_CHANGED -> {
                // nothing to update for these states
            }

            ChangeCredentialOperationState.MOBILE_CHANGED -> {
                // The message and the next call read the same field text, and either `!!` throws
                // if that text is null.
                activity.showColorToast(null, message = "Primary mobile changed to ${activity.binding.newMobileEditText.text!!} successfully", style = FancyToast.Style.TOAST_SUCCESS)
                activity.postChangePhoneNumberSuccess(phone = activity.binding.newMobileEditText.text!!.toString())
            }

            // A null state is treated as an error and crashes rather than being skipped.
            null -> throw IllegalStateException("credential operation state must not be null")
        }
    }
}
