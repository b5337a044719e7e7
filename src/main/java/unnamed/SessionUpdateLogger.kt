/*
 * Logs a fixed debug message under UserProfileActivity's tag and ignores the Boolean it receives.
 */
package unnamed

import android.util.Log
import `in`.co.caltazo.caltazo.ui.userprofile.UserProfileActivity

internal val SessionUpdateLogger: (Boolean) -> Unit = {
    Log.d(UserProfileActivity.TAG, "onUploadSuccess: session updated")
}
