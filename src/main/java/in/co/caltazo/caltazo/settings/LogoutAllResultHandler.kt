/*
 * Reports the result of a log-out-all request in the settings fragment and, on success, restarts
 * the app through the intent from IntentUtils.
 */
package `in`.co.caltazo.caltazo.settings

import android.widget.Toast
import `in`.co.caltazo.caltazo.util.IntentUtils

class LogoutAllResultHandler(private val fragment: SettingsActivity.MyPreferenceFragment) : Function1<kotlin.Boolean, Unit> {
    override fun invoke(booleanValue: Boolean) {
        if (booleanValue) {
            Toast.makeText(fragment.requireContext(), "Successfully logged out all accounts", Toast.LENGTH_SHORT).show()
            val context = fragment.requireContext()
            // Nothing is started on failure; only a toast appears.
            fragment.startActivity(IntentUtils.getRestartAppIntent(context))
        } else Toast.makeText(fragment.requireContext(), "Unable to logout all accounts", Toast.LENGTH_SHORT).show()
    }

}
