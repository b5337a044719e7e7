/*
 * Shows a one-button information dialog, using a string-resource title when none is given; the OK
 * button's handler is empty, so tapping it only dismisses the dialog.
 */
package `in`.co.caltazo.caltazo.util

import android.app.AlertDialog
import android.content.Context
import `in`.co.caltazo.caltazo.R

object AlertDialogUtils {
    @JvmStatic
    fun showInformationDialog(context: Context, title: String?, message: String) {
        AlertDialog.Builder(context).setTitle(
            title ?: context.getString(R.string.post_bucket_selection_dialog_bucket_title_information)
        ).setMessage(message).setPositiveButton(
            context.getString(R.string.activity_caltazo_account_dialog_positive_button_ok)
        ) { _, _ -> }.create().show()
    }
}
