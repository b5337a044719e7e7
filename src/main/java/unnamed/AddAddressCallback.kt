/*
 * Completes the create-address request started from the edit-address dialog. The progress dialog
 * is closed first on every outcome. Then the server's returned address is forwarded to the
 * dialog's listener tagged as a CREATE result, or an error toast is shown.
 */
package unnamed

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.settings.useraddresses.AddressModel
import `in`.co.caltazo.caltazo.settings.useraddresses.EditAddressDialog
import `in`.co.caltazo.caltazo.ui.dialog.ProgressDialog

/**
 * Result of saving a new address: the saved address (with its id) goes to the dialog's listener
 * and the dialog closes, or an error toast shows and the form stays.
 */
class AddAddressCallback(
    private val progressDialog: ProgressDialog,
    private val dialog: EditAddressDialog,
    private val address: AddressModel
) : OnCompleteListener<AddressModel> {
    override fun onComplete(data: AddressModel?, error: Throwable?) {
        // isAdded guards against dismissing a progress dialog that has already left its fragment
        // manager.
        if (progressDialog.isAdded) {
            progressDialog.dismissAllowingStateLoss()
        }
        // A null result without an error counts as a failure too.
        if (error != null || data == null) {
            // No toast once the dialog is detached, since its getString needs it attached.
            if (dialog.isAdded) {
                dialog.showErrorToast(
                    dialog.getString(R.string.text_error),
                    dialog.getString(R.string.dialog_edit_address_error_msg_invalid_context)
                )
            }
            return
        }
        // The listener is told before the dialog closes; dismissAllowingStateLoss lets this run
        // even after the host saved its state.
        dialog.listener.onComplete(Pair(EditAddressDialog.Mode.CREATE, data), null)
        dialog.dismissAllowingStateLoss()
    }
}
