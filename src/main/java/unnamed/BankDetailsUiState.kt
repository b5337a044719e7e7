/*
 * Holds mutable, nullable bank-detail form fields and a chosen file Uri, plus two LiveData
 * holders: one for an optional IFSC model and one whose element type is not fixed.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.MutableLiveData

data class BankDetailsUiState(
    var bankAccountNumber: String? = null,
    var confirmBankAccountNumber: String? = null,
    var ifsc: String? = null,
    var accountHolderName: String? = null,
    var selectedFileUri: Uri? = null,
    val ifscDetails: MutableLiveData<`in`.co.caltazo.caltazo.core.data.models.payments.IFSC?>,
    val selectedFileDetails: MutableLiveData<*>,
)
