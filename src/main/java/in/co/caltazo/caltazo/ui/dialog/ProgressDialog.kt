/*
 * Builds a plain dialog from the progress_view layout and makes its window background transparent,
 * so only the layout's own content is drawn.
 */
package `in`.co.caltazo.caltazo.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import `in`.co.caltazo.caltazo.R

class ProgressDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.progress_view)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }
}
