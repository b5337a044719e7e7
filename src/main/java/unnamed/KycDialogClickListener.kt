/*
 * Handles clicks in the KYC dialog, choosing its behaviour from the action code fixed at
 * construction. Code 0 shows a document type list, code 1 opens a date picker, and any other value
 * launches the document picker. Each branch first checks isAdded so that requireContext and the
 * launcher are never reached on a detached fragment.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.core.media.MimeTypes
import `in`.co.caltazo.caltazo.ui.picker.date.DatePicker2
import `in`.co.caltazo.caltazo.wallet.kyc.CreateOrEditKYCDialogFragment
import java.util.concurrent.TimeUnit

class KycDialogClickListener(
  private val dialogFragment: CreateOrEditKYCDialogFragment,
  private val action: Int
) : View.OnClickListener {

  override fun onClick(v: View?) {
    when(action) {
      0 -> {
        if (dialogFragment.isAdded) {
          // Tapping an entry is passed on to DocumentTypeClickListener with code 6.
          AlertDialog.Builder(dialogFragment.requireContext())
            .setTitle(R.string.pick_a_document_type)
            .setItems(
              dialogFragment.documentTypeTitles,
              DocumentTypeClickListener(dialogFragment, 6)
            )
            .create()
            .show()
        }
      }
      1 -> {
        if (dialogFragment.isAdded) {
          // The fourth argument is the current time minus 3650 days, roughly ten years back.
          DatePicker2.show(
            dialogFragment.requireContext(),
            null,
            null,
            System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3650L),
            KycDatePickedListener(dialogFragment)
          )
        }
      }
      else -> {
        if (dialogFragment.isAdded) {
          // 5 MB size limit for the picked document
          val request = FilePickerActivity.PickDocumentRequest(
            5242880L,
            arrayOf(MimeTypes.ANY_IMAGE.value, MimeTypes.PDF.value)
          )
          dialogFragment.documentPickerLauncher.launch(request)
        }
      }
    }
  }
}
