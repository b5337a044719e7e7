/*
 * Copies each change of the box into the auth view model's user-details state, where it stays for
 * as long as that view model is alive.
 */
package unnamed

import android.widget.CompoundButton
import `in`.co.caltazo.caltazo.authentication.fragments.GetUserDetailsFragment

/**
 * The sign-up details' "updates on WhatsApp" check box: keeps the choice for the registration.
 */
class CheckedChangeListener2(private val fragment: GetUserDetailsFragment, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.authViewModel.userDetailsUiState.canSendUpdatesOnWhatsApp = isChecked
    }
}
