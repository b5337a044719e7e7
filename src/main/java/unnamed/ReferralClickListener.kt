/*
 * Serves as the click handler for three referral-screen actions chosen by mode: submitting an
 * entered code, copying the user's own code, and sharing a referral link. A submission shows an
 * invalid-code toast instead when the field is null or shorter than six characters.
 */
package unnamed

import android.view.Gravity
import android.view.View

import `in`.co.caltazo.fancytoast.FancyToast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.referral.ReferralActivity
import `in`.co.caltazo.caltazo.util.ClipboardUtils
import `in`.co.caltazo.caltazo.util.DeepLinkUtil
import `in`.co.caltazo.caltazo.util.IntentUtils

class ReferralClickListener(
    private val mode: Int,
    private val activity: ReferralActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val referralCodeText = activity.textInputEditTextReferralCode.text
                // length() counts the field's characters, so a five-character entry is rejected
                // and a six-character one is submitted.
                if (referralCodeText == null || activity.textInputEditTextReferralCode.length() < 6) {
                    FancyToast.createColorToast(
                        activity,
                        activity.getString(R.string.activity_referral_toast_title_invalid_code),
                        activity.getString(R.string.activity_referral_toast_msg_invalid_code),
                        FancyToast.Style.TOAST_INFO,
                        Gravity.CENTER,
                    )
                } else {
                    activity.submitReferral(activity.textInputEditTextReferralCode.text.toString())
                }
            }

            1 -> {
                // Copies the code under the referral label text; nothing is copied when the code
                // view has no text.
                if (activity.textViewReferralCode.text != null) {
                    ClipboardUtils.copyText(
                        activity,
                        activity.getString(R.string.activity_referral_label_txt),
                        activity.textViewReferralCode.text.toString(),
                    )
                }
            }

            else -> {
                // A null code becomes an empty string, so a link is still built and offered for
                // sharing.
                val rawCode = activity.textViewReferralCode.text?.toString().orEmpty()
                val referralShareIntent = IntentUtils.getReferralShareIntent(
                    activity,
                    DeepLinkUtil.getUserReferralLink(rawCode),
                )
                // Starting only when some app resolves the intent avoids
                // ActivityNotFoundException; a null intent is skipped as well.
                if (referralShareIntent?.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(referralShareIntent)
                }
            }
        }
    }
}
