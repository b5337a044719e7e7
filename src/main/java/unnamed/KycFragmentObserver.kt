/*
 * Observes several streams for a KYC create-or-edit dialog, with the mode fixed at construction
 * picking the handler. Modes 0 to 2 put an existing KYC record, a chosen document type title or a
 * file name string into the dialog's form. A null value is ignored in each of these modes. Any
 * other mode handles a fetch result: a successful fetch either shows a toast and closes the
 * dialog, or stores the record in the UI state's live data.
 */
package unnamed

import android.widget.Toast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.KYC
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.KYCDocumentType
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.VerificationStatus
import `in`.co.caltazo.caltazo.core.media.metadata.BasicMetadata
import `in`.co.caltazo.caltazo.wallet.kyc.CreateOrEditKYCDialogFragment

class KycFragmentObserver(
    private val fragment: CreateOrEditKYCDialogFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val kyc = value as KYC?
                if (kyc != null) {
                    fragment.updateUIFromExistingKYC(kyc)
                }
            }
            1 -> {
                val type = value as KYCDocumentType?
                if (type != null) {
                    fragment.binding.editTextDocumentType.setText(type.title)
                }
            }
            2 -> {
                val metadata = value as String?
                if (metadata != null) {
                    fragment.binding.editTextDocumentFile.setText(metadata)
                }
            }
            else -> {
                // Loading, error and null results are ignored, as are results that arrive after
                // the dialog is detached.
                val result = value as TaskResult<*>?
                if (fragment.isAdded && result is TaskResult.Success) {
                    val kyc = result.data!! as KYC
                    // Only a failed KYC may be edited
                    if (kyc.verificationStatus!! != VerificationStatus.failed) {
                        Toast.makeText(
                            fragment.requireContext(), R.string.cannot_edit_verified_or_pending_kyc,
                            Toast.LENGTH_LONG
                        ).show()

                        fragment.dismissAllowingStateLoss()
                    } else {
                        fragment.uiState.kycLiveData.value = kyc
                    }
                }
            }
        }
    }
}
