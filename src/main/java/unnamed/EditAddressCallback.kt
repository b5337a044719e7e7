/*
 * Handles the save result of an address edit. The progress dialog is closed first in every case.
 * An error leaves the edit dialog open and shows a toast, while success reports an EDIT result
 * upward and closes the dialog.
 */
package unnamed

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.settings.useraddresses.AddressModel
import `in`.co.caltazo.caltazo.settings.useraddresses.EditAddressDialog
import `in`.co.caltazo.caltazo.ui.dialog.ProgressDialog

/**
 * Result of saving an edited address: the updated address goes to the dialog's listener and the
 * dialog closes, or an error toast shows and the form stays.
 */
class EditAddressCallback(
    private val progressDialog: ProgressDialog,
    private val dialog: EditAddressDialog,
    private val address: AddressModel,
    private val kind: Int
) : OnCompleteListener<AddressModel> {
    override fun onComplete(data: AddressModel?, error: Throwable?) {
        // Both dismissals check isAdded or allow state loss, since the result can arrive after the
        // fragments are gone or their state was saved.
        if (progressDialog.isAdded) {
            progressDialog.dismissAllowingStateLoss()
        }
        if (error != null) {
            if (dialog.isAdded) {
                dialog.showErrorToast(
                    dialog.getString(R.string.text_error),
                    dialog.getString(R.string.dialog_edit_address_error_msg_invalid_context)
                )
            }
            return
        }
        // When the server returns no address, the address given to this callback is reported
        // instead.
        dialog.listener.onComplete(Pair(EditAddressDialog.Mode.EDIT, data ?: address), null)
        dialog.dismissAllowingStateLoss()
    }
}
