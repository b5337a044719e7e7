/*
 * Writes a picked date into the profile dialog's date-of-birth field, formatted with
 * DateTimeUtils' DATE_ONLY_MONTH_NAME_SLASH pattern.
 */
package unnamed

import `in`.co.caltazo.caltazo.ui.userprofile.ProfileUpdateDialog
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import java.util.Date

class DateOfBirthUpdater(private val dialog: ProfileUpdateDialog) : (Date?) -> Unit {
    override fun invoke(date: Date?) {
        // A null date leaves the field unchanged.
        date?.let {
            dialog.viewBinding.editTextDob.setText(
                DateTimeUtils.DateFormat.DATE_ONLY_MONTH_NAME_SLASH.formatTimestamp(it.time)
            )
        }
    }
}
