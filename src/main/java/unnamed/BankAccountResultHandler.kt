/*
 * Acts as a function value that receives TaskResult updates for the bank-account dialog. Only
 * Error and Success do anything; Loading and null are ignored, so repeated Loading emissions are
 * harmless.
 */
package unnamed

import android.widget.Toast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.aws.S3Manager
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.wallet.bank.AddOrEditBankAccountDialogFragment

/**
 * Handles the result of saving a bank account; removes the uploaded file on failure.
 */
class BankAccountResultHandler(
    private val context: AddOrEditBankAccountDialogFragment,
    private val mediaKey: String,
    val type: Int
) : (TaskResult<*>?) -> Unit {
    override fun invoke(t: TaskResult<*>?) {
        when (t) {
            is TaskResult.Error -> S3Manager.deleteFile(mediaKey, null)
            is TaskResult.Loading -> {}
            is TaskResult.Success -> {
                // requireContext throws if the dialog is no longer attached when Success arrives.
                Toast.makeText(context.requireContext(), R.string.bank_account_added_pending_verification, Toast.LENGTH_LONG).show()
                // This dismissal tolerates state loss, so a Success delivered after state was
                // saved still closes the dialog.
                context.dismissAllowingStateLoss()

            }
            null -> {}
        }
    }
}
