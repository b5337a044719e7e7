/*
 * Handles clicks in the profile update dialog, using the action code chosen at construction. Codes
 * 0 and 1 dismiss the dialog, 2 opens a date picker, 3 offers a male or female choice, and any
 * other code asks the dialog for location.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import `in`.co.caltazo.caltazo.core.data.enums.Gender
import `in`.co.caltazo.caltazo.ui.picker.date.DatePicker
import `in`.co.caltazo.caltazo.ui.userprofile.ProfileUpdateDialog
import java.time.Duration

class ProfileDialogClickListener(
    private val dialog: ProfileUpdateDialog,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            2 -> {
                val currentTimeMillis = System.currentTimeMillis()
                // The value lies 4380 days (12 × 365) before now, about twelve years back, and is
                // passed as the value named the maximum timestamp.
                val defaultMaxTimestamp = currentTimeMillis - Duration.ofDays(4380).toMillis()
                DatePicker.show(
                    dialog.requireContext(),
                    System.currentTimeMillis(),
                    null,
                    defaultMaxTimestamp,
                    ProfileDatePickCallback(dialog),
                )
            }
                3 -> {
                    val options =
                        arrayOf(
                            dialog.getString(Gender.MALE.stringDisplayResource),
                            dialog.getString(Gender.FEMALE.stringDisplayResource)
                        )
                    AlertDialog.Builder(dialog.requireContext())
                        .setItems(options, GenderPickListener(dialog, 1))
                        .create().show()
                }
            else -> dialog.requestLocation()
        }
    }
}
