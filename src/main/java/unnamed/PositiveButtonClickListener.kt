/*
 * Wraps the positive button of the OTP dialog's error dialog.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.authenticationv2.ui.OtpVerificationDialogFragment

/**
 * The OTP dialog's error dialog positive button: runs the given action, then closes the error
 * dialog when asked to.
 */
class PositiveButtonClickListener(
    private val buttonClickListener: View.OnClickListener?,
    private val dismissOnClick: Boolean,
    private val fragment: OtpVerificationDialogFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The caller's action, if any, runs first while the error dialog is still shown. With a
        // null action the button only dismisses, and with dismissOnClick false it only runs the
        // action.
        buttonClickListener?.onClick(v)
        if (dismissOnClick) fragment.dismissExceptionDialog()
    }
}
