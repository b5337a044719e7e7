/*
 * Click handler for the location field's end icon. It starts a new current-address lookup on the
 * registration fragment.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.GetUserRegistrationDetailsFragment

/**
 * The location field's end icon: looks the current address up again.
 */
class LocationPickerEndIconListener(private val fragment: GetUserRegistrationDetailsFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The result comes back through the fragment's own lookup callback, not here.
        fragment.fetchCurrentAddress()
    }
}
