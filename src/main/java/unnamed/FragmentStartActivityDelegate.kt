/*
 * Lets the login flow start activities through a wrapped fragment: launches and their request
 * codes go to the fragment, and the fragment's activity serves as context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import android.app.Activity
import android.content.Intent

import com.facebook.internal.FragmentWrapper
import com.facebook.login.StartActivityDelegate

internal class FragmentStartActivityDelegate(
    private val fragment: FragmentWrapper
) : StartActivityDelegate {
    /**
     * Read once at construction, not on each activityContext access.
     */
    private val activity = fragment.activity

    override val activityContext get() = activity

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        fragment.startActivityForResult(intent, requestCode)
    }
}
