/*
 * Handles the two buttons of the change-primary-mobile screen by kind. For kind 0, the number
 * typed in the new-mobile field is checked against PatternUtils.PHONE_WITHOUT_PLUS. A match opens
 * the OTP dialog for India with a ChangePrimaryMobileOtpListener that holds that number, and
 * anything else shows an error toast. Every other kind starts the contact-support intent, tagged
 * with this screen's name and the active session.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.fancytoast.FancyToast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.OtpVerificationDialogFragment
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.settings.ChangePrimaryMobileActivity
import `in`.co.caltazo.caltazo.settings.ChangePrimaryMobileOtpListener
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.PatternUtils

/** Kind 0 sends an OTP to the entered new mobile number, any other kind opens contact support. */
class ChangePrimaryMobileClickHandler(
    private val activity: ChangePrimaryMobileActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A field with no text gives null, which takes the error branch just like a
                // malformed number.
                val phone = activity.binding.newMobileEditText.text?.toString()
                if (phone != null && PatternUtils.PHONE_WITHOUT_PLUS.matcher(phone).matches()) {
                    // The same validated number goes to both the dialog and its listener.
                    OtpVerificationDialogFragment.newInstance(
                        Alpha3Country.IND, phone, ChangePrimaryMobileOtpListener(activity, phone)
                    ).show(activity.supportFragmentManager, null)
                } else {
                    activity.showColorToast(
                        null,
                        activity.getString(R.string.enter_a_valid_10_digit_mobile_number),
                        FancyToast.Style.TOAST_ERROR
                    )
                }
            }
            else -> IntentUtils.startContactSupportIntent(activity, "change_mobile_screen", activity.activeSession)
        }
    }
}
