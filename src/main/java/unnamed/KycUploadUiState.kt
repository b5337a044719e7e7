package unnamed

import android.net.Uri

import androidx.lifecycle.MutableLiveData

data class KycUploadUiState(
    val kyc: MutableLiveData<KycUploadState>,
    val documentType: MutableLiveData<String>,
    var documentId: String? = null,
    var nameOnDocument: String? = null,
    val dateOfBirth: MutableLiveData<String>,
    var selectedFileUri: Uri? = null,
    val selectedFileDetails: MutableLiveData<FileUtils.UploadAreaFile?>,
) {
    /**
     * Prints the LiveData holders' own toString, not their current values, and labels the output
     * UiState rather than the class name.
     */
    override fun toString(): String =
        "UiState(kyc=" + kyc + ", documentType=" + documentType + ", documentId=" + documentId +
                ", nameOnDocument=" + nameOnDocument + ", dateOfBirth=" + dateOfBirth +
                ", selectedFileUri=" + selectedFileUri + ", selectedFileDetails=" + selectedFileDetails + ")"
}
