/*
 * Wraps the pending intent for the phone-number hint in an IntentSenderRequest and starts it
 * through the fragment's phoneHintLauncher, logging errors instead of rethrowing them.
 */
package unnamed

import android.app.PendingIntent
import android.util.Log

import androidx.activity.result.IntentSenderRequest

import `in`.co.caltazo.caltazo.authentication.fragments.AuthenticationEntryFragment

internal class PhoneHintResultHandler(
    private val fragment: AuthenticationEntryFragment
) : (PendingIntent?) -> Unit {
    override fun invoke(pendingIntent: PendingIntent?) {
        // Launch the phone hint picker.
        try {
            // A null pending intent throws at the !! and lands in the catch below, so nothing is
            // launched.
            fragment.phoneHintLauncher.launch(
                IntentSenderRequest.Builder(pendingIntent!!).build()
            )
        } catch (throwable: Throwable) {
            Log.e(
                fragment.TAG,
                "tryGooglePhoneHint: onSuccessListener: error",
                throwable
            )
        }
    }
}
