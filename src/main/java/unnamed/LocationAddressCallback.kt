/*
 * Completion callback for the registration form's current-address lookup. A found address becomes
 * the registration request's address and is shown in the location field.
 */
package unnamed

import android.location.Address
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.GetUserRegistrationDetailsFragment
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener

/**
 * The device's current address for the registration form: it becomes the request's address and is
 * shown in the location field. A failed lookup leaves both as they were.
 */
class LocationAddressCallback(private val fragment: GetUserRegistrationDetailsFragment) :
    OnCompleteListener<Address?> {
    override fun onComplete(data: Address?, error: Throwable?) {
        // Success is judged only by data. A null address returns early, leaving the request and
        // the field unchanged.
        val address = data ?: return
        // Locality, admin area and country name fill the app's Address in that order, and
        // android.location.Address may return null for any of them.
        val requestAddress = `in`.co.caltazo.caltazo.core.data.models.Address(
            address.locality, address.adminArea, address.countryName
        )
        fragment.viewModel.registrationRequest.address = requestAddress
        // binding is nullable, so the field is written only while the view exists. The request's
        // address is set either way.
        fragment.binding?.inputLocation?.setText(requestAddress.formattedAddress)
    }
}
