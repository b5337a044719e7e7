/*
 * Handles asynchronous results for GetUserDetailsFragment, acting both as a completion listener
 * for a location lookup and as an activity result callback. onComplete turns a geocoded Address
 * into the app's own Address model and stores it in the user-details UI state, or shows a dialog
 * on failure. onActivityResult branches on the callback type: 1 is a permission result that can
 * start a location fetch, and any other value is a file picker result for the profile picture. T
 * is unchecked, and each branch casts the value to what it expects.
 */
package unnamed

import android.app.AlertDialog
import android.location.Address
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.fragments.GetUserDetailsFragment
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener

class UserDetailsCallbacks<T>(
    private val fragment: GetUserDetailsFragment,
    private val callbackType: Int
) : OnCompleteListener<T>, ActivityResultCallback<T> {
    override fun onComplete(p0: T?, p1: Throwable?) {
        val address = p0 as Address?
        if (fragment.isAdded) {
            if (p1 == null && address != null) {
                val userAddress = `in`.co.caltazo.caltazo.core.data.models.Address()
                // The city falls back to the sub-admin area. For example, a null locality with
                // subAdminArea "X" stores "X", and if both are null, null is stored.
                var city = address.locality
                if (city == null) {
                    city = address.subAdminArea
                }
                userAddress.city = city
                userAddress.state = address.adminArea
                userAddress.country = address.countryName
                fragment.authViewModel.userDetailsUiState.address.setValue(userAddress)
            } else {
                // This branch also runs when the address is null but there is no error; in that
                // case the logged throwable is null.
                Log.d(fragment.logTag, "updateUserLocation: error", p1)
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.fragment_authv2_setup_caltazo_account_missing_permission_title)
                    .setMessage(R.string.fragment_authv2_setup_caltazo_account_missing_permission_message)
                    .setPositiveButton(
                        fragment.getString(R.string.fragment_authv2_setup_caltazo_account_missing_permission_positive_button),
                        DocumentTypeClickListener(fragment, 2)
                    )
                    .show()
            }
        }
    }

    override fun onActivityResult(p0: T) {
        when (callbackType) {
            1 -> {
                // Location is fetched only when both location permissions were granted
                @Suppress("UNCHECKED_CAST")
                val permissions = p0 as Map<String, Boolean>
                // Comparing with true treats a missing key as a denial, so granting only coarse
                // location fetches nothing.
                if (permissions["android.permission.ACCESS_COARSE_LOCATION"] == true &&
                    permissions["android.permission.ACCESS_FINE_LOCATION"] == true
                ) {
                    fragment.fetchCurrentLocation()
                }
            }
            else -> {
                val response = p0 as FilePickerActivity.PickResponse?
                if (response == null) {
                    // A null response, such as when nothing was picked, shows a toast and leaves
                    // the state unchanged.
                    Toast.makeText(fragment.context, R.string.could_not_pick_file, Toast.LENGTH_SHORT).show()
                } else {
                    // The new pick is stored first, and deleteProfilePicIfExists runs after it.
                    fragment.authViewModel.userDetailsUiState.dpPickResponse.setValue(response)
                    fragment.authViewModel.userDetailsUiState.deleteProfilePicIfExists()
                }
            }
        }
    }
}
