/*
 * Turns the PendingIntent of the phone number hint request into an IntentSenderRequest for the
 * registration fragment's launcher.
 */
package unnamed

import android.app.PendingIntent
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.OnSuccessListener
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.GetUserRegistrationDetailsFragment

/**
 * Opens the phone number hint picker once Google's sign-in client hands over its intent; the
 * registration screen's launcher receives the picked number.
 */
class PhoneHintSuccessListener(private val fragment: GetUserRegistrationDetailsFragment) :
    OnSuccessListener<PendingIntent> {
    override fun onSuccess(pendingIntent: PendingIntent) {
        // The launcher takes an IntentSenderRequest rather than the PendingIntent itself, so the
        // builder wraps it; the picker's result arrives in the launcher's callback.
        fragment.intentSenderLauncher.launch(IntentSenderRequest.Builder(pendingIntent).build())
    }
}
