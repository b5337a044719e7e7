/*
 * Handles the callbacks of ProfileUpdateDialog: the location permission result, the address lookup
 * result, the picked date of birth and the toolbar submit action. Permission and pick results feed
 * values into dialog.profileState, and the submit action reads those values back together with the
 * name and bio fields, checks them and hands them to the submit listener. The date and location
 * must therefore be set through onPick and onComplete before a submit can pass.
 */
package unnamed

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.location.Address
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.dto.UpdateProfileDTO
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.ui.picker.SinglePickListener
import `in`.co.caltazo.caltazo.ui.userprofile.ProfileUpdateDialog
import java.util.Date

class ProfileUpdateCallbacks(val dialog: ProfileUpdateDialog) :
    ActivityResultCallback<Map<String, Boolean>>, Toolbar.OnMenuItemClickListener,
    OnCompleteListener<Address?>, SinglePickListener<Date> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // Location is requested only when both coarse and fine permissions are granted; a denied
        // or absent entry compares unequal to true.
        if (result[Manifest.permission.ACCESS_COARSE_LOCATION] == true && result[Manifest.permission.ACCESS_FINE_LOCATION] == true) dialog.requestLocation()
    }

    override fun onComplete(result: Address?, exception: Throwable?) {
        // Results that arrive after the dialog is no longer added are dropped, since the handling
        // below needs its context.
        if (dialog.isAdded) {
            // A missing address is treated like a failure; the alert's button opens this app's
            // details page in system settings.
            if (exception != null || result == null) {
                Log.d(ProfileUpdateDialog.TAG, "onPickLocationClick: error", exception)
                AlertDialog.Builder(dialog.requireContext())
                    .setTitle(R.string.fragment_authv2_setup_caltazo_account_missing_permission_title)
                    .setMessage(R.string.fragment_authv2_setup_caltazo_account_missing_permission_message)
                    .setPositiveButton(
                        dialog.getString(R.string.fragment_authv2_setup_caltazo_account_missing_permission_positive_button)
                    ) { _, _ ->
                        dialog.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                                    "package", dialog.requireContext().packageName,
                                    null
                                )
                            )
                        )
                    }.show()
            } else {
                val address = `in`.co.caltazo.caltazo.core.data.models.Address()
                // City falls back to the sub-admin area when the locality is null, so an address
                // with only a sub-admin area still yields a city.
                address.city = result.locality ?: result.subAdminArea
                address.state = result.adminArea
                address.country = result.countryName
                dialog.profileState.location.value = address
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.ac_submit) {
            with(dialog.profileState) {
                name.value = dialog.binding!!.editTextFullName.text?.trim().toString()
                bio.value = dialog.binding!!.editTextBio.text?.trim().toString()

                // Checks run in order and only the first missing field is reported; the dialog
                // then stays open and nothing is submitted.
                if (name.value.isNullOrBlank()) {
                    Toast.makeText(
                        dialog.requireContext(),
                        dialog.getString(R.string.please_enter_your_full_name),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (bio.value.isNullOrBlank()) {
                    Toast.makeText(
                        dialog.requireContext(),
                        dialog.getString(R.string.please_write_a_bio),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (dateOfBirth.value == null) {
                    Toast.makeText(
                        dialog.requireContext(),
                        dialog.getString(R.string.please_choose_your_date_of_birth),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (gender.value == null) {
                    Toast.makeText(
                        dialog.requireContext(),
                        dialog.getString(R.string.please_choose_your_gender),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (location.value == null) {
                    Toast.makeText(
                        dialog.requireContext(),
                        dialog.getString(R.string.please_pick_your_location),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // With no submit listener set nothing is delivered, yet the dialog is still
                    // dismissed.
                    dialog.submitListener?.onProfileUpdateDataSubmit(
                        UpdateProfileDTO(
                            name.value,
                            bio.value,
                            gender.value,
                            dateOfBirth.value,
                            null,
                            location.value,
                            null,
                            null
                        )
                    )
                    dialog.dismissAllowingStateLoss()
                }
            }
            // The submit item is always reported as handled, even when validation fails; other
            // items return false.
            return true
        } else return false
    }

    /**
     * The picked date is what the submit check later reads as the date of birth.
     */
    override fun onPick(item: Date) {
        dialog.profileState.dateOfBirth.value = item
    }
}
