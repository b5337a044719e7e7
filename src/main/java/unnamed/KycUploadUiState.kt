/*
 * Holds a KYC upload form's state. The record, document type, date of birth and picked file
 * details are observable LiveData. Document id, name on document and file Uri are plain mutable
 * fields, which the shorter constructor leaves null.
 */
package unnamed

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import `in`.co.caltazo.caltazo.core.data.models.payments.KYC
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.KYCDocumentType

data class KycUploadUiState(
    val kyc: MutableLiveData<KYC?>,
    val documentType: MutableLiveData<KYCDocumentType?>,
    var documentId: String? = null,
    var nameOnDocument: String? = null,
    val dateOfBirth: MutableLiveData<Long?>,
    var selectedFileUri: Uri? = null,
    val selectedFileDetails: MutableLiveData<String?>,
) {
    /**
     * The KYC dialog's form: the record being edited, the picked document type, the date of birth
     * on the document and the picked file's content type.
     */
    constructor(
        kyc: MutableLiveData<KYC?>,
        documentType: MutableLiveData<KYCDocumentType?>,
        dateOfBirth: MutableLiveData<Long?>,
        selectedFileDetails: MutableLiveData<String?>,
    ) : this(kyc, documentType, null, null, dateOfBirth, null, selectedFileDetails)

    /**
     * These accessors hand back the very LiveData objects held by the constructor properties, so
     * observing either one watches the same holder.
     */
    val kycLiveData get() = kyc
    val documentTypeLiveData get() = documentType
    val dateOfBirthLiveData get() = dateOfBirth
    val selectedFileDetailsLiveData get() = selectedFileDetails

    /**
     * Prints the LiveData holders themselves rather than their current values, and labels the
     * output UiState rather than the class name.
     */
    override fun toString(): String =
        "UiState(kyc=" + kyc + ", documentType=" + documentType + ", documentId=" + documentId +
                ", nameOnDocument=" + nameOnDocument + ", dateOfBirth=" + dateOfBirth +
                ", selectedFileUri=" + selectedFileUri + ", selectedFileDetails=" + selectedFileDetails + ")"
}
