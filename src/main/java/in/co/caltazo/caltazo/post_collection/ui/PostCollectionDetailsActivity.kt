/*
 * Shows one post collection: its header details, either an edit button for the owner or an author
 * block for others, and a three-column grid of its posts loaded page by page. onCreate gets a
 * collection id from one of three intent forms, wires the views and view-model observers, then
 * asks the view model for the collection details. paginationClient holds the cursor state that
 * both loadPosts and the grid's scroll listener read. feedItems is the list handed to the grid
 * adapter, so any change to it needs a matching adapter notification. On back, the current
 * collection and adapter position go back to the caller as the result.
 */
package `in`.co.caltazo.caltazo.post_collection.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.campaigns_v2.dialog.CampaignResultObserver
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection
import `in`.co.caltazo.caltazo.discoveryandexplore.discovery.FixedFeedDataActivity
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.post_collection.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.post_collection.PostCollectionViewModel
import `in`.co.caltazo.caltazo.post_collection.adapter.NewGridPaginationScrollListener
import `in`.co.caltazo.caltazo.shots.CaltaZoShotsActivity
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener
import `in`.co.caltazo.caltazo.ui.postgrid.PostGridAdapter
import `in`.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView
import `in`.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import `in`.co.caltazo.caltazo.util.ProfilePicUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlin.math.max
import kotlin.math.min
import unnamed.ActivityClickListener
import unnamed.CollectionResultCallback
import unnamed.EmptyStateObserver
import unnamed.FeedResultCallback
import unnamed.LoadCollectionPostObserver

/**
 * Grid taps arrive through ItemClickListener at onItemClick, and ScreenAnalytics is met by the two
 * screen-name getters at the end of the class.
 */
class PostCollectionDetailsActivity : SessionActivity(), ItemClickListener<FeedPost>,
    ScreenAnalytics {
    /**
     * Registered in onCreate and used only by onItemClick to open the fixed feed for a tapped
     * non-video post.
     */
    private lateinit var discoveryLauncher: ActivityResultLauncher<Intent>
    /**
     * Registered in onCreate with FeedResultCallback; it is public and is not launched anywhere in
     * this class.
     */
    lateinit var collectionLauncher: ActivityResultLauncher<Intent>

    var collectionId: String? = null
    /**
     * Set here only on the model-extra start path; while it is null, onPrepareOptionsMenu inflates
     * no menu and onBackPressed returns a null model.
     */
    var collection: PostCollection? = null
    /**
     * Only the id-extra start path sets this, to -1 when the extra is absent; on the other paths
     * it stays null and is sent back that way.
     */
    private var adapterPosition: Int? = null

    private val pageSize = 10
    /**
     * Long cursors, reset in loadPosts to the current time in milliseconds; each page asks for
     * pageSize (10) posts.
     */
    var paginationClient = CursorBasedPaginationClient<Long>(pageSize)

    val viewModel: PostCollectionViewModel by viewModels()

    private lateinit var coverImageView: ShapeableImageView
    private lateinit var titleView: TextView
    private lateinit var descriptionView: SocialTextView
    private lateinit var createdAtView: TextView
    private lateinit var postCountView: TextView
    private lateinit var postViewsView: TextView
    private lateinit var editButton: TextView

    private lateinit var authorDetailsLayout: ConstraintLayout
    private lateinit var authorProfileImage: ShapeableImageView
    private lateinit var authorNameView: ResizableDrawableTextView
    private lateinit var authorCategoryView: TextView

    private lateinit var recyclerView: RecyclerView
    /**
     * Passed to PostGridAdapter in onCreate, and onItemClick also reads it by adapter position, so
     * the two must stay in step.
     */
    val feedItems = arrayListOf<ListItem>()
    lateinit var postGridAdapter: PostGridAdapter

    /**
     * With reset true, the cursor restarts from the current time and the grid is emptied before
     * the first page is requested; with false, the next page after the current cursor is fetched.
     * Needs collectionId set and the adapter built, as onCreate does first.
     */
    fun loadPosts(reset: Boolean) {
        if (reset) {
            paginationClient.reset(System.currentTimeMillis())
            feedItems.clear()
            // Clearing the list without this notify would leave the RecyclerView holding positions
            // that no longer exist.
            postGridAdapter.notifyDataSetChanged()
        }
        viewModel.loadPostInCollection(
            collectionId!!,
            paginationClient.after(),
            paginationClient.limit
        )
    }

    /**
     * Checks the three start forms in a fixed order and stops at the first match: the id extra,
     * then the model extra, then the data URI. An intent carrying both an id and a model takes the
     * id path, so collection stays null. Every path throws InsufficientDataException when no
     * usable id results.
     */
    @Throws(InsufficientDataException::class)
    private fun parseIntent() {
        if (intent.hasExtra(Companion.KEY_COLLECTION_ID)) {
            collectionId = intent.getStringExtra(Companion.KEY_COLLECTION_ID)
            if (collectionId.isNullOrEmpty())
                throw InsufficientDataException("collection id cannot be null or empty")
            adapterPosition = intent.getIntExtra(Companion.KEY_ADAPTER_POSITION, -1)
        } else if (intent.hasExtra(Companion.KEY_COLLECTION_MODEL)) {
            collection = intent.getParcelableExtra(Companion.KEY_COLLECTION_MODEL)
                ?: throw InsufficientDataException("collection model cannot be null")
            // A model with a null id throws here; an empty id is caught on the next check.
            collectionId = collection!!.id ?: throw InsufficientDataException("collection id cannot be null or empty")
            if (collectionId.isNullOrEmpty())
                throw InsufficientDataException("collection id cannot be null or empty")
        } else if (intent.data != null) {
            // Deep-link form: the id comes from the URI's "cid" query parameter.
            collectionId = intent.data!!.getQueryParameter("cid")
            if (collectionId.isNullOrEmpty())
                throw InsufficientDataException("collection id cannot be null or empty")
        } else throw InsufficientDataException("required extras not found")
    }

    /**
     * Fills the header from its parameter only; it does not assign the collection field. It throws
     * if createdAt or authorId is null. It ends by invalidating the menu so onPrepareOptionsMenu
     * runs again.
     */
    fun bindCollection(collection: PostCollection) {
        setToolbarTitle(collection.title)

        Glide.with(coverImageView).load(collection.coverImage)
            .placeholder(R.drawable.icon_placeholder_cover_image).into(coverImageView)

        titleView.text = collection.title
        descriptionView.text = collection.description
        createdAtView.text = String.format(
            getString(R.string.post_collection_format_createdAt),
            DateTimeUtils.microFormatDateWithStandardFormat(this, collection.createdAt!!, System.currentTimeMillis())
        )
        postCountView.text = String.format(
            getString(R.string.post_collection_format_posts),
            NumberFormatUtils.format(collection.countPosts?.toLong())
        )
        postViewsView.text = String.format(
            getString(R.string.feed_adapter_format_views),
            NumberFormatUtils.format(collection.countPostViews)
        )

        val author = collection.authorId!!
        // The active user (from SessionActivity) owning the collection gets the edit button;
        // anyone else sees the author's details instead.
        if (author.id == activeUser.id) {
            editButton.visibility = VISIBLE
            authorDetailsLayout.visibility = GONE
        } else {
            editButton.visibility = GONE
            authorDetailsLayout.visibility = VISIBLE

            Glide.with(this).load(author.profilePic)
                .placeholder(ProfilePicUtils.getDefaultProfilePicForCategory(author.category))
                .into(authorProfileImage)

            authorNameView.text = author.name
            // hasBlueTick is nullable, so null counts as not verified.
            if (author.hasBlueTick == true) {
                authorNameView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_verified_profile,
                    0
                )
            } else {
                // Clears any badge explicitly so a later rebind for an unverified author doesn't
                // keep one set earlier.
                authorNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            authorCategoryView.setText(
                UserCategory.fromNumericCode(author.category!!)!!.categoryNameResource
            )
        }

        invalidateOptionsMenu()
    }

    /* =========================
   * BACKPRESS & LIFECYCLE
   * ========================= */

    override fun onBackPressed() {
        //send result
        val resultIntent = Intent()
        val bundle = Bundle()
        // The model goes in a Bundle under the same key that parseIntent reads, so a caller can
        // read it back the same way.
        bundle.putParcelable(KEY_COLLECTION_MODEL, collection)
        resultIntent.putExtra(KEY_ADAPTER_POSITION, adapterPosition)
        resultIntent.putExtras(bundle)

        setResult(RESULT_OK, resultIntent)

        super.onBackPressed()
    }

    /* ======================
   * OPTIONS MENU
   * ====================== */

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // This runs on every invalidateOptionsMenu, so without clearing first, each inflate would
        // add the items again.
        menu.clear()
        collection?.let {
            menuInflater.inflate(R.menu.activity_collection_details_menu, menu)
            val showDeleteCollection =
                activeUser.id == it.authorId!!.id
            // Only the collection's author sees the delete action.
            menu.findItem(R.id.ac_deletePostCollection).isVisible = showDeleteCollection
            return true
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.ac_sharePostCollection -> {
                Analytics.postCollectionShare()
                // Needs a non-null collection with a title and cover image, and throws otherwise.
                IntentUtils.startCollectionShareIntent(
                    this,
                    collection!!.title!!,
                    collection!!.coverImage!!,
                    collectionId!!,
                    this,
                    supportFragmentManager
                )
                true
            }

            R.id.ac_deletePostCollection -> {
                // The outcome arrives through deletePostCollectionMonitor, observed in onCreate.
                viewModel.deletePostCollection(collectionId!!)
                true
            }

            R.id.ac_refresh -> {
                // Refresh reloads the collection details only; the grid's cursor is left as it is.
                viewModel.loadCollectionDetails(collectionId!!)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no session, setup stops before the layout is set.
        if (notHasActiveSession()) return
        setContentView(R.layout.activity_collection_details)

        // A bad intent is only logged, and onCreate returns before launchers, views or observers
        // are set up.
        try {
            parseIntent()
        } catch (e: Exception) {
            Log.e(TAG, "onCreate: error parsing intent", e)
            return
        }

        // Both launchers are registered during onCreate, before the activity is started, which
        // registerForActivityResult requires.
        discoveryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CollectionResultCallback(this)
        )
        collectionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FeedResultCallback(this)
        )

        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        setShowBackNavigation()

        coverImageView = findViewById(R.id.post_collection_cover_image)
        // A rounded background with a 12dp radius and clipToOutline together clip the cover image
        // to rounded corners.
        coverImageView.background = UIUtils.getRoundedBackground(
            0,
            UIUtils.dpToPx(this, 12f)
        )
        coverImageView.clipToOutline = true
        titleView = findViewById(R.id.post_collection_title)
        descriptionView = findViewById(R.id.post_collection_description)
        createdAtView = findViewById(R.id.post_collection_createdAt)
        postCountView = findViewById(R.id.post_collection_post_count)
        postViewsView = findViewById(R.id.post_collection_post_views)
        editButton = findViewById(R.id.post_collection_edit_button)
        editButton.setOnClickListener(
            ActivityClickListener(
                this,
                8
            )
        )
        authorDetailsLayout = findViewById(R.id.layout_author_details)
        authorProfileImage = findViewById(R.id.image_view_author_profile_image)
        authorNameView = findViewById(R.id.author_name)
        authorCategoryView = findViewById(R.id.text_view_author_category)
        // The follow button in the author block is always hidden on this screen.
        findViewById<TextView>(R.id.text_view_follow_button).visibility = GONE

        recyclerView = findViewById(R.id.post_collection_recycler_view)

        val gridLayoutManager = GridLayoutManager(this, 3)

        postGridAdapter = PostGridAdapter(this, feedItems, this)
        recyclerView.adapter = postGridAdapter
        recyclerView.layoutManager = gridLayoutManager
        // The listener reads paging state from paginationClient and asks for the next page through
        // loadPosts(false); within this class this is the only caller of loadPosts.
        recyclerView.addOnScrollListener(object :
            NewGridPaginationScrollListener(gridLayoutManager) {
            override fun isLastPage(): Boolean = paginationClient.isLastPage()

            override fun isLoading(): Boolean = paginationClient.isLoading()

            override fun loadMoreItems() = loadPosts(false)
        })

        // Each observer is tied to this activity's lifecycle, so it stops getting updates once the
        // activity is destroyed.
        viewModel.deletePostCollectionMonitor.observe(this, CampaignResultObserver(this, 2))
        viewModel.loadCollectionPostRequestMonitor.observe(this, LoadCollectionPostObserver(this))
        viewModel.loadCollectionRequestMonitor.observe(this, EmptyStateObserver(this, 3))

        // Only the details request is made here; the grid's posts come from loadPosts.
        viewModel.loadCollectionDetails(collectionId!!)
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, not just the first.
        logScreenViewEvent()
    }

    override fun onItemClick(position: Int?, data: FeedPost) {
        // Sends a window of up to 20 items either side of the tapped one, clamped to the list. For
        // example, position 5 in a 30-item list gives indices 0 to 24 with the tapped post at 5;
        // position 50 in 100 items gives 30 to 69 with it at 20.
        val startIndex = max(position!! - 20, 0)
        val endIndex = min(position + 20, feedItems.size)
        // Video posts open the shots player instead of the fixed feed.
        if (data.type == PostType.video) {
            CaltaZoShotsActivity.startWithPost(this, data)
        } else {
            val feedPosts = arrayListOf<FeedPost>()
            // Only FeedPost items in the window are copied; other ListItem kinds are skipped.
            for (i in startIndex until endIndex) {
                val o = feedItems[i]
                if (o is FeedPost)
                    feedPosts.add(o)
            }
            discoveryLauncher.launch(
                FixedFeedDataActivity.getFixedDataStartIntent(
                    this, position - startIndex, feedPosts,
                    startIndex, endIndex
                )
            )
        }
    }

    companion object {
        private val TAG = PostCollectionDetailsActivity::class.simpleName
        private const val KEY_COLLECTION_ID = "x-collection-id"
        const val KEY_COLLECTION_MODEL = "x-collection-model"
        const val KEY_ADAPTER_POSITION = "x-adapter-position"
        const val kEY_COLLECTION_REMOVE: String = "x-collection-remove"

        /**
         * An id-based start also carries the caller's adapter position, which comes back in the
         * result on back press.
         */
        fun getStartIntent(
            context: Context,
            collectionId: String,
            adapterPosition: Int
        ): Intent {
            val intent = Intent(context, PostCollectionDetailsActivity::class.java)
            intent.putExtra(KEY_COLLECTION_ID, collectionId)
            intent.putExtra(KEY_ADAPTER_POSITION, adapterPosition)
            return intent
        }

        /**
         * A model-based start carries no adapter position, so the result's position is null.
         */
        fun getStartIntent(
            context: Context,
            collectionModel: PostCollection
        ): Intent {
            val intent = Intent(context, PostCollectionDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(KEY_COLLECTION_MODEL, collectionModel)
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * Fixed class and screen names reported through ScreenAnalytics.
     */
    override fun getScreenClass(): String =
        "PostCollectionDetailsActivity"
    override fun getScreenName(): String =
        "post_collection_details_screen"
}
