/*
 * Handles two clicks in the caption editing dialog, chosen by mode: mode 0 asks through an alert
 * whether to discard the edit, and any other mode hides the fragment's expanded bottom sheet. Both
 * paths act on the fragment given at construction, which must still be attached when the click
 * arrives, since requireContext and getString depend on it.
 */
package unnamed

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.feed.create_post.EditPostCaptionDialogFragment

class EditPostCaptionClickListener(
        private val fragment: EditPostCaptionDialogFragment,
        private val mode: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            0 -> showDiscardDialog(v)
            else -> hideBottomSheet(v)
        }
    }

    private fun showDiscardDialog(v: View?) {
        // The negative button is the one that dismisses the fragment and so discards the caption
        // edit.
        val onNegativeButtonClickListener = DialogInterface.OnClickListener { dialog, which ->
            fragment.dismiss()
        }
        // The positive button's listener is empty, so choosing it only closes the alert and leaves
        // the editor open.
        val onPositiveButtonClickListener = DialogInterface.OnClickListener { dialog, which ->

        }
        AlertDialog
                .Builder(fragment.requireContext())
                .setTitle(fragment.getString(R.string.alert_dialog_discard_utils_title))
                .setMessage(fragment.getString(R.string.alert_dialog_discard_utils_msg))
                .setNegativeButton(fragment.getString(R.string.alert_dialog_utils_txt_negative_button), onNegativeButtonClickListener)
                .setPositiveButton(fragment.getString(R.string.alert_dialog_utils_txt_positive_button), onPositiveButtonClickListener)
                .create()
                .show()
    }

    private fun hideBottomSheet(v: View?) {
        // Hides the sheet through its behavior instead of calling dismiss on the fragment.
        fragment.expandedBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
