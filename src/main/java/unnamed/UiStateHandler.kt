/*
 * One observer class for three streams of the bank account dialog, chosen by kind. The
 * lookup-result branch writes into the ui state's ifscDetails, which the kind 1 branch displays,
 * so a lookup reaches the helper text in two steps.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.IFSC
import `in`.co.caltazo.caltazo.wallet.bank.AddOrEditBankAccountDialogFragment

/**
 * Observer of the bank account dialog; kind 0: the picked proof file's details, shown in the proof
 * field; 1: the IFSC details held in the ui state, shown under the IFSC field; 2: the result of an
 * IFSC lookup, stored in the ui state (an error clears it).
 */
class UiStateHandler(
    private val fragment: AddOrEditBankAccountDialogFragment,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Nothing is touched once the fragment is detached or its view is gone, since the view
        // binding would then be stale.
        if (!fragment.isAdded || fragment.view == null) return
        when (kind) {
            0 -> fragment.viewBinding.editTextBankAccountProof.setText(value?.toString())
            1 -> {
                // The bank and branch are joined, and missing parts are dropped: a bank with no
                // branch shows only the bank name. A null value clears the helper text.
                val ifsc = value as IFSC?
                fragment.viewBinding.inputLayoutIfscCode.helperText =
                    ifsc?.let { listOfNotNull(it.bank, it.branch).joinToString(", ") }
            }
            else -> when (val result = value as TaskResult<*>?) {
                is TaskResult.Success -> fragment.uiState.ifscDetails.value = result.data as IFSC?
                is TaskResult.Error -> fragment.uiState.ifscDetails.value = null
                else -> {}
            }
        }
    }
}
