/*
 * This is the OK handler for a dialog. It asks the system for both location permissions on behalf
 * of the fragment's host activity, and the answer reaches that activity's permission callback
 * under AuthenticationActivity.PERMISSION_REQUEST_CODE.
 */
package unnamed

import android.Manifest
import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import `in`.co.caltazo.caltazo.authenticationv2.ui.AuthenticationActivity
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.GetUserRegistrationDetailsFragment

/**
 * The missing location permission dialog's OK: asks for fine and coarse location.
 */
class MissingPermissionPositiveListener(private val fragment: GetUserRegistrationDetailsFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // requireActivity throws if the fragment is no longer attached, so the click must come
        // while the fragment is attached.
        ActivityCompat.requestPermissions(
            fragment.requireActivity(),
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            AuthenticationActivity.PERMISSION_REQUEST_CODE
        )
    }
}
