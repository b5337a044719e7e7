/*
 * Runs one deferred step per instance, chosen by an integer. The primary constructor pairs a
 * target with an action code, and run casts the target to the type that action needs. The
 * secondary constructor stores a receiver and an argument, and run then hands them to runPosted.
 * Each branch casts its inputs to a fixed type, so the id and the objects passed must match or the
 * cast throws.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import androidx.camera.core.FocusMeteringResult
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.amazonaws.services.s3.AmazonS3URI
import com.google.android.material.R

import `in`.co.caltazo.sliderview.SliderView
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostActivity
import `in`.co.caltazo.caltazo.feed.create_post.EditPostCaptionDialogFragment
import `in`.co.caltazo.caltazo.ui.activities.SplashActivity
import `in`.co.caltazo.caltazo.core.aws.DeleteListener
import `in`.co.caltazo.caltazo.core.aws.S3Core
import `in`.co.caltazo.caltazo.core.aws.S3Manager
import `in`.co.caltazo.caltazo.core.extensions.isValidActivityContext
import `in`.co.caltazo.caltazo.core.media.FileUtilsV2.FileType
import `in`.co.caltazo.caltazo.core.media.FileUtils
import `in`.co.caltazo.caltazo.core.media.MediaTransformationListener
import `in`.co.caltazo.caltazo.core.media.imagecompressor.ImageCompressionService
import `in`.co.caltazo.caltazo.ui.dialog.ProgressDialog
import `in`.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView

import java.util.ArrayDeque
import java.io.IOException
import java.util.Arrays
import java.util.Date

/**
 * target must have the type that the branch for action expects; instances built by the secondary
 * constructor hold Unit here and never read it.
 */
class ActionRunnable(val target: Any, val action: Int) : Runnable {
    /**
     * Set only by the secondary constructor; when it is non-null, run goes through runPosted and
     * ignores target.
     */
    private var posted: Pair<Any?, Any?>? = null

    /** Runs one of several posted callbacks, chosen by [id], on [receiver] with [argument]. */
    constructor(id: Int, receiver: Any?, argument: Any?) : this(Unit, id) {
        posted = Pair(receiver, argument)
    }

    override fun run() {
        // The return inside let leaves run itself, so the action switch below is never reached for
        // posted instances.
        posted?.let { return runPosted(action, it.first, it.second) }
        when (this.action) {
            0 -> (this.target as ClearableInputField).setIconVisible(true)
            1 -> {
                val field = this.target as ItemRefresher
                // The popup state is read once and used for both the icon and the saved
                // wasPopupShowing value, so the two stay in step.
                val popupShowing = field.autoCompleteTextView.isPopupShowing()
                field.setIconChecked(popupShowing)
                field.wasPopupShowing = popupShowing
            }

            // The wrap check runs before the clamp. With sliderSize 3 and currentPosition 3, the
            // position resets to 0, the slider scrolls to 0 and currentPosition becomes 1; later
            // runs scroll to 1 and then 2 before wrapping again.
            7 -> {
                val slider = this.target as SliderView

                if (slider.currentPosition >= slider.sliderSize) {
                    slider.currentPosition = 0
                }

                val position: Int =
                    slider.currentPosition.coerceAtMost(slider.sliderItems.size - 1)

                slider.currentPosition = slider.currentPosition + 1

                if (position <= slider.sliderItems.size - 1) {
                    slider.scrollSliderToPosition(position)
                }
            }

            8 -> {
                val listener = this.target as VideoTrimmerListener
                Toast.makeText(listener.activity, "Failed to trim", Toast.LENGTH_SHORT).show()
            }

            9 -> {
                val activity = this.target as CreatePostActivity

                var imewm: InputMethodManager
                // Focus is requested before the keyboard is asked for, so the soft input is shown
                // for the caption field.
                activity.binding!!.editTextPostContent.requestFocus()
                imewm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imewm.showSoftInput(activity.binding!!.editTextPostContent, 1)

            }

            10 -> {
                val fragment = this.target as EditPostCaptionDialogFragment

                var imewm: InputMethodManager
                // This uses the same focus-then-keyboard order as action 9, but the input method
                // service comes from requireActivity, so the fragment must be attached.
                fragment.binding!!.editTextPostContent.requestFocus()
                imewm =
                    fragment.requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imewm.showSoftInput(fragment.binding!!.editTextPostContent, 1)

            }

            else -> {
                // Any action value without a branch above finishes the splash activity.
                val activity = this.target as SplashActivity
                activity.finish()
            }
        }
    }

    /**
     * Each id fixes the types that receiver and argument are cast to, and a null passed for a
     * non-null cast throws before the branch does any work.
     */
    @Suppress("UNCHECKED_CAST")
    fun runPosted(id: Int, receiver: Any?, argument: Any?) {
        when (id) {
            21 -> {
                val objectUrl = receiver as String
                val listener = argument as DeleteListener?
                val tag = S3Manager.TAG
                try {
                    // The URL is parsed into a bucket and a key; a malformed URL and a failed
                    // delete both land in the catch, which logs the exception and passes it to the
                    // listener if one was given.
                    val uri = AmazonS3URI(objectUrl)
                    S3Core.s3Client.deleteObject(uri.bucket, uri.key)
                    Log.i(tag, "deleteFile: Delete success")
                    listener?.onDeleteSuccess()
                } catch (e: Exception) {
                    Log.e(tag, "deleteFile: Error deleting file", e)
                    listener?.onDeleteError(e)
                }
            }
            23 -> {
                val service = receiver as ImageCompressionService
                val listener = argument as MediaTransformationListener?
                val context = service.context
                try {
                    val uri = service.uri
                    val type = FileType.IMAGE
                    // The compressed copy goes into the app's external files directory for images,
                    // under a temporary .jpg name built from the image type's prefix.
                    val file = ImageCompressionService.compressImage(
                        context, uri, context.getExternalFilesDir(type.directory),
                        FileUtils.generateTemporayFilename(".jpg", type.namePrefix, null)
                    )
                    if (listener != null) {
                        // The listener is told twice: first with the File, then with a content URI
                        // for that file from FileProvider under the app's authority string.
                        listener.onMediaTransformationSuccess(file)
                        listener.onMediaTransformationSuccess(
                            FileProvider.getUriForFile(
                                context,
                                context.getString(`in`.co.caltazo.caltazo.R.string.app_file_provider_authority),
                                file
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any exception thrown in the try, including one from the listener calls, is
                    // logged and reported as a failure; with no listener it is only logged.
                    Log.e("ImageCompressionService", "execute: compression error", e)
                    listener?.onMediaTransformationFailed(e)
                }
            }
            24 -> {
                val view = receiver as SocialTextView
                val text = argument as String
                // An expandable view gets the truncated text with its toggle. Otherwise the link
                // spans are applied to a fresh builder.
                if (view.expandable) {
                    view.setTruncatedText(text)
                } else {
                    val builder = SpannableStringBuilder(text)
                    view.applyLinkSpans(builder, builder.toString())
                }
            }
            25 -> {
                val dialog: DialogFragment = receiver as ProgressDialog
                val fragmentManager = argument as FragmentManager
                // Shows the progress dialog on the given FragmentManager under the tag
                // IntentUtils.
                dialog.show(fragmentManager, "IntentUtils")
            }
            else -> {
                // Every id without a branch above ends up in this branch. The dismiss is skipped when the
                // activity is no longer a valid context.
                val activity = receiver as Activity
                val dialog: DialogFragment = argument as ProgressDialog
                if (activity.isValidActivityContext()) {
                    dialog.dismiss()
                }
            }
        }
    }
}
