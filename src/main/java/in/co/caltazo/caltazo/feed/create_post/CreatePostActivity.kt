/*
 * Builds a single feed post from picked, edited or trimmed media plus a caption, a comment toggle
 * and sport tags, then either returns it to the caller or sends it off for upload and creation.
 * onCreate first resolves a StartData from the launch intent, then creates a fresh UiState and
 * wires two bottom sheets whose callbacks show one as they hide the other. Each picker launcher
 * passes its result through onMediaPicked into the shared localMediaList. The adapter renders that
 * list, and updateMediaCountLabels counts it against mediaLimit. Submitting uses only the first
 * media item: it is returned as a FeedPostItemKt when returnsPostItem is set, and otherwise passed
 * to createPost with a PostCreationStatusListener. startCreatePostWorkers is a separate background
 * path that chains an S3 upload worker ahead of the create-post worker.
 */
package `in`.co.caltazo.caltazo.feed.create_post

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import `in`.co.caltazo.media.core.models.MimeType
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.aws.S3UploadWorker
import `in`.co.caltazo.caltazo.core.extensions.setVisibilityBool
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.core.media.FileUtils
import `in`.co.caltazo.caltazo.core.media.metadata.BasicMetadata
import `in`.co.caltazo.caltazo.core.retrofit.serialize.GsonSingleton
import `in`.co.caltazo.caltazo.databinding.ActivityCreatePostBinding
import `in`.co.caltazo.caltazo.feed.models.FeedPostItemKt
import `in`.co.caltazo.caltazo.ui.widget.socialtextview.TokenCollector
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlinx.parcelize.Parcelize
import java.lang.ref.WeakReference

class CreatePostActivity : SessionActivity(), View.OnClickListener, ScreenAnalytics {

    /**
     * Kept from shrinking because constants are looked up by name through valueOf, from deep links
     * and intent extras.
     */
    @Keep
    enum class ActivityMode {
        IMAGE, VIDEO;

        companion object {
            /**
             * Uppercases the name before lookup, so "image" gives IMAGE. A null param fails the
             * non-null assertion, and an unknown name such as "gif" fails valueOf. Both exceptions
             * are caught and logged, and the result falls back to VIDEO.
             */
            fun valueOfOrDefault(param: String?): ActivityMode {
                return try {
                    valueOf(param!!.uppercase())
                } catch (e: Exception) {
                    Log.e(TAG, "valueOfOrDefault: no value for param = $param", e)

                    return VIDEO
                }
            }
        }
    }

    /**
     * The kind of post the screen opens for, as older callers name it.
     */
    enum class CreatePostActivityInstanceType {
        IMAGE, VIDEO, CAMPAIGN
    }

    /**
     * Launch configuration, parceled into the intent under "x-create-post-start-data". The
     * defaults give a one-video screen that posts directly. A non-null campaignToTag switches
     * submission to the campaign post types, and returnsPostItem makes submit return the post
     * instead of creating it.
     */
    @Parcelize
    data class StartData(
        val mode: ActivityMode = ActivityMode.VIDEO,
        val mediaLimit: Int = 1,
        val campaignToTag: String? = null,
        val returnsPostItem: Boolean = false
    ) : Parcelable

    companion object {

        const val TAG = "CreatePostActivity"

        /**
         * Builds two one-time work requests, each requiring a connected network and each carrying
         * its input as a Gson JSON string under its own key. The body's type must supply both
         * fileType and s3Folder: the non-null assertions throw before anything is enqueued if
         * either is missing. Both requests ask for expedited execution and fall back to ordinary
         * work once the expedited quota is used up.
         */
        fun startCreatePostWorkers(
            appContext: Context,
            activeUserId: String,
            createPostRequestBody: LocalCreatePostRequestBody
        ) {

            // The upload is marked public-read, and the active user's id goes along in a map under
            // "authorId".
            val uploadWorkRequest = OneTimeWorkRequest.Builder(S3UploadWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(
                    Data.Builder()
                        .putString(
                            "x-upload-request",
                            GsonSingleton.instance.toJson(
                                S3UploadWorker.UploadRequest(
                                    /* fileUri = */
                                    createPostRequestBody.localMedia.uri,
                                    /* fileType = */
                                    createPostRequestBody.type.fileType!!,
                                    /* metadata = */
                                    createPostRequestBody.localMedia.metadata,
                                    /* targetS3Folder = */
                                    createPostRequestBody.type.s3Folder!!,
                                    CannedAccessControlList.PublicRead,
                                    mapOf("authorId" to activeUserId)
                                )
                            )
                        )
                        .build()
                )
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

            val apiWorkRequest = OneTimeWorkRequest.Builder(CreatePostWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(
                    Data.Builder()
                        .putString(
                            "x-create-post-request",
                            GsonSingleton.instance.toJson(createPostRequestBody)
                        )
                        .build()
                )
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

            // Chains the two requests so the API request starts only after the upload request
            // finishes. Under WorkManager's chaining rules, a failed upload also fails the
            // dependent API request.
            WorkManager.getInstance(appContext)
                .beginWith(uploadWorkRequest)
                .then(apiWorkRequest)
                .enqueue()
        }

        /**
         * Parcels the StartData into the intent, where onCreate reads it back first, ahead of
         * every other launch source.
         */
        fun getStartIntent(
            context: Context,
            startData: StartData
        ) = Intent(context, CreatePostActivity::class.java).apply {
            putExtra("x-create-post-start-data", startData)
        }

        /**
         * An image screen for IMAGE, a video screen otherwise, taking up to mediaLimit items. For a
         * campaign the composed post is returned ("x_feed_item") instead of being posted.
         */
        fun getStartIntent(
            context: Context,
            instanceType: CreatePostActivityInstanceType,
            mediaLimit: Int,
            isForCampaign: Boolean = false
        ) = getStartIntent(
            context,
            StartData(
                mode = if (instanceType == CreatePostActivityInstanceType.IMAGE) ActivityMode.IMAGE else ActivityMode.VIDEO,
                mediaLimit = mediaLimit,
                returnsPostItem = isForCampaign
            )
        )

        /**
         * Builds the same UploadRequest as startCreatePostWorkers, with the same non-null
         * requirements on the body's type. Instead of enqueuing workers, it passes the request and
         * the body to CreatePostWorkerSync and starts it. That object holds the activity only
         * through a WeakReference, and the listener receives the outcome.
         */
        fun createPost(
            activity: SessionActivity,
            activeUserId: String,
            body: LocalCreatePostRequestBody,
            listener: CreatePostWorkerSync.CreatePostStatusListener,
            showProgressDialog: Boolean = true
        ) {
            val uploadRequest = S3UploadWorker.UploadRequest(
                /* fileUri = */
                body.localMedia.uri,
                /* fileType = */
                body.type.fileType!!,
                /* metadata = */
                body.localMedia.metadata,
                /* targetS3Folder = */
                body.type.s3Folder!!,
                CannedAccessControlList.PublicRead,
                mapOf("authorId" to activeUserId)
            )

            CreatePostWorkerSync(
                WeakReference(activity),
                uploadRequest,
                body,
                listener,
                showProgressDialog
            ).start()
        }
    }

    /**
     * Mutable screen state. localMediaList is the same list object handed to LocalMediaAdapter, so
     * every add or remove must be followed by an adapter notify call and a label update.
     * taggedSports is seeded from the user's interests at the end of onCreate.
     */
    internal data class UiState(
        var areCommentsEnabled: Boolean,
        var caption: String?,
        val localMediaList: ArrayList<LocalMedia> = ArrayList(),
        val taggedSports: HashSet<String> = HashSet()
    )

    /**
     * Aspect ratios offered to the image picker and to the image editor for shared images.
     */
    internal val aspectRatios = arrayOf(
        FilePickerActivity.AspectRatio.WIDE_RECTANGLE,
        FilePickerActivity.AspectRatio.SQUARE,
        FilePickerActivity.AspectRatio.RECTANGLE
    )

    /**
     * Assigned only in onCreate. If the session check returns early, these stay uninitialized and
     * binding stays null.
     */
    internal lateinit var startData: StartData
    internal lateinit var uiState: UiState

    /**
     * Nullable so onDestroy can drop the views. Deferred work such as the cursor Runnables reaches
     * it through binding?.
     */
    internal var binding: ActivityCreatePostBinding? = null

    /**
     * The expanded and compact sheets drive each other through their state callbacks; see
     * onCreate.
     */
    internal lateinit var expandedBottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var compactBottomSheetBehavior: BottomSheetBehavior<*>

    private lateinit var localMediaAdapter: LocalMediaAdapter

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. onClick launches this false variant for the gallery choice and the true
     * variant for recording or capturing.
     */
    internal val captureOrPickVideoLauncher =
        registerForActivityResult(
            FilePickerActivity.ResultContracts.CaptureOrPickVideo(false)
        ) { response ->
            onMediaPicked(response) { addPickedMedia(this) }
        }

    internal val captureOrPickVideoOptionLauncher =
        registerForActivityResult(
            FilePickerActivity.ResultContracts.CaptureOrPickVideo(true)
        ) { response ->
            onMediaPicked(response) { addPickedMedia(this) }
        }

    /**
     * Used only when the screen opens from a share intent. Results go through
     * addPickedMediaResult.
     */
    private val editImageLauncher =
        registerForActivityResult(FilePickerActivity.ResultContracts.EditImage()) { response ->
            onMediaPicked(response) { addPickedMediaResult(this) }
        }

    private val trimVideoLauncher =
        registerForActivityResult(FilePickerActivity.ResultContracts.TrimVideo()) { response ->
            onMediaPicked(response) { addPickedMediaResult(this) }
        }

    internal val captureOrPickImageOptionLauncher =
        registerForActivityResult(
            FilePickerActivity.ResultContracts.CaptureOrPickImage(true)
        ) { response ->
            onMediaPicked(response) { addPickedMedia(this) }
        }

    internal val captureOrPickImageLauncher =
        registerForActivityResult(
            FilePickerActivity.ResultContracts.CaptureOrPickImage(false)
        ) { response ->
            onMediaPicked(response) { addPickedMedia(this) }
        }

    /**
     * A null response is ignored and Cancelled does nothing. Error shows a toast, and only Ok runs
     * the block. The function is inline and the block has Ok as its receiver, so inside it this is
     * the Ok response.
     */
    private inline fun onMediaPicked(
        response: FilePickerActivity.FilePickerResponse?,
        ifOk: FilePickerActivity.FilePickerResponse.Ok.() -> Unit
    ) {
        if (response == null) return

        when (response) {
            FilePickerActivity.FilePickerResponse.Cancelled -> {
                // skip
            }
            is FilePickerActivity.FilePickerResponse.Error -> Toast.makeText(
                this,
                "Something went wrong while picking file",
                Toast.LENGTH_LONG
            )
                .show()
            is FilePickerActivity.FilePickerResponse.Ok -> ifOk.invoke(response)
        }
    }

    /**
     * Appends only while the current count is below mediaLimit; a pick that arrives at the limit
     * is silently dropped. positionStart is read before add, so it is the new item's index: with
     * one item already present, the new one is inserted at 1. The metadata cast to BasicMetadata
     * throws if the picker returns another metadata type.
     */
    internal fun addPickedMedia(response: FilePickerActivity.PickResponse) {
        with(uiState.localMediaList) {
            val remainingCount = uiState.localMediaList.size
            if (remainingCount < startData.mediaLimit) {

                with(binding!!) {
                    val positionStart = uiState.localMediaList.size
                    if (this.recyclerViewMediaItems.isGone)
                        this.recyclerViewMediaItems.setVisibilityBool(true)

                    add(
                        LocalMedia(
                            response.uri,
                            response.metadata as BasicMetadata
                        )
                    )
                    this@CreatePostActivity.localMediaAdapter.notifyItemInserted(positionStart)
                    this@CreatePostActivity.updateMediaCountLabels()
                }
            }
        }
    }

    /**
     * Behaves the same as addPickedMedia, including the limit check and the cast, for results
     * coming back from the image editor or video trimmer.
     */
    internal fun addPickedMediaResult(response: FilePickerActivity.PickResponse) {
        with(uiState.localMediaList) {
            val remainingCount = uiState.localMediaList.size
            if (remainingCount < startData.mediaLimit) {

                with(binding!!) {
                    val positionStart = uiState.localMediaList.size

                    if (this.recyclerViewMediaItems.isGone)
                        this.recyclerViewMediaItems.setVisibilityBool(true)

                    add(
                        LocalMedia(
                            response.uri,
                            response.metadata as BasicMetadata
                        )
                    )
                    this@CreatePostActivity.localMediaAdapter.notifyItemInserted(positionStart)
                    this@CreatePostActivity.updateMediaCountLabels()
                }
            }
        }
    }

    private fun showErrorToast(@StringRes message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Uses the intent's data URI first, then falls back to EXTRA_STREAM, reading it through the
     * typed overload on API 33 and above.
     */
    private fun sharedUri(intent: Intent): Uri? = intent.data
        ?: if (Build.VERSION.SDK_INT >= 33)
            intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        else
            intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)

    /**
     * For example, 2 of a limit of 3 gives "2/3 images used" with both add controls enabled, and
     * at 3 of 3 both are disabled. Removing an item calls this again, which re-enables them.
     */
    private fun updateMediaCountLabels() {
        with(binding!!) {
            this.textViewMediaItemsUsedLabel.let { label ->
                label.text = when (startData.mode) {
                    ActivityMode.IMAGE -> {
                        String.format(
                            "%d/%d images used",
                            uiState.localMediaList.size,
                            startData.mediaLimit
                        )
                    }
                    else -> {
                        String.format(
                            "%d/%d videos used",
                            uiState.localMediaList.size,
                            startData.mediaLimit
                        )
                    }
                }
            }
            this.imageButtonAddMediaItem.isEnabled =
                uiState.localMediaList.size != startData.mediaLimit

            this.imageViewAddImage.isEnabled =
                uiState.localMediaList.size != startData.mediaLimit
        }
    }

    /**
     * Asks for confirmation before leaving. The negative button continues with the default back
     * handling, which leaves the screen, while the positive button only dismisses the dialog so
     * the user stays.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        android.app.AlertDialog.Builder(this)
            .setTitle(getString(R.string.alert_dialog_discard_utils_title))
            .setMessage(getString(R.string.alert_dialog_discard_utils_msg))
            .setNegativeButton(
                getString(R.string.alert_dialog_utils_txt_negative_button)
            ) { _, _ -> super.onBackPressed() }
            .setPositiveButton(
                getString(R.string.alert_dialog_utils_txt_positive_button)
            ) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // With no active session, setup stops here, before any view, StartData or UiState is
        // created.
        if (notHasActiveSession())
            return

        binding = ActivityCreatePostBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Sources are checked in order: the parceled StartData extra, an ACTION_SEND share
        // carrying a URI, a deep link whose scheme, host and path prefix all match the allowed
        // values, and the "type" extra. Any other intent gets the default StartData.
        startData = with(intent) {
            if (hasExtra("x-create-post-start-data")) {
                // If the extra is present but cannot be read, the error is logged and the defaults
                // are used.
                try {
                    if (Build.VERSION.SDK_INT >= 33)
                        this.getParcelableExtra(
                            "x-create-post-start-data",
                            StartData::class.java
                        )!!
                    else
                        this.getParcelableExtra<StartData>("x-create-post-start-data")!!
                } catch (e: Throwable) {
                    Log.e(
                        TAG, "parseIncomingData: error. using default start data",
                        e
                    )

                    StartData()
                }
            } else if (action == Intent.ACTION_SEND && sharedUri(this) != null) {
                val shared = sharedUri(this)!!
                // Detects the MIME type from the content first, then from the type the sharing app
                // declared on the intent.
                val mimeType = FileUtils.getMimeTypeFromUri(this@CreatePostActivity, shared)
                    ?: this.type?.let { MimeType.fromString(it) }

                if (mimeType == null) {
                    Log.e(
                        TAG, "parseIncomingData: unable to detect mime for uri = ${this.data}" +
                                ". using default start data"
                    )

                    StartData()
                } else if (mimeType.isImage()) {
                    // Launched only on first creation. After recreation, the result from the
                    // earlier launch comes back through the re-registered launcher, so launching
                    // again would open a second editor.
                    if (savedInstanceState == null)
                        editImageLauncher.launch(FilePickerActivity.EditImageRequest(shared, aspectRatios))
                    StartData(mode = ActivityMode.IMAGE)
                } else if (mimeType.isVideo()) {
                    // Shared videos are opened in the trimmer with fixed bounds. As with images,
                    // this only happens on first creation.
                    if (savedInstanceState == null) trimVideoLauncher.launch(
                        FilePickerActivity.TrimVideoRequest(
                            shared,
                            15000,
                            60000
                        )
                    )
                    StartData(mode = ActivityMode.VIDEO)
                } else {
                    Log.e(
                        TAG, "parseIncomingData: invalid mime type = ${mimeType.value}"
                    )

                    StartData()
                }
            } else if (data != null &&
                data!!.scheme in AppConfiguration.VALID_DEEPLINK_SCHEMES &&
                data!!.host in AppConfiguration.VALID_DEEPLINK_HOSTS &&
                data!!.path != null &&
                data!!.path!!.startsWith("/feed/post/create")
            ) {
                // The mode comes from the "type" query parameter; a missing or unknown value
                // becomes VIDEO.
                val mode = ActivityMode.valueOfOrDefault(data?.getQueryParameter("type"))

                StartData(mode = mode)
            } else if (hasExtra("type")) {
                // A "type" extra is read as a mode name, and the limit comes from
                // "x_media_item_limit", defaulting to 1.
                StartData(
                    mode = ActivityMode.valueOfOrDefault(getStringExtra("type")),
                    mediaLimit = intent.getIntExtra("x_media_item_limit", 1)
                )
            } else {
                StartData()
            }
        }

        // Built anew on every onCreate, so this code does not carry the picked media list across
        // recreation.
        uiState = UiState(
            areCommentsEnabled = true,
            caption = null
        )

        with(binding!!) {
            // The expanded sheet can only change state in code. When it expands, the compact sheet
            // is hidden and the add-media button is shown. When it hides, the compact sheet is
            // expanded and the button is hidden. It starts expanded.
            expandedBottomSheetBehavior = BottomSheetBehavior.from(bottomSheetAddMedia).apply {
                isDraggable = false
                isHideable = true

                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                compactBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                                binding!!.imageButtonAddMediaItem.isGone = false
                            }
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                compactBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                                binding!!.imageButtonAddMediaItem.isGone = true
                            }
                        }
                    }

                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float
                    ) {
                    }
                })

                state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Hiding the expanded sheet brings up the compact sheet through the callback above.
            this.imageViewToggleBottomSheet.setOnClickListener {
                expandedBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }

            textViewAddHashTag.setOnClickListener(this@CreatePostActivity)

            textViewTagUser.setOnClickListener(this@CreatePostActivity)

            switchCommenting.setOnCheckedChangeListener { _, isChecked ->
                uiState.areCommentsEnabled = isChecked
            }

            // Mirrors the expanded sheet: hiding the compact view expands the large sheet, and
            // expanding it hides the large one. It starts hidden, so the expanded sheet is the one
            // seen first.
            compactBottomSheetBehavior = BottomSheetBehavior.from(compactBottomsheet).apply {
                isDraggable = false
                isHideable = true

                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                findViewById<RelativeLayout>(R.id.compact_bottomsheet)!!.isGone = true
                                expandedBottomSheetBehavior.state =
                                    BottomSheetBehavior.STATE_EXPANDED
                            }
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                findViewById<RelativeLayout>(R.id.compact_bottomsheet)!!.isGone = false
                                expandedBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                            }
                        }
                    }

                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float
                    ) {
                    }
                })

                state = BottomSheetBehavior.STATE_HIDDEN
            }

            this.imageViewAddImage.setOnClickListener(this@CreatePostActivity)
            this.imageViewAddHashtag.setOnClickListener(this@CreatePostActivity)
            this.imageViewAddUserTag.setOnClickListener(this@CreatePostActivity)
            this.imageViewMoreOptions.setOnClickListener(this@CreatePostActivity)

            // Shows the add-image icon in IMAGE mode and the add-video icon otherwise.
            this.imageViewAddImage.setImageResource(
                when (startData.mode == ActivityMode.IMAGE) {
                    true -> R.drawable.icon_create_post_add_image
                    else -> R.drawable.icon_create_post_add_video
                }
            )

            // Removing an item deletes it from the shared list, refreshes the whole adapter, then
            // updates the count labels, which can re-enable the add controls.
            localMediaAdapter = LocalMediaAdapter(
                listMediaItem = uiState.localMediaList,
                onMediaItemRemoveListener = object : LocalMediaAdapter.OnMediaItemRemoveListener {
                    override fun onItemClick(
                        position: Int,
                        media: LocalMedia
                    ) {
                        // do nothing as of now.
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onRemoveMediaItemClick(position: Int) {
                        uiState.localMediaList.removeAt(position)
                        this@CreatePostActivity.localMediaAdapter.notifyDataSetChanged()
                        this@CreatePostActivity.updateMediaCountLabels()
                    }
                }
            )

            this.toolbar.apply {

                // Uses the shots title for VIDEO and the image-post title otherwise.
                title = when (startData.mode) {
                    ActivityMode.VIDEO -> getString(R.string.activity_create_post_toolbar_title_shots)
                    else -> getString(R.string.activity_create_post_toolbar_title_image_post)
                }

                setNavigationOnClickListener {
                    this@CreatePostActivity.onBackPressed()
                }

                // Reuses a shared dialog menu and renames its first item to the submit label.
                // ac_submit is the only item handled; any other click returns false.
                inflateMenu(R.menu.menu_material_dialog)

                this.menu.getItem(0).title =
                    context.getString(R.string.activity_create_post_menu_item_submit_title)

                setOnMenuItemClickListener {
                    if (it.itemId == R.id.ac_submit) {
                        // Refuses to submit with no media, showing a toast and consuming the
                        // click.
                        if (uiState.localMediaList.isEmpty()) {
                            this@CreatePostActivity.showErrorToast(
                                message = R.string.inform_activity_create_post_error_no_media_selected
                            )

                            return@setOnMenuItemClickListener true
                        }

                        // A blank caption becomes null and an empty sport set becomes null, so
                        // absent values go out as null rather than empty.
                        val post = LocalFeedPost(
                            comments = uiState.areCommentsEnabled,
                            caption = editTextPostContent.text
                                ?.toString()
                                ?.takeIf { caption -> caption.isNotBlank() },
                            taggedSports = uiState.taggedSports.ifEmpty { null }
                        )

                        // A campaign's page posts the entry itself once the participation is
                        // made, so the composed post goes back to it.
                        if (startData.returnsPostItem) {
                            // Only the first media item is returned. Its MIME type picks "video"
                            // or "image", and hashtags and mentions are collected from the
                            // caption, or from "" when there is none. The activity then finishes
                            // with RESULT_OK and skips createPost.
                            val media = uiState.localMediaList[0]
                            setResult(RESULT_OK, Intent().putExtra("x_feed_item", FeedPostItemKt(
                                areCommentsEnabled = post.comments,
                                isCommentingOff = !post.comments,
                                postText = post.caption,
                                postSportTags = post.taggedSports?.let { HashSet(it) },
                                interactiveContentType = if (media.mime.isVideo()) "video" else "image",
                                localInteractiveContentUri = media.uri,
                                tags = TokenCollector.collectAllHashTags(post.caption ?: ""),
                                mentions = TokenCollector.collectAllUserTags(post.caption ?: "")
                            )))
                            finish()
                            return@setOnMenuItemClickListener true
                        }

                        // With a campaign set, the campaign post types are used and the campaign
                        // id is appended to the post's taggedCampaigns. If that list is null, a
                        // new one-element list is passed instead.
                        val campaignToTag = startData.campaignToTag

                        val requestBody =
                            if (campaignToTag != null) {
                                LocalCreatePostRequestBody(
                                    initiatorSessionId = activeSession.sessionId,
                                    post = post,
                                    localMedia = uiState.localMediaList[0],
                                    type =
                                    when (startData.mode) {
                                        // Each mode maps directly to one body type. As in the
                                        // return path, only the first picked media item is sent.
                                        ActivityMode.IMAGE -> LocalCreatePostRequestBody.Type.CAMPAIGN_IMAGE
                                        ActivityMode.VIDEO -> LocalCreatePostRequestBody.Type.CAMPAIGN_VIDEO
                                    },
                                    post.taggedCampaigns?.also { campaigns -> campaigns += campaignToTag }
                                        ?: mutableListOf(campaignToTag)
                                )
                            } else {
                                LocalCreatePostRequestBody(
                                    initiatorSessionId = activeSession.sessionId,
                                    post = post,
                                    localMedia = uiState.localMediaList[0],
                                    type =
                                    when (startData.mode) {
                                        ActivityMode.IMAGE -> LocalCreatePostRequestBody.Type.IMAGE
                                        ActivityMode.VIDEO -> LocalCreatePostRequestBody.Type.VIDEO
                                    }
                                )
                            }

                        // Submission continues asynchronously. PostCreationStatusListener finishes
                        // the screen on success and only shows a toast on failure.
                        createPost(this@CreatePostActivity, activeUser.id, requestBody, PostCreationStatusListener(this@CreatePostActivity))
                        return@setOnMenuItemClickListener true
                    }

                    false
                }
            }

            // Clips the picture to its outline so it takes the view's background shape.
            with(imageViewAuthorProfilePic) { setClipToOutline(true) }

            with(editTextPostContent) {
                // Focusing the caption hides the expanded sheet, which brings up the compact one
                // through the callback.
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        expandedBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
            }

            with(recyclerViewMediaItems) {
                adapter = localMediaAdapter
            }

            with(recyclerViewMediaItems) {
                layoutManager = LinearLayoutManager(
                    this@CreatePostActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }

            this.imageButtonAddMediaItem.setOnClickListener(this@CreatePostActivity)

            // Sets the initial zero-count label and the add button icon before any media is
            // picked.
            if (startData.mode == ActivityMode.IMAGE) {
                this.textViewMediaItemsUsedLabel.text =
                    String.format("0/%d images used", startData.mediaLimit)
                this.imageButtonAddMediaItem.setImageResource(R.drawable.icon_create_post_add_image)
            } else {
                this.textViewMediaItemsUsedLabel.text =
                    String.format("0/%d video used", startData.mediaLimit)
                this.imageButtonAddMediaItem.setImageResource(R.drawable.icon_create_post_add_video)
            }

            // Loads the profile picture URL, showing the default picture while loading and when
            // the user has none.
            Glide.with(this@CreatePostActivity)
                .load(this@CreatePostActivity.activeUser.profilePic?.url())
                .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
                .into(this.imageViewAuthorProfilePic)

            this.textViewUserName.text = this@CreatePostActivity.activeUser.name

            // Starts the post tagged with the user's interests; an empty or null list adds
            // nothing.
            this@CreatePostActivity.activeUser.interests?.let {
                if (it.isNotEmpty())
                    uiState.taggedSports.addAll(it)
            }
        }
    }

    override fun onDestroy() {
        // Cleared before super so any deferred Runnable that runs later finds no binding.
        binding = null

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, not just the first.
        logScreenViewEvent()
    }

    override fun getScreenName(): String {
        return "create_post_screen"
    }

    override fun getScreenClass(): String {
        return "CreatePostActivity"
    }

    /**
     * Routes each click by comparing the view with the binding's views. The add controls open a
     * choice dialog: item 0 captures through an option launcher, and any other item picks from the
     * gallery. The hashtag and user-tag controls append a marker to the caption. More options
     * hides the keyboard and the compact sheet, which re-expands the expanded sheet.
     */
    override fun onClick(v: View) {

        with<ActivityCreatePostBinding, Unit>(binding!!) {

            if (v == this.imageButtonAddMediaItem || v == this.imageViewAddImage) {

                when (startData.mode) {
                    ActivityMode.IMAGE -> {
                        val items = arrayOf<CharSequence>("Capture Image", "Pick Image From Gallery")
                        android.app.AlertDialog.Builder(this@CreatePostActivity)
                            .setItems(items) { _, which ->
                                if (which == 0) {
                                    captureOrPickImageOptionLauncher.launch(FilePickerActivity.PickImageRequest(aspectRatios))
                                } else {
                                    captureOrPickImageLauncher.launch(FilePickerActivity.PickImageRequest(aspectRatios))
                                }
                            }.create()
                            .show()
                    }
                    ActivityMode.VIDEO -> {
                        val items = arrayOf<CharSequence>("Record Video", "Pick Video From Gallery")
                        android.app.AlertDialog.Builder(this@CreatePostActivity)
                            .setItems(items) { _, which ->
                                if (which == 0) {
                                    captureOrPickVideoOptionLauncher.launch(null)
                                } else {
                                    captureOrPickVideoLauncher.launch(null)
                                }
                            }.create()
                            .show()
                    }
                }
            } else if (v == this.textViewAddHashTag || v == this.imageViewAddHashtag) {
                with(this.editTextPostContent) {
                    // Avoids a leading space on an empty caption: a blank caption becomes "#",
                    // while "Great day" becomes "Great day #".
                    text.append(if (text == null || text!!.isBlank()) "#" else " #")
                    // move the cursor behind the appended text
                    post(Runnable {
                        binding?.editTextPostContent?.let { it.setSelection(it.length()) }
                    })
                }
            } else if (v == this.textViewTagUser || v == this.imageViewAddUserTag) {
                with(this.editTextPostContent) {
                    // Always appends " @", even to an empty caption.
                    text.append(" @")

                    post(Runnable {
                        binding?.editTextPostContent?.let { it.setSelection(it.length()) }
                    })
                }
            } else if (v == this.imageViewMoreOptions) {

                // Hides the keyboard and clears focus from whichever view has it before the sheets
                // change.
                currentFocus?.let {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(it.windowToken, 0)

                    it.clearFocus()
                }

                compactBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }
}
