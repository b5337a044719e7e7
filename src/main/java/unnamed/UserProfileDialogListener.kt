/*
 * Dialog button handler for UserProfileActivity. Action 0 dismisses the dialog and starts the
 * block-user process; any other action dismisses it and finishes the activity. The pressed button
 * index is ignored.
 */
package unnamed

import android.content.DialogInterface
import `in`.co.caltazo.caltazo.ui.userprofile.UserProfileActivity

public class UserProfileDialogListener(public val activity: UserProfileActivity, public val action: Int) :
    DialogInterface.OnClickListener {
    public override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            // Proceeds with blocking the user
            0 -> {
                dialog.dismiss()
                activity.blockUserProcess()
            }
            else -> {
                dialog.dismiss()
                activity.finish()
            }
        }
    }
}
