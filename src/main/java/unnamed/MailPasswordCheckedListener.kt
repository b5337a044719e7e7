/*
 * Check-change handler for the copy-of-password box. It writes the checked state into whichever
 * request fits the hosting fragment.
 */
package unnamed

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import `in`.co.caltazo.caltazo.authenticationv2.ui.SharedAuthenticationViewModel
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.CreateNewPasswordFragment

/**
 * The "mail me a copy of the password" box: on the new password screen it sets the reset request's
 * flag, on the registration form the registration request's.
 */
class MailPasswordCheckedListener(private val fragment: Fragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // activityViewModels resolves to the host activity's shared view model. Creating the
        // delegate on each change still reaches the same instance the other auth fragments use.
        val viewModel by fragment.activityViewModels<SharedAuthenticationViewModel>()
        // Any fragment other than CreateNewPasswordFragment sets the registration request's flag.
        if (fragment is CreateNewPasswordFragment) {
            viewModel.passwordRequest.sendMeACopyOfPassword = isChecked
        } else {
            viewModel.registrationRequest.sendMeACopyOfPassword = isChecked
        }
    }
}
