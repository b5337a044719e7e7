/*
 * Handles the result of uploading the picked display picture. On success it saves the uploaded
 * object as the user's profile picture and then starts registration. On error it hides the
 * progress dialog and shows a toast. Registration therefore waits for the upload to finish.
 */
package `in`.co.caltazo.caltazo.authentication.fragments

import android.widget.Toast
import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.core.aws.CDN
import `in`.co.caltazo.caltazo.core.aws.UploadListenerV2
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.core.media.metadata.BasicMetadata

class DpUploadListener(
    internal val fragment: SelectYourInterestsFragment,
): UploadListenerV2 {
    override fun onUploadSuccess(bucket: String, key: String) {
        fragment.authViewModel.hideProgressDialog()
        fragment.authViewModel.userDetailsUiState.apply {
            // The size comes from the picked file's metadata, cast to BasicMetadata.
            // dpPickResponse is non-null here because the interests fragment calls uploadDp only
            // when it is set.
            profilePic = Media(
                bucket,
                key,
                null,
                "image/*",
                CDN.DEFAULT.url,
                false,
                fragment.authViewModel.userDetailsUiState.dpPickResponse.value!!.metadata.let { metadata ->
                    (metadata as BasicMetadata).sizeBytes
                },
                null,
                null
            )
        }
        // profilePic is assigned before this call so that registration sees the uploaded picture.
        fragment.triggerUserRegistration()
    }

    override fun onUploadSuccess(url: String) {
        // NA
    }

    override fun onUploadError(exception: Throwable) {
        fragment.authViewModel.hideProgressDialog()
        Toast.makeText(
            fragment.requireContext(),
            "DP upload failed. Please try again.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onUploadProgressChange(percentCompleted: Double?) {
        // NA
    }
}
