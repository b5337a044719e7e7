/*
 * Callers start this activity through a contract in ResultContracts, which builds the intent with
 * FilePickerIntents and turns the reply into a PickResponse through pickResponseOf. onCreate reads
 * the StartData from the intent and, by its mode, launches one of the registered launchers, a
 * cropper or a trimmer. Every launcher's result goes to a FilePickerResultCallback made with an
 * index. The temporary files for capture, crop and edit are kept in fields and saved with the
 * instance state, so a recreated activity can still find them. A run ends either in deliverResult
 * with RESULT_OK or in showErrorMessage with RESULT_CANCELED.
 */
package `in`.co.caltazo.caltazo.core.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import com.yalantis.ucrop.UCrop
import `in`.co.caltazo.caltazo.BaseActivity
import `in`.co.caltazo.caltazo.core.media.FileUtilsV2.FileType
import `in`.co.caltazo.caltazo.core.media.videotrimmer.utils.TrimVideo
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlinx.parcelize.Parcelize
import unnamed.FilePickerResultCallback

/**
 * Gets one file from the user for the screen that started it: a picture (captured or picked,
 * cropped to one of the given aspect ratios, then edited), a video (recorded or picked, then trimmed
 * to the allowed length) or a document. The result carries the file's uri as data and its
 * [BasicMetadata][in.co.caltazo.caltazo.core.media.metadata.BasicMetadata] under "x-metadata"
 * (and its [FileUtilsV2.BasicFileDetails] under "x-basic-file-details"); a
 * failure shows a message and cancels.
 */
class FilePickerActivity : BaseActivity(), ScreenAnalytics {

    /**
     * The request handed in must fit the mode: PICK_DOCUMENT, EDIT_IMAGE and TRIM_VIDEO cast it to
     * their own request class in onCreate, so any other type throws a ClassCastException.
     */
    enum class PickerMode {
        PICK_IMAGE, CAPTURE_IMAGE, PICK_VIDEO, CAPTURE_VIDEO, PICK_DOCUMENT, EDIT_IMAGE, TRIM_VIDEO
    }

    /**
     * Crop frames offered for a picture, width to height.
     */
    enum class AspectRatio(val title: String, val x: Float, val y: Float) {
        /**
         * title is the label shown in the cropper; x and y become UCrop's ratio, for example 16
         * and 9 for a 16:9 frame.
         */
        WIDE_RECTANGLE("16:9", 16f, 9f),
        SQUARE("1:1", 1f, 1f),
        RECTANGLE("4:3", 4f, 3f)
    }

    /**
     * request is typed only as Parcelable; pickerMode decides which class onCreate casts it to.
     */
    @Parcelize
    class StartData(val pickerMode: PickerMode, val request: Parcelable) : Parcelable

    @Parcelize
    class PickImageRequest(val aspectRatio: Array<AspectRatio>) : Parcelable

    @Parcelize
    class PickVideoRequest(val minDurationMs: Long, val maxDurationMs: Long) : Parcelable

    /**
     * mimeTypes go straight to the document picker as the types it may offer.
     */
    @Parcelize
    class PickDocumentRequest(val maxFileSizeBytes: Long, val mimeTypes: Array<String>) : Parcelable

    /**
     * Starts at cropping the given uri instead of asking the user for a picture.
     */
    @Parcelize
    class EditImageRequest(val uri: Uri, val aspectRatio: Array<AspectRatio>) : Parcelable

    @Parcelize
    class TrimVideoRequest(val uri: Uri, val minDurationMs: Long, val maxDurationMs: Long) : Parcelable

    /**
     * The outcome of a pick: a [PickResponse] ([Ok]), or why there is none.
     */
    abstract class FilePickerResponse {
        /**
         * A single shared instance, since a cancel carries no data.
         */
        object Cancelled : FilePickerResponse()

        class Error(val throwable: Throwable?) : FilePickerResponse()

        /**
         * Ok extends PickResponse, which itself extends FilePickerResponse, so an Ok is both a
         * response and a picked file.
         */
        class Ok(uri: Uri, metadata: Parcelable) : PickResponse(uri, metadata)
    }

    /**
     * The picked file and its metadata.
     */
    open class PickResponse(val uri: Uri, val metadata: Parcelable) : FilePickerResponse()

    /**
     * The contracts screens start this activity with. The media ones give null when nothing was
     * picked.
     */
    class ResultContracts {
        /**
         * capture: take a new picture instead of picking one.
         */
        class CaptureOrPickImage(private val capture: Boolean) : ActivityResultContract<PickImageRequest, PickResponse?>() {
            /**
             * capture selects CAPTURE_IMAGE, otherwise PICK_IMAGE; the request goes into the
             * intent unchanged.
             */
            override fun createIntent(context: Context, input: PickImageRequest): Intent =
                FilePickerIntents.getStartIntent(context, if (capture) PickerMode.CAPTURE_IMAGE else PickerMode.PICK_IMAGE, input)

            override fun parseResult(resultCode: Int, intent: Intent?): PickResponse? = pickResponseOf(resultCode, intent)
        }

        /**
         * capture: record a new video instead of picking one. Without a request the video may last
         * 15 to 60 seconds.
         */
        class CaptureOrPickVideo(private val capture: Boolean) : ActivityResultContract<PickVideoRequest?, PickResponse?>() {
            /**
             * A null input is replaced by a request of 15000 to 60000 ms before the intent is
             * built.
             */
            override fun createIntent(context: Context, input: PickVideoRequest?): Intent =
                FilePickerIntents.getStartIntent(
                    context,
                    if (capture) PickerMode.CAPTURE_VIDEO else PickerMode.PICK_VIDEO,
                    input ?: PickVideoRequest(15000L, 60000L)
                )

            override fun parseResult(resultCode: Int, intent: Intent?): PickResponse? = pickResponseOf(resultCode, intent)
        }

        class EditImage : ActivityResultContract<EditImageRequest, PickResponse?>() {
            override fun createIntent(context: Context, input: EditImageRequest): Intent =
                FilePickerIntents.getStartIntent(context, PickerMode.EDIT_IMAGE, input)

            override fun parseResult(resultCode: Int, intent: Intent?): PickResponse? = pickResponseOf(resultCode, intent)
        }

        class TrimVideo : ActivityResultContract<TrimVideoRequest, PickResponse?>() {
            override fun createIntent(context: Context, input: TrimVideoRequest): Intent =
                FilePickerIntents.getStartIntent(context, PickerMode.TRIM_VIDEO, input)

            override fun parseResult(resultCode: Int, intent: Intent?): PickResponse? = pickResponseOf(resultCode, intent)
        }

        class PickDocument : ActivityResultContract<PickDocumentRequest, Uri?>() {
            override fun createIntent(context: Context, input: PickDocumentRequest): Intent =
                FilePickerIntents.getStartIntent(context, PickerMode.PICK_DOCUMENT, input)

            /**
             * Unlike the media contracts this returns only the uri, without metadata; RESULT_OK
             * with no data also gives null.
             */
            override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
                if (resultCode == Activity.RESULT_OK) intent?.data else null
        }

        private companion object {
            /**
             * Gives null in three cases: a result code other than RESULT_OK, no uri, or no
             * metadata extra. A file returned without metadata therefore counts as nothing picked.
             */
            fun pickResponseOf(resultCode: Int, intent: Intent?): PickResponse? {
                val uri = intent?.data
                if (resultCode != Activity.RESULT_OK || uri == null) return null
                // From API 33 the typed getParcelableExtra is used; older versions fall back to
                // the deprecated untyped one.
                val metadata: Parcelable = (if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(KEY_METADATA, Parcelable::class.java)
                else @Suppress("DEPRECATION") intent.getParcelableExtra(KEY_METADATA)) ?: return null
                return FilePickerResponse.Ok(uri, metadata)
            }
        }
    }

    companion object {
        /**
         * Public so that callers can read the metadata from the result intent.
         */
        const val KEY_METADATA = "x-metadata"
        private const val KEY_START_DATA = "x-start-data"
    }

    /**
     * Set first thing in onCreate; when the intent has no start data the activity finishes before
     * anything reads it.
     */
    lateinit var startData: StartData

    /** The system photo picker was used, whose uris need no persistable grant. */
    var usingPhotoPicker = false
    /**
     * The camera contracts write into the given uri and report only whether it worked, so the file
     * has to be kept here for the result callback.
     */
    var capturedImageFile: FileUtils.FileUriPair? = null
    var capturedVideoFile: FileUtils.FileUriPair? = null
    /**
     * The cropper writes into this file's fileUri.
     */
    var croppedImageFile: FileUtils.FileUriPair? = null
    var editedImageFile: FileUtils.FileUriPair? = null

    /**
     * Registered as field initializers, so the launchers exist before the activity is created,
     * which registerForActivityResult requires.
     */
    private val trimVideoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FilePickerResultCallback(this, 0)::onActivityResult)
    private val pickDocumentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument(), FilePickerResultCallback(this, 1)::onActivityResult)
    /**
     * Shares index 2 with getVideoLauncher, so the photo picker and GetContent results for video
     * take the same path.
     */
    private val pickVideoLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), FilePickerResultCallback(this, 2)::onActivityResult)
    private val getVideoLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), FilePickerResultCallback(this, 2)::onActivityResult)
    private val captureVideoLauncher = registerForActivityResult(ActivityResultContracts.CaptureVideo(), FilePickerResultCallback(this, 3)::onActivityResult)
    /**
     * Shares index 4 with getImageLauncher, so both ways of picking a picture are handled alike.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), FilePickerResultCallback(this, 4)::onActivityResult)
    private val getImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), FilePickerResultCallback(this, 4)::onActivityResult)
    private val captureImageLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), FilePickerResultCallback(this, 5)::onActivityResult)
    private val cropImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FilePickerResultCallback(this, 6)::onActivityResult)
    /**
     * The only launcher visible outside this class; its results go to index 7.
     */
    val editImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FilePickerResultCallback(this, 7)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startData = (if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(KEY_START_DATA, StartData::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra(KEY_START_DATA)) ?: run {
            // finish without setResult, so the caller sees the default cancel.
            finish()
            return
        }
        // A recreated picker waits for the result of the step it had started, with the files it had made for it.
        if (savedInstanceState != null) {
            // These are the keys written in onSaveInstanceState.
            usingPhotoPicker = savedInstanceState.getBoolean("usingPhotoPicker")
            capturedImageFile = @Suppress("DEPRECATION") savedInstanceState.getParcelable("capturedImageFile")
            capturedVideoFile = @Suppress("DEPRECATION") savedInstanceState.getParcelable("capturedVideoFile")
            croppedImageFile = @Suppress("DEPRECATION") savedInstanceState.getParcelable("croppedImageFile")
            editedImageFile = @Suppress("DEPRECATION") savedInstanceState.getParcelable("editedImageFile")
            // Returning here keeps a second picker from opening; the launchers registered again
            // receive the result of the step that was already running.
            return
        }

        // Decides between the system photo picker and GetContent for this whole run.
        usingPhotoPicker = ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(this)
        val request = startData.request
        when (startData.pickerMode) {
            PickerMode.PICK_IMAGE ->
                if (usingPhotoPicker) pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                else getImageLauncher.launch("image/*")

            PickerMode.CAPTURE_IMAGE -> {
                // A null file means the temporary file could not be made; showError then cancels
                // and closes.
                capturedImageFile = FileUtils.createTemporaryFileInCache(this, FileType.IMAGE)
                capturedImageFile?.let { captureImageLauncher.launch(it.contentUri) } ?: showError(`in`.co.caltazo.caltazo.R.string.capture_image_failed)
            }

            PickerMode.PICK_VIDEO ->
                if (usingPhotoPicker) pickVideoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                else getVideoLauncher.launch("video/*")

            PickerMode.CAPTURE_VIDEO -> {
                capturedVideoFile = FileUtils.createTemporaryFileInCache(this, FileType.VIDEO)
                capturedVideoFile?.let { captureVideoLauncher.launch(it.contentUri) } ?: showError(`in`.co.caltazo.caltazo.R.string.capture_video_failed)
            }

            // Only the mime types are passed on; nothing in this method checks the file size.
            PickerMode.PICK_DOCUMENT -> pickDocumentLauncher.launch((request as PickDocumentRequest).mimeTypes)

            // EDIT_IMAGE skips picking and goes straight to cropping the given uri.
            PickerMode.EDIT_IMAGE -> (request as EditImageRequest).let { cropImage(it.uri, it.aspectRatio) }

            PickerMode.TRIM_VIDEO -> (request as TrimVideoRequest).let { trimVideo(it.uri, it.minDurationMs, it.maxDurationMs) }
        }
    }

    /**
     * startData is not saved, because it comes back from the intent on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("usingPhotoPicker", usingPhotoPicker)
        outState.putParcelable("capturedImageFile", capturedImageFile)
        outState.putParcelable("capturedVideoFile", capturedVideoFile)
        outState.putParcelable("croppedImageFile", croppedImageFile)
        outState.putParcelable("editedImageFile", editedImageFile)
    }

    /**
     * Keeps read access to a picked uri beyond this screen. A uri that cannot be granted still
     * counts when it can be read now.
     */
    fun ensurePersistableReadUri(uri: Uri): Boolean {
        return try {
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            true
        } catch (e: SecurityException) {
            try {
                contentResolver.openInputStream(uri)?.use { true } ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Crops the picture to one of the aspect ratios (the first is chosen at start).
     */
    fun cropImage(uri: Uri, aspectRatios: Array<AspectRatio>) {
        // The destination file comes first; without it the cropper cannot be launched.
        croppedImageFile = FileUtils.createTemporaryFileInCache(this, FileType.IMAGE)
        // return showError(...) returns the Unit of showError, which has already cancelled and
        // finished the activity.
        val destination = croppedImageFile ?: return showError(`in`.co.caltazo.caltazo.R.string.crop_image_failed)
        val options = UCrop.Options().apply {
            // With an empty array UCrop keeps its own frame choices; otherwise index 0 makes the
            // first ratio the selected one.
            if (aspectRatios.isNotEmpty()) {
                setAspectRatioOptions(0, *aspectRatios.map { com.yalantis.ucrop.model.AspectRatio(it.title, it.x, it.y) }.toTypedArray())
            }
        }
        // Launched for a result, so the crop outcome comes back through callback index 6.
        cropImageLauncher.launch(UCrop.of(uri, destination.fileUri).withOptions(options).getIntent(this))
    }

    fun trimVideo(uri: Uri, minDurationMs: Long, maxDurationMs: Long) {
        // The trimmer's result comes back through callback index 0.
        trimVideoLauncher.launch(TrimVideo.getStartIntent(this, uri, minDurationMs, maxDurationMs))
    }

    fun deliverResult(uri: Uri, metadata: Parcelable) {
        // FLAG_GRANT_READ_URI_PERMISSION on the result intent lets the caller read the uri even
        // when this activity held the only grant.
        setResult(
            Activity.RESULT_OK,
            Intent().setData(uri).putExtra(KEY_METADATA, metadata).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // the Java screens (chat, job request, valuation dialogs) read the file's name and size here
                .putExtra("x-basic-file-details", FileUtilsV2.getBasicFileDetails(this, uri))
        )
        // finish comes after setResult so the result is delivered with this activity.
        finish()
    }

    fun showError(@StringRes message: Int) {
        showErrorMessage(getString(message))
    }

    /**
     * Every error path ends here: a long toast, RESULT_CANCELED, and the activity closes.
     */
    fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The name reported to analytics for this screen.
     */
    override fun getScreenName(): String = "file_picker_screen"

    override fun getScreenClass(): String = "FilePickerActivity"
}
