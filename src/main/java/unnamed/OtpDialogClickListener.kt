/*
 * Handles clicks for an OTP verification dialog fragment, with kind choosing the action:
 * contacting support, resending the OTP, dismissing the dialog, dismissing its exception dialog,
 * or verifying the OTP. Kind 0 calls requireContext, which throws if the fragment is not attached.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.authentication.OtpVerificationDialogFragment
import `in`.co.caltazo.caltazo.util.IntentUtils

class OtpDialogClickListener(@JvmField val fragment: OtpVerificationDialogFragment, @JvmField val kind: Int) : View.OnClickListener {
    public override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                IntentUtils.startContactSupportIntent(context, fragment.getScreenClass(), null)
            }
            1 -> {
                val otpVerificationDialogFragment = fragment
                val fragmentMode = otpVerificationDialogFragment.fragmentMode
                // The resend goes to the email or phone retry according to fragmentMode, and any
                // other mode does nothing; requestToken must be non-null or !! throws.
                if (fragmentMode === OtpVerificationDialogFragment.FragmentMode.EMAIL_OTP) {
                    // Observing with viewLifecycleOwner drops the observer once the fragment's
                    // view is destroyed.
                    otpVerificationDialogFragment.viewModel.retryEmailOtpRequest(otpVerificationDialogFragment.requestToken!!).observe(otpVerificationDialogFragment.viewLifecycleOwner, LiveDataObserver(5, EmailOtpObserver(otpVerificationDialogFragment)))
                } else if (fragmentMode === OtpVerificationDialogFragment.FragmentMode.PHONE_OTP) {
                    otpVerificationDialogFragment.viewModel.retryPhoneOtpRequest(otpVerificationDialogFragment.requestToken!!).observe(otpVerificationDialogFragment.viewLifecycleOwner, LiveDataObserver(5, PhoneOtpObserver(otpVerificationDialogFragment)))
                }
            }
            2 -> {
                fragment.dismissAllowingStateLoss()
            }
            3 -> {
                fragment.dismissExceptionDialog()
            }
            4 -> {
                fragment.verifyOtpRequest()
            }
            else -> {
                fragment.verifyOtpRequest()
            }
        }
    }
}
