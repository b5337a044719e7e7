/*
 * Thin wrappers over ContextCompat and ActivityCompat. The checks only read the current grant
 * state and never prompt the user.
 */
package `in`.co.caltazo.caltazo.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * Returns true only when the check equals PERMISSION_GRANTED, so a permission not declared in
     * the manifest reads as denied.
     */
    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * One entry per permission, in the given order.
     */
    @JvmStatic
    fun arePermissionsGranted(context: Context, vararg permissions: String): BooleanArray =
        BooleanArray(permissions.size) { isPermissionGranted(context, permissions[it]) }

    /**
     * The answer arrives in the activity's onRequestPermissionsResult with [requestCode].
     */
    @JvmStatic
    fun requestPermissions(activity: Activity, requestCode: Int, vararg permissions: String) {
        // Results go to this activity's callback, not to any fragment inside it, so the activity
        // must handle requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
