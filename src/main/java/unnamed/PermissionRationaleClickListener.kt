/*
 * Requests the permissions that are still denied when the rationale dialog on the sign-in screen
 * is confirmed.
 */
package unnamed

import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import `in`.co.caltazo.caltazo.authenticationv2.ui.AuthenticationActivity

/**
 * The permissions dialog's OK on the sign-in screen: asks for the permissions not granted yet.
 */
class PermissionRationaleClickListener(
    private val activity: AuthenticationActivity,
    private val deniedPermissions: List<String>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The grant result comes back to the activity's onRequestPermissionsResult under
        // PERMISSION_REQUEST_CODE; the dialog and which-button arguments play no part.
        ActivityCompat.requestPermissions(
            activity, deniedPermissions.toTypedArray(), AuthenticationActivity.PERMISSION_REQUEST_CODE
        )
    }
}
