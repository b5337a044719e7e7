/*
 * Turns the phone-number hint picker's result into text in the registration fragment's phone
 * field, reading the number through the Identity sign-in client.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.identity.Identity
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.GetUserRegistrationDetailsFragment

/**
 * The registration screen's phone number hint result, under the name the screen gives it: the
 * picked number goes into the phone field.
 */
fun SearchErrorListener(fragment: GetUserRegistrationDetailsFragment) = ActivityResultCallback<ActivityResult> { result ->
    if (result.resultCode != Activity.RESULT_OK || fragment.binding == null) return@ActivityResultCallback
    // getPhoneNumberFromIntent throws an ApiException when the intent carries no number. In that
    // case the callback returns without touching the field.
    val phoneNumber = try {
        Identity.getSignInClient(fragment.requireActivity()).getPhoneNumberFromIntent(result.data)
    } catch (e: Exception) {
        return@ActivityResultCallback
    }
    // The hint carries the dial code; the field holds the national number.
    fragment.binding!!.inputPhone.setText(phoneNumber.removePrefix(fragment.viewModel.registrationRequest.country!!.dialCodeWPlus))
}
