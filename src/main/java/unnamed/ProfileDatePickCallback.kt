/*
 * Stores the date chosen in the single picker in the dialog's dateOfBirth state, replacing any
 * earlier date. The callback keeps nothing itself.
 */
package unnamed

import `in`.co.caltazo.caltazo.ui.picker.SinglePickListener
import `in`.co.caltazo.caltazo.ui.userprofile.ProfileUpdateDialog
import java.util.Date

/**
 * The profile form's date-of-birth picker: the picked date lands in the form's state.
 */
class ProfileDatePickCallback(private val dialog: ProfileUpdateDialog) : SinglePickListener<Date> {
    override fun onPick(item: Date) {
        dialog.profileState.dateOfBirth.value = item
    }
}
