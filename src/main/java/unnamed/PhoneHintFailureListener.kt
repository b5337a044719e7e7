/*
 * Logs a failed phone number hint request under the fragment's class name.
 */
package unnamed

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.GetUserRegistrationDetailsFragment

/**
 * No phone number hint is available: the number is typed by hand, so this only logs.
 */
class PhoneHintFailureListener(private val fragment: GetUserRegistrationDetailsFragment) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Nothing is shown to the user, and the exception goes to the log with its stack trace.
        Log.e(fragment.javaClass.simpleName, "phone number hint: ", e)
    }
}
