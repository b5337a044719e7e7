/*
 * Runs a single form that either creates a new post collection or edits an existing one, depending
 * on the mode extra in the launching intent. onCreate reads the extras, builds the views and
 * subscribes to the view model's LiveData monitors. In edit mode it then binds the collection and
 * loads its posts in cursor-based pages of 10. The done menu item checks the title and
 * description, then either uploads a picked cover through AWSHelper, whose
 * SubmitClickUploadListener later calls saveCollection, or saves at once. Each monitor reports
 * Loading, Success or Error, and most successes end in finishWithResult. The collection, the
 * collectionPosts list shared with the adapter, and pendingPosition carry state between the click
 * handlers and these asynchronous results.
 */
package `in`.co.caltazo.caltazo.post_collection.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.aws.AWSHelper
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.discoveryandexplore.discovery.MoreFeedContentActivity
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.post_collection.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.post_collection.PostCollectionViewModel
import `in`.co.caltazo.caltazo.post_collection.adapter.NewGridPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.postgrid.PostGridSelectableItemAdapter
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import `in`.co.caltazo.caltazo.util.ProfanityFilter
import `in`.co.caltazo.caltazo.util.ProfanityFilterType
import `in`.co.caltazo.caltazo.util.UIUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlin.math.roundToInt
import unnamed.CreateQuestionListener

/**
 * Hilt injection is what lets the viewModels() delegate below build PostCollectionViewModel.
 * Screen view events are logged through ScreenAnalytics on each resume.
 */
@AndroidEntryPoint
class CreateAndEditPostCollectionActivity : Hilt_CreateAndEditPostCollectionActivity(),
    ScreenAnalytics {

    /**
     * The mode travels through intents as its name string and is parsed back with Mode.valueOf.
     * Renaming a constant therefore makes older intents throw IllegalArgumentException in
     * onCreate.
     */
    enum class Mode {
        CREATE_COLLECTION, EDIT_COLLECTION
    }

    companion object {
        val logTag = CreateAndEditPostCollectionActivity::class.java.simpleName;

        /**
         * These keys are shared by the launching intents and by the result intent built in
         * finishWithResult.
         */
        const val KEY_ACTIVITY_MODE = "x-mode"
        const val KEY_POST_COLLECTION_MODEL = "x-post-collection-model"
        const val KEY_ADAPTER_POSITION = "x-adapter-position"

        /**
         * With no starting post, the form and the grid start empty. loadPosts sends no request in
         * create mode, so no posts are fetched.
         */
        fun getCreateCollectionIntent(context: Context) =
            Intent(context, CreateAndEditPostCollectionActivity::class.java).apply {
                putExtra(KEY_ACTIVITY_MODE, Mode.CREATE_COLLECTION.name)
            }

        /**
         * No adapter position is added here, so onCreate reads the default of -1, and
         * finishWithResult returns that value.
         */
        fun getEditCollectionIntent(context: Context, postCollection: PostCollection) =
            Intent(context, CreateAndEditPostCollectionActivity::class.java).apply {
                putExtra(KEY_ACTIVITY_MODE, Mode.EDIT_COLLECTION.name)
                putExtras(Bundle().apply {
                    putParcelable(KEY_POST_COLLECTION_MODEL, postCollection)
                })
            }

        /**
         * The starting post uses the "x-feed-post" key. The result callback of launcher reads the
         * same key when a post comes back from another screen.
         */
        fun getCreateCollectionIntent(context: Context, post: FeedPost) =
            Intent(context, CreateAndEditPostCollectionActivity::class.java).apply {
                putExtra(KEY_ACTIVITY_MODE, Mode.CREATE_COLLECTION.name)
                putExtras(Bundle().apply {
                    putParcelable("x-feed-post", post)
                })
            }

        /**
         * The adapter position is only echoed back in the result intent, so the caller can find
         * the row of the edited collection.
         */
        fun getEditCollectionIntent(
            context: Context,
            postCollection: PostCollection,
            adapterPosition: Int
        ) =
            Intent(context, CreateAndEditPostCollectionActivity::class.java).apply {
                putExtra(KEY_ADAPTER_POSITION, adapterPosition)
                putExtra(KEY_ACTIVITY_MODE, Mode.EDIT_COLLECTION.name)
                putExtras(Bundle().apply {
                    putParcelable(KEY_POST_COLLECTION_MODEL, postCollection)
                })
            }
    }

    private lateinit var imageViewPostCollectionCover: ImageView
    private lateinit var textViewAddOrChangeCoverImage: TextView
    private lateinit var textInputLayoutCollectionTitle: TextInputLayout
    private lateinit var editTextCollectionTitle: TextInputEditText
    private lateinit var editTextCollectionDescription: EditText
    private lateinit var textViewCollectionPostCount: TextView
    private lateinit var recyclerViewCollectionPosts: RecyclerView
    /**
     * The adapter is built around the collectionPosts list itself, so every change to that list
     * below is followed by a notify call on this adapter.
     */
    private lateinit var adapterCollectionPosts: PostGridSelectableItemAdapter

    /**
     * Holds the posts shown in the grid, in display order. Page loads, the starting post and posts
     * returned through launcher all append here; deletes remove by position.
     */
    private val collectionPosts = arrayListOf<ListItem>()

    /**
     * Always replaced in onCreate from the intent, which throws if the mode extra is missing.
     */
    private var mode = Mode.CREATE_COLLECTION

    /**
     * Not private because SubmitClickUploadListener writes the uploaded cover URL into it and then
     * saves it. It is non-null after onCreate in both modes.
     */
    var collection: PostCollection? = null
    /**
     * When this is non-null, pressing done uploads the image before anything is saved.
     */
    private var coverImageUri: Uri? = null
    /**
     * Only set in create mode. When present, it becomes the first grid item and is added to the
     * new collection right after it is created.
     */
    private var feedPost: FeedPost? = null

    /**
     * Stays null in create mode. In edit mode it is -1 when the caller gave no position.
     */
    private var adapterPosition: Int? = null
    /**
     * Adapter position of the post whose delete request is in flight. The delete monitor removes
     * the item at this index and resets it to -1.
     */
    private var pendingPosition = -1
    /**
     * The limit of 10 must match the page size sent in loadPosts, because a page shorter than the
     * limit marks the last page.
     */
    private var paginationClient =
        CursorBasedPaginationClient<Long>(10)

    /**
     * Scoped to this activity, so the monitors below observe the same instance the requests go to.
     */
    private val viewModel by viewModels<PostCollectionViewModel>()
    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * The cover picked through "add / change cover image": shown at once, uploaded on save.
     */
    val coverImageLauncher = registerForActivityResult(FilePickerActivity.ResultContracts.CaptureOrPickImage(false)) {
        // A null result (picker closed without a choice) leaves the current cover and
        // coverImageUri unchanged.
        if (it != null) {
            coverImageUri = it.uri
            // Only the local image is shown here; the upload happens when done is pressed.
            imageViewPostCollectionCover.setImageURI(it.uri)
        }
    }

    //#region lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_or_edit_post_collection)

        val modeString = intent.getStringExtra(KEY_ACTIVITY_MODE)
        // A missing or empty mode ends the screen with an exception instead of guessing a default.
        if (modeString.isNullOrEmpty()) {
            throw InsufficientDataException("activity mode cannot be null or empty")
        } else {
            mode = Mode.valueOf(modeString)
            when (mode) {
                Mode.EDIT_COLLECTION -> {
                    // Defaults to -1 when the extra is absent.
                    adapterPosition = intent.getIntExtra(KEY_ADAPTER_POSITION, -1)
                    collection = intent.getParcelableExtra(KEY_POST_COLLECTION_MODEL)
                    if (collection == null) {
                        // edit mode cannot proceed without a collection model
                        throw InsufficientDataException("post collection model is necessary in edit mode")
                    }
                }
                Mode.CREATE_COLLECTION -> {
                    // A new collection starts empty; the form fills it before it is saved.
                    collection = PostCollection()
                    if (intent.hasExtra("x-feed-post")) {
                        feedPost = intent.getParcelableExtra(
                            "x-feed-post"
                        )
                    }
                }
            }
        }

        //#region view initialization

        val layoutPostCollectionDetails: ConstraintLayout =
            findViewById(R.id.layout_post_collection_details)
        imageViewPostCollectionCover = findViewById(R.id.post_collection_cover_image)
        // The 12dp rounded background together with clipToOutline clips the cover image to rounded
        // corners.
        imageViewPostCollectionCover.background = UIUtils.getRoundedBackground(
            Color.TRANSPARENT, UIUtils.dpToPx(this, 12f)
        )
        imageViewPostCollectionCover.clipToOutline = true
        textViewAddOrChangeCoverImage = findViewById(R.id.text_view_edit_or_add_cover_image)
        textViewAddOrChangeCoverImage.setOnClickListener(CreateQuestionListener(this, 7))

        textInputLayoutCollectionTitle = findViewById(R.id.layout_collection_title_input)
        editTextCollectionTitle = findViewById(R.id.collection_title_edit_text)

        val textViewCollectionDescriptionLabel: TextView = findViewById(R.id.label_collection_description)
        editTextCollectionDescription = findViewById(R.id.edit_text_description)
        // A white fill with a 1dp translucent outline and 12dp corners gives the description box
        // the look of a framed input.
        editTextCollectionDescription.background = UIUtils.getRoundedBackground(
            Color.WHITE, UIUtils.dpToPx(this, 12f),
            Color.parseColor("#26000000"), UIUtils.dpToPx(this, 1f).roundToInt()
        )

        val layoutPostCollectionAnalytics: ConstraintLayout =
            findViewById(R.id.layout_post_collection_analytics)
        textViewCollectionPostCount = findViewById(R.id.post_collection_post_count)
        val textViewDeletePost: TextView = findViewById(R.id.post_collection_delete_posts)
        recyclerViewCollectionPosts = findViewById(R.id.post_collection_posts_recycler)
        // The grid has three columns.
        val gridLayoutManager = GridLayoutManager(this, 3)
        recyclerViewCollectionPosts.layoutManager = gridLayoutManager
        // The listener asks paginationClient whether more pages exist or a load is running. It
        // then calls loadPosts(false), which keeps the loaded items and requests the next page. In
        // create mode that call sends nothing.
        recyclerViewCollectionPosts.addOnScrollListener(
            object : NewGridPaginationScrollListener(gridLayoutManager) {
                override fun isLastPage(): Boolean {
                    return paginationClient.isLastPage()
                }

                override fun isLoading(): Boolean {
                    return paginationClient.isLoading()
                }

                override fun loadMoreItems() {
                    loadPosts(false)
                }
            })

        adapterCollectionPosts = PostGridSelectableItemAdapter(
            this,
            collectionPosts,
            object : PostGridSelectableItemAdapter.PostGridSelectableItemListener {
                override fun onItemClick(position: Int, data: FeedPost) {
                    // start more content activity
                    startActivity(
                        MoreFeedContentActivity.getPostIntent(
                            this@CreateAndEditPostCollectionActivity,
                            data
                        )
                    )

                }

                // The delete menu only appears in edit mode. Returning true in both modes marks
                // the long press as handled, so it does not also trigger a click.
                override fun onLongClick(position: Int, data: FeedPost, view: View): Boolean {
                    if (mode == Mode.EDIT_COLLECTION) {
                        // show delete dialog
                        val popupMenu = PopupMenu(this@CreateAndEditPostCollectionActivity, view)
                        val itemDeletePost = popupMenu.menu.add("Delete Post")
                        itemDeletePost.setOnMenuItemClickListener {
                            AlertDialog.Builder(this@CreateAndEditPostCollectionActivity).apply {
                                setTitle("Delete Post")
                                setMessage("Are you sure want to delete this post?")
                                setPositiveButton("Yes") { dialog, which ->
                                    dialog.cancel()
                                    // Sends the delete request, then records which grid position
                                    // to remove when the delete monitor reports success. It also
                                    // tells the view model which collection to refresh.
                                    deletePostInCollection(data)
                                    pendingPosition = position
                                    viewModel.updateCollectionIDToRefresh(collection?.id)
                                }
                                setNegativeButton("No") { dialog, which ->
                                    dialog.cancel()
                                }
                            }.create().show()
                            // Returning true marks the menu click as handled.
                            true
                        }
                        popupMenu.show()
                    }
                    return true
                }

            }, activeSession
        )
        recyclerViewCollectionPosts.adapter = adapterCollectionPosts

        //#endregion

        //#region configure views based on mode

        when (mode) {
            Mode.CREATE_COLLECTION -> {
                supportActionBar?.setTitle(R.string.create_or_edit_post_collection_create_collection_text)
                textViewAddOrChangeCoverImage.setText(R.string.post_collection_label_add_cover_image)
                // A collection started from a post shows that post and a count of "1" before
                // anything is saved.
                if (feedPost != null) {
                    val format = getString(R.string.post_collection_format_posts)
                    textViewCollectionPostCount.text = format.format("1")
                    collectionPosts.add(feedPost!!)
                    adapterCollectionPosts.notifyDataSetChanged()
                }
            }
            Mode.EDIT_COLLECTION -> {
                supportActionBar?.setTitle(R.string.create_or_edit_post_collection_edit_collection_text)
                textViewAddOrChangeCoverImage.setText(R.string.post_collection_label_change_cover_image)
                // The !! holds because onCreate already threw if no collection was given in edit
                // mode. bindCollection also requests the first page of posts.
                bindCollection(collection!!)
            }
        }

        //#endregion

        //#region view model observations

        // load collection posts
        loadCollectionPostRequestMonitorObserve()

        // createPostCollectionMonitor
        viewModel.createPostCollectionMonitor.observe(this) {
            when (it) {
                is TaskResult.Loading -> displayProgressBar()
                is TaskResult.Success -> {
                    hideProgressBar()
                    // The Success data is the new collection's id. It is stored so the result
                    // intent carries it.
                    collection?.id = it.data
                    // A collection started from a post gets that post first; the add monitor then
                    // closes the screen.
                    if (feedPost != null) {
                        // This chains create and add: this call's result goes to
                        // addPostToCollectionRequestMonitor, which then closes the screen. The !!
                        // throws if the id or the post id is null.
                        viewModel.addPostToCollection(it.data!!, feedPost!!._id!!)
                        return@observe
                    }
                    finishWithResult()
                }
                is TaskResult.Error -> {
                    hideProgressBar()

                    Log.d(logTag, "observeViewModel: error: ${it.message}")
                    Toast.makeText(
                        this,
                        "Unable to create collection",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        // addPostToCollectionRequestMonitor
        viewModel.addPostToCollectionRequestMonitor.observe(this) {
            when (it) {
                is TaskResult.Loading -> displayProgressBar()
                is TaskResult.Success -> {
                    hideProgressBar()
                    // Only a collection started from a post reaches this monitor, so the count is
                    // fixed at 1 and that post is appended. The list is updated just before the
                    // screen closes.
                    feedPost?._id?.let { pId ->
                        val format =
                            getString(R.string.post_collection_format_posts)
                        textViewCollectionPostCount.text =
                            format.format(NumberFormatUtils.format(1L))
                        collectionPosts.add(feedPost!!)
                        adapterCollectionPosts.notifyItemInserted(collectionPosts.lastIndex)
                    }
                    finishWithResult()
                }
                is TaskResult.Error -> {
                    // show error message
                    hideProgressBar()
                    Toast.makeText(
                        this,
                        "Unable to add post from collection. Please try again later",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        // updatePostCollection
        viewModel.updatePostCollection.observe(this) {
            when (it) {
                is TaskResult.Loading -> displayProgressBar()
                is TaskResult.Success -> {
                    hideProgressBar()
                    finishWithResult()
                }
                is TaskResult.Error -> {
                    hideProgressBar()

                    Log.d(logTag, "observeViewModel: error: ${it.message}")
                    Toast.makeText(
                        this,
                        "unable to update collection",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        // deletePostFromCollectionMonitor: observe & delete item from adapter
        viewModel.deletePostFromCollectionMonitor.observe(this) {
            when (it) {
                is TaskResult.Loading -> {
                    displayProgressBar()
                }
                is TaskResult.Success -> {
                    hideProgressBar()
                    // Looks up the same count view as the field again, by its id.
                    val textViewCollectionPostCount =
                        findViewById<TextView>(R.id.post_collection_post_count)

                    // find index of post and remove it from list
                    var itemIndex = pendingPosition

                    val textWithFormat: String =
                        getString(R.string.post_collection_format_posts)
                    // The new count is taken as size - 1 before the removal. For example, 5 shown
                    // posts give "4", which matches the list after the removeAt below.
                    textViewCollectionPostCount.text =
                        textWithFormat.format(NumberFormatUtils.format((collectionPosts.size - 1).toLong()))

                    // change posts count
                    collection?.countPosts = collectionPosts.size - 1;

                    adapterCollectionPosts.notifyItemRemoved(itemIndex)
                    collectionPosts.removeAt(itemIndex)
                    pendingPosition = -1
                    // Each successful delete closes the screen and returns the updated collection.
                    finishWithResult()
                }
                is TaskResult.Error -> {
                    hideProgressBar()
                    Toast.makeText(
                        this,
                        "Unable to delete post, Please try again later",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        //#endregion

        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.also { data ->
                    val extras = data.extras
                    extras?.run {
                        val postItem: FeedPost? = getParcelable("x-feed-post")
                        postItem?.run {
                            // handle all action based on post item

                            // update data set for feed collection
                            collectionPosts.add(this)

                            adapterCollectionPosts.notifyDataSetChanged()

                            // set collection count to latest post collection data
                            this@CreateAndEditPostCollectionActivity
                                .collection?.countPosts = collectionPosts.size

                            // The post count is formatted into post_collection_format_posts. For
                            // example, 3 posts give the formatted form of 3.
                            textViewCollectionPostCount.text = getString(
                                R.string.post_collection_format_posts,
                                NumberFormatUtils.format(collectionPosts.size.toLong())
                            )
                        }

                    }

                }
            }
        }

    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must choose. "Cancel" only
     * closes the dialog; "Discard" runs the normal back behaviour, which leaves without calling
     * setResult.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this).apply {
            setTitle("Discard Changes")
            setMessage("Are you sure you want to discard? Your changes will be lost.")
            setCancelable(false)
            setPositiveButton("Cancel") { dialog, which ->
                dialog.cancel()
            }
            setNegativeButton("Discard") { dialog, which ->
                super.onBackPressed()
            }
        }.create().show()

    }

    //#endregion

    //#region other methods

    // saves the collection based on the current mode
    fun saveCollection(collection: PostCollection) = when (mode) {
        // Results arrive on createPostCollectionMonitor.
        Mode.CREATE_COLLECTION -> viewModel.createPostCollection(collection)
        // Results arrive on updatePostCollection. The id must be non-null, which holds for a
        // collection passed in edit mode only if it carries its id.
        Mode.EDIT_COLLECTION -> viewModel.updatePostCollection(collection.id!!, collection)
    }

    private fun deletePostInCollection(post: FeedPost) {
        // Both !! operators throw if the collection or the post has no id.
        viewModel.deletePostFromCollection(collection?.id!!, post._id!!)
    }

    private fun loadCollectionPostRequestMonitorObserve() {
        // Each successful page is appended to the list, so pages accumulate until loadPosts(true)
        // clears them.
        viewModel.loadCollectionPostRequestMonitor.observe(this) {
            when (it) {
                is TaskResult.Loading -> {} // nothing to handle
                is TaskResult.Success -> {
                    // Success is expected to carry data, and `!!` throws if it is null.
                    collectionPosts.addAll(it.data!!)
                    adapterCollectionPosts.notifyDataSetChanged()
                    // A short page is the last one; the next after() starts past its last post.
                    paginationClient.isLastPage = it.data.size < paginationClient.limit
                    it.data.lastOrNull()?.let { last -> paginationClient.lastObjectId = last._id }
                }
                is TaskResult.Error -> {
                    // Posts already loaded stay in the list.
                    paginationClient.isLoading = false
                    Toast.makeText(
                        this,
                        "Unable to fetch posts in collection",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

        }
    }

    /**
     * With reset true, the cursor is restarted from the current time and the grid is emptied
     * before the first page is requested.
     */
    private fun loadPosts(reset: Boolean) {
        if (reset) {
            paginationClient.reset(System.currentTimeMillis())
            collectionPosts.clear()
            adapterCollectionPosts.notifyDataSetChanged()
        }
        if (mode == Mode.EDIT_COLLECTION) {
            // The page size of 10 matches the limit given to paginationClient.
            viewModel.loadPostInCollection(
                collection?.id!!,
                paginationClient.after(),
                10
            )
        }
    }

    /**
     * The result intent returns the mode, the collection with any new id, title, description,
     * cover and count, and the adapter position. The toast wording depends only on the mode, so a
     * delete in edit mode shows "Collection Updated".
     */
    private fun finishWithResult() {
        setResult(RESULT_OK, Intent().apply {
            putExtra(KEY_ACTIVITY_MODE, mode.name)
            putExtras(Bundle().apply {
                putParcelable(KEY_POST_COLLECTION_MODEL, collection)
            })
            putExtra(KEY_ADAPTER_POSITION, adapterPosition)
        })

        Toast.makeText(
            this@CreateAndEditPostCollectionActivity,
            if (mode == Mode.CREATE_COLLECTION) "Collection Created" else "Collection Updated",
            Toast.LENGTH_SHORT
        ).show()

        finish()
    }

    private fun bindCollection(collection: PostCollection) {

        // The placeholder drawable is shown while Glide loads the cover URL.
        Glide.with(this)
            .load(collection.coverImage)
            .placeholder(R.drawable.icon_placeholder_cover_image)
            .into(imageViewPostCollectionCover)

        editTextCollectionTitle.setText(collection.title)
        editTextCollectionDescription.setText(collection.description)

        val format = getString(R.string.post_collection_format_posts)
        // The count comes from the model's countPosts, not from the posts loaded so far.
        textViewCollectionPostCount.text =
            format.format(NumberFormatUtils.format(collection.countPosts?.toLong()))

        // post collection details update
        if (collection.coverImage.isNullOrEmpty()) {
            textViewAddOrChangeCoverImage.setText(R.string.post_collection_label_add_cover_image)
        } else {
            textViewAddOrChangeCoverImage.setText(R.string.post_collection_label_change_cover_image)
        }
        // Clears any posts already in the grid and starts paging from the beginning.
        loadPosts(reset = true)

    }

    //#endregion

    //#region toolbar related

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val item = menu.add(R.string.create_or_edit_post_collection_done_menu_item_text)
        // The done item is always shown in the action bar rather than in the overflow menu.
        item?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item?.setOnMenuItemClickListener {
            val inputCollectionTitle: String =
                editTextCollectionTitle.text?.trim().toString().trim()
            if (inputCollectionTitle.isEmpty()) {
                textInputLayoutCollectionTitle.error = getString(
                    R.string.create_or_edit_post_collection_common_profanity_content_error_text,
                    "Collection Title"
                )
                return@setOnMenuItemClickListener true
            } else if (!ProfanityFilter.isProfane(
                    inputCollectionTitle,
                    ProfanityFilterType.COMMON
                )
            ) {
                textInputLayoutCollectionTitle.error = null // clear error
                collection?.title = inputCollectionTitle
            } else {
                textInputLayoutCollectionTitle.error = getString(
                    R.string.create_or_edit_post_collection_common_profanity_content_error_text,
                    "Collection Title"
                )
                return@setOnMenuItemClickListener true
            }

            val inputCollectionDescription: String = editTextCollectionDescription.text
                ?.trim()
                .toString().trim()

            // An empty description is allowed and stored as an empty string without a profanity
            // check.
            if (inputCollectionDescription?.isEmpty() == true) {
                // set description as an empty string
                collection?.description = ""
            } else if (!ProfanityFilter.isProfane(
                    inputCollectionDescription,
                    ProfanityFilterType.COMMON
                )
            ) {
                collection?.description = inputCollectionDescription
            } else {
                // Unlike the title, this error is set on the EditText itself.
                editTextCollectionDescription.error = getString(
                    R.string.create_or_edit_post_collection_common_profanity_content_error_text,
                    "Collection Description"
                )
                return@setOnMenuItemClickListener true
            }

            // With a new cover, saving waits for the upload: SubmitClickUploadListener calls
            // saveCollection only after the upload succeeds, and nothing is saved if it fails.
            // Without one, saving starts at once.
            if (coverImageUri != null) {
                displayProgressBar(getString(R.string.create_or_edit_post_collection_updating_details_progress_message))
                AWSHelper.compressAndUploadImageFile(
                    this,
                    coverImageUri!!,
                    SubmitClickUploadListener(getProgressDialog(), this)
                )
            } else {
                saveCollection(collection!!)
            }

            // Returning true marks the done click as handled, including the validation failures
            // returned above.
            true
        }

        return super.onCreateOptionsMenu(menu)
    }

    //#endregion

    //#region screen analytics related

    override fun onResume() {
        super.onResume()
        // Logs a screen view event on every resume, using the names returned below.
        logScreenViewEvent()
    }

    override fun getScreenName(): String = "create_edit_post_collection_screen"
    override fun getScreenClass(): String = "CreateAndEditPostCollectionActivity"

    //#endregion


}
