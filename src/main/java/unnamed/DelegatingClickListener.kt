/*
 * Click listener that runs an optional delegate and then, if asked, dismisses the owner's
 * exception dialog.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.BaseActivity
import `in`.co.caltazo.caltazo.authentication.OtpVerificationDialogFragment

class DelegatingClickListener(
    private val delegate: View.OnClickListener?,
    private val dismissAfter: Boolean,
    private val owner: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kind 0 treats the owner as a BaseActivity and any other kind as an
        // OtpVerificationDialogFragment; the cast runs before the delegate, so a mismatched owner
        // throws ClassCastException and the delegate is never called.
        when (kind) {
            0 -> {
                val activity = owner as BaseActivity
                delegate?.onClick(v)
                if (dismissAfter) activity.dismissExceptionDialog()
            }
            else -> {
                val fragment = owner as OtpVerificationDialogFragment
                delegate?.onClick(v)
                if (dismissAfter) fragment.dismissExceptionDialog()
            }
        }
    }
}
