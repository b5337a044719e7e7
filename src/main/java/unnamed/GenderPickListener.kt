/*
 * Maps a tap in a two-item list to a Gender, stores it in the profile dialog's state and closes
 * the list.
 */
package unnamed

import android.content.DialogInterface
import `in`.co.caltazo.caltazo.core.data.enums.Gender
import `in`.co.caltazo.caltazo.ui.userprofile.ProfileUpdateDialog

/**
 * The profile form's gender list: position 0 is male and 1 is female, in the order the list shows
 * them. The pick lands in the form's state and the list closes.
 */
class GenderPickListener(private val dialog: ProfileUpdateDialog, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(listDialog: DialogInterface, which: Int) {
        // Only index 0 gives MALE; every other index, including a third item if one is added,
        // gives FEMALE.
        dialog.profileState.gender.value = if (which == 0) Gender.MALE else Gender.FEMALE
        listDialog.dismiss()
    }
}
