/*
 * Handles the activity results of the file picker screen, with resultKind choosing which launcher
 * this instance serves. Videos go from pick (2) or capture (3) to activity.trimVideo, and the
 * trimmer result (0) is checked against the request's duration bounds before deliverResult. Images
 * go from pick (4) or capture (5) to cropImage, the crop result (6) launches the image editor, and
 * the edited result (else) is delivered. Documents (1) are checked against the maximum file size.
 * Branches share state on the activity: startData.request plus the captured, cropped and edited
 * file fields set by earlier steps, and failures end in showError or showErrorMessage.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.yalantis.ucrop.UCrop
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.Firelytics
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.core.media.FileUtilsV2.FileType
import `in`.co.caltazo.caltazo.core.media.FileUtils
import `in`.co.caltazo.caltazo.core.media.camera.ImageEditorActivity
import `in`.co.caltazo.caltazo.core.media.metadata.FileMetadataUtils
import `in`.co.caltazo.caltazo.core.media.videotrimmer.utils.TrimVideo
import `in`.co.caltazo.caltazo.core.media.videotrimmer.utils.TrimmerUtils
import java.io.File

class FilePickerResultCallback(
    val activity: FilePickerActivity,
    val resultKind: Int,
) : ActivityResultCallback<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(value: Any?) {
        val widget = activity
        // Each branch casts value to the type its launcher yields, so pairing a resultKind with a
        // different launcher fails with ClassCastException.
        when (resultKind) {
            // result of the video trimmer
            0 -> {
                val result = value as ActivityResult
                if (result.resultCode != Activity.RESULT_OK) {
                    widget.showError(R.string.trim_video_failed)
                } else {
                    // The trimmed path is read from the returned intent, and a null or blank path
                    // counts as a failed trim.
                    val trimmedVideoPath = TrimVideo.getTrimmedVideoPath(result.data)
                    if (trimmedVideoPath != null && trimmedVideoPath.isNotBlank()) {
                        // Wrapping the trimmed file in a content provider uri lets metadata,
                        // duration and the delivered result all use the same uri.
                        val uri = FileUtils.createContentProviderUri(widget, File(trimmedVideoPath))
                        if (uri == null) {
                            widget.showError(R.string.trim_video_failed)
                        } else {
                            val basicMetadata = FileMetadataUtils.getBasicMetadata(widget, uri)
                            if (basicMetadata == null) {
                                widget.showError(R.string.read_file_metadata_failed)
                            } else {
                                // The cast assumes startData holds a PickVideoRequest; any other
                                // request type throws ClassCastException here.
                                val request = widget.startData.request as FilePickerActivity.PickVideoRequest
                                val durationMillis = TrimmerUtils.getDurationMillis(widget, uri)
                                // Both bounds are inclusive: a video lasting exactly minDurationMs
                                // or maxDurationMs is accepted.
                                if (durationMillis < request.minDurationMs) {
                                    widget.showErrorMessage("Video too short. Please pick a video of atleast 15 seconds.")
                                } else if (durationMillis > request.maxDurationMs) {
                                    // Long division truncates, so a maxDurationMs of 90500 is
                                    // shown as 90 seconds.
                                    widget.showErrorMessage(
                                        "Video too long. Please pick a video of atmost " +
                                            request.maxDurationMs / 1000L + " seconds."
                                    )
                                } else {
                                    widget.deliverResult(uri, basicMetadata)
                                }
                            }
                        }
                    } else {
                        widget.showError(R.string.trim_video_failed)
                    }
                }
            }
            // picked document
            1 -> {
                val uri = value as Uri?
                if (uri == null) {
                    widget.showError(R.string.could_not_pick_file)
                } else if (!widget.ensurePersistableReadUri(uri)) {
                    widget.showError(R.string.could_not_pick_file)
                } else {
                    val basicMetadata = FileMetadataUtils.getBasicMetadata(widget, uri)
                    if (basicMetadata == null) {
                        widget.showError(R.string.read_file_metadata_failed)
                    } else {
                        val request = widget.startData.request as FilePickerActivity.PickDocumentRequest
                        // For the message, bytes are divided by 1048576 and rounded with Math.rint
                        // to a Double, so 5242880 bytes prints as 5.0 MB.
                        if (basicMetadata.sizeBytes > request.maxFileSizeBytes) {
                            widget.showErrorMessage(
                                "Max File Size Must Be " +
                                    Math.rint(request.maxFileSizeBytes / (1048576L * 1.0)) + " MB"
                            )
                        } else {
                            widget.deliverResult(uri, basicMetadata)
                        }
                    }
                }
            }
            // picked video
            2 -> {
                val uri = value as Uri?
                if (uri == null) {
                    // A null uri from the visual media picker is also logged to Firelytics before
                    // the error is shown.
                    Firelytics.logException(
                        widget.screenClass,
                        null,
                        RuntimeException("pick video request failed => PickVisualMedia() returned null uri")
                    )
                    widget.showError(R.string.pick_video_failed)
                } else if (!widget.usingPhotoPicker && !widget.ensurePersistableReadUri(uri)) {
                    Firelytics.logException(
                        widget.screenClass,
                        null,
                        RuntimeException("pick video request failed => ensurePersistableReadUri() had some error")
                    )
                    widget.showError(R.string.pick_video_failed)
                } else {
                    val request = widget.startData.request as FilePickerActivity.PickVideoRequest
                    // The trimmed output is handled by the trimmer-result branch (0), which
                    // enforces the duration limits.
                    widget.trimVideo(uri, request.minDurationMs, request.maxDurationMs)
                }
            }
            // captured video
            3 -> {
                val success = value as Boolean
                // The capture launcher reports only a Boolean, so the video is taken from
                // capturedVideoFile, which must be set before capture.
                if (success && widget.capturedVideoFile != null) {
                    val request = widget.startData.request as FilePickerActivity.PickVideoRequest
                    val capturedVideo = widget.capturedVideoFile!!
                    widget.trimVideo(capturedVideo.contentUri, request.minDurationMs, request.maxDurationMs)
                } else {
                    widget.showError(R.string.capture_video_failed)
                }
            }
            // picked image
            4 -> {
                val uri = value as Uri?
                if (uri == null) {
                    widget.showError(R.string.pick_image_failed)
                } else if (!widget.usingPhotoPicker && !widget.ensurePersistableReadUri(uri)) {
                    widget.showError(R.string.pick_image_failed)
                } else {
                    val request = widget.startData.request as FilePickerActivity.PickImageRequest
                    // The crop result, using the request's aspect ratio, is handled by branch 6.
                    widget.cropImage(uri, request.aspectRatio)
                }
            }
            // captured image
            5 -> {
                val success = value as Boolean
                // As with video capture, success alone is not enough: capturedImageFile must also
                // be set.
                if (success && widget.capturedImageFile != null) {
                    val request = widget.startData.request as FilePickerActivity.PickImageRequest
                    val capturedImage = widget.capturedImageFile!!
                    widget.cropImage(capturedImage.contentUri, request.aspectRatio)
                } else {
                    widget.showError(R.string.capture_image_failed)
                }
            }
            // cropped image, handed on to the image editor
            6 -> {
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK && widget.croppedImageFile != null) {
                    val contentUri = widget.croppedImageFile!!.contentUri
                    // A new cache file receives the editor's output; it is stored before the null
                    // check so the edited-result branch sees this file or null, never an older
                    // one.
                    val editedFile = FileUtils.createTemporaryFileInCache(widget, FileType.IMAGE)
                    widget.editedImageFile = editedFile
                    if (editedFile == null) {
                        widget.showError(R.string.edit_image_failed)
                        return
                    }
                    // The editor reads the cropped content uri and writes its output to the file
                    // uri of editedFile.
                    val startIntent = ImageEditorActivity.getStartIntent(widget, contentUri, editedFile.fileUri)
                    widget.editImageLauncher.launch(startIntent)
                    return
                }
                // A UCrop error with data is logged with its cause, but every non-success path
                // still ends with crop_image_failed.
                if (result.resultCode == UCrop.RESULT_ERROR && result.data != null) {
                    Log.e(widget.screenClass, "handleCropImage: crop image error", UCrop.getError(result.data!!))
                }
                widget.showError(R.string.crop_image_failed)
            }
            // edited image
            else -> {
                val result = value as ActivityResult
                // The editor must return an intent carrying a uri, yet the uri delivered is the
                // content uri of editedImageFile.
                if (result.resultCode == Activity.RESULT_OK &&
                    result.data?.data != null &&
                    widget.editedImageFile != null
                ) {
                    val basicMetadata = FileMetadataUtils.getBasicMetadata(widget, widget.editedImageFile!!.contentUri)
                    if (basicMetadata == null) {
                        widget.showError(R.string.read_file_metadata_failed)
                        return
                    }
                    widget.deliverResult(widget.editedImageFile!!.contentUri, basicMetadata)
                    return
                }
                widget.showError(R.string.edit_image_failed)
            }
        }
    }
}
