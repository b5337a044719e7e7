/*
 * Copies each change of the box into the registration request held by the fragment's view model,
 * so the request always matches the box's current state.
 */
package unnamed

import android.widget.CompoundButton
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.GetUserRegistrationDetailsFragment

/**
 * The registration form's WhatsApp updates box.
 */
class ConnectOnWaCheckedListener(private val fragment: GetUserRegistrationDetailsFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.registrationRequest.sendUpdatesOnWhatsApp = isChecked
    }
}
