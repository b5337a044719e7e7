/*
 * Shows a single feed post with a row of likes and a list of comments. onCreate reads the post or
 * its id from the intent, wires up views and listeners, draws any post it was given, and then
 * calls fetchPost. fetchPost stores the server copy and passes it to showPost, which records the
 * view through feedInteractionListener, binds the header with bindPost and restarts the likes and
 * comments loads. Comment actions arrive from CommentAndReplyAdapter through the
 * CommentAdapterListener overrides and update the list and counts in place. Button and menu clicks
 * go to PostDetailsClickListener and PostMenuItemClickListener, which each receive this activity
 * and an integer code.
 */
package `in`.co.caltazo.caltazo.feed

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostReaction
import `in`.co.caltazo.caltazo.core.data.models.feed.Reaction
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.core.data.repositories.FriendshipRepository
import `in`.co.caltazo.caltazo.feed.adapters.LikesAdapter
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentAndReplyAdapter
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentsAndRepliesBottomSheetDialogFragment
import `in`.co.caltazo.caltazo.feed.feedcomment.FeedCommentViewModel
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.PostDetailsClickListener
import unnamed.PostDetailsCompletionListener
import unnamed.PostMenuItemClickListener

/**
 * One post with its likes and first comments. Opened with the post itself ([start]) or with its id
 * (extra "x-post-id" or a link ending in ?id=); the post is loaded again from the server either way.
 */
@AndroidEntryPoint
class PostDetailsActivity : Hilt_PostDetailsActivity(), CommentAndReplyAdapter.CommentAdapterListener, ScreenAnalytics {

    companion object Static {
        const val TAG = "PostDetailsActivity"
        private const val KEY_POST = "x-post"
        /**
         * The two extras are alternatives. onCreate prefers the _id of a parcelled post over this
         * one.
         */
        private const val KEY_POST_ID = "x-post-id"
        /**
         * This one page size is used both for the likes row and for the first page of comments
         * requested in showPost.
         */
        private const val PAGE_SIZE = 10

        @JvmStatic
        fun start(context: Context, post: FeedPost) {
            // The whole post is parcelled into the intent, so the screen can draw it before the
            // server replies.
            context.startActivity(Intent(context, PostDetailsActivity::class.java).putExtra(KEY_POST, post))
        }

        @JvmStatic
        fun getStartIntent(context: Context, postId: String): Intent =
            Intent(context, PostDetailsActivity::class.java).putExtra(KEY_POST_ID, postId)
    }

    /**
     * feedInteractionListener hands out this same repository, so both paths share one instance.
     */
    @Inject
    lateinit var _feedRepository: FeedRepository

    @Inject
    lateinit var friendRepo: FriendshipRepository

    /**
     * viewModels() scopes this view model to the activity and creates it on first use.
     */
    private val feedCommentViewModel: FeedCommentViewModel by viewModels()

    /**
     * postId is set once in onCreate. fetchPost and deletePost both return early if it is null.
     */
    var postId: String? = null
    /** The post on screen. */
    var post: FeedPost? = null
    /** The post as last loaded from the server. */
    var feedPost: FeedPost? = null

    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var imageButtonLike: ImageButton
    lateinit var textViewPostLikes: TextView
    lateinit var textViewPostComments: TextView
    lateinit var layoutComments: RecyclerView
    lateinit var noCommentsIllustration: View

    /**
     * Both lists are shared by reference with their adapters, so every change to them must be
     * followed by a notify call on the matching adapter.
     */
    val listOfComments: MutableList<FeedCommentModel> = mutableListOf()
    val listOfDisplayLikes: MutableList<PostReaction> = mutableListOf()
    lateinit var commentAdapter: CommentAndReplyAdapter
    lateinit var likesAdapter: LikesAdapter
    /**
     * The job is held so that a new showPost can cancel a likes load still running for the
     * previous call. Without that, two loads could both append to listOfDisplayLikes.
     */
    private var likesJob: Job? = null

    /**
     * Gives the shared feed interaction logic this screen's context, fragment manager,
     * repositories and scope. It returns null for the adapter and the item list, because this
     * screen has no feed list to update.
     */
    val feedInteractionListener: FeedInteractionListenerImpl = object : FeedInteractionListenerImpl() {
        override fun getContext(): Context = this@PostDetailsActivity

        override fun getFragmentManager(): FragmentManager = supportFragmentManager

        override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

        override fun getMutableItemList(): List<ListItem>? = null

        override fun getFeedRepository(): FeedRepository = _feedRepository

        override fun getFriendshipRepository(): FriendshipRepository = friendRepo

        // Work launched through the listener is cancelled when the activity is destroyed.
        override fun getScope(): CoroutineScope = lifecycleScope
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an active session, setup stops before any view or field is touched, so nothing
        // later in onCreate runs.
        if (notHasActiveSession()) return
        setContentView(R.layout.activity_post_details)

        // From API 33 the typed getParcelableExtra overload is used, because earlier releases have
        // only the untyped one.
        val given: FeedPost? = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(KEY_POST, FeedPost::class.java)
        else intent.getParcelableExtra(KEY_POST)
        // The id is taken in this order: the passed post's id, then the id extra, then the data
        // URI's pid query parameter. For example, a link with ?pid=abc and no extras gives postId
        // abc.
        postId = given?._id ?: intent.getStringExtra(KEY_POST_ID) ?: intent.data?.getQueryParameter("pid")
        // With no id there is nothing to load, so the screen closes before any view is looked up.
        if (postId == null) {
            finish()
            return
        }

        findViewById<MaterialToolbar>(R.id.toolbar)!!.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        swipeRefresh = findViewById(R.id.swipe_refresh)!!
        imageButtonLike = findViewById(R.id.image_button_like)!!
        textViewPostLikes = findViewById(R.id.text_view_post_likes)!!
        textViewPostComments = findViewById(R.id.text_view_post_comments)!!
        layoutComments = findViewById(R.id.layout_comments)!!
        noCommentsIllustration = findViewById(R.id.no_comments_illustration)!!

        // The adapter receives listOfComments itself and uses this activity as its listener.
        commentAdapter = CommentAndReplyAdapter(layoutInflater, listOfComments, this,
            CommentAndReplyAdapter.AdapterMode.FEED_COMMENT, activeUser)
        layoutComments.layoutManager = LinearLayoutManager(this)
        layoutComments.adapter = commentAdapter

        // Tapping a like that carries a user opens that user's profile. A like with a null user
        // does nothing.
        likesAdapter = LikesAdapter(this, listOfDisplayLikes, false, object : LikesAdapter.OnLikeItemClickListener {
            override fun onLikeClick(position: Int, user: User?) {
                user?.let { startActivity(IntentUtils.getProfileIntent(this@PostDetailsActivity, it.id)) }
            }
        }, true, activeSession)
        findViewById<RecyclerView>(R.id.recycler_view_likes)!!.apply {
            layoutManager = LinearLayoutManager(this@PostDetailsActivity, RecyclerView.HORIZONTAL, false)
            adapter = likesAdapter
        }

        // Each button's listener gets this activity and its own code from 0 to 5, which is what
        // tells the buttons apart.
        findViewById<View>(R.id.image_button_comment)!!.setOnClickListener(PostDetailsClickListener(this, 0))
        imageButtonLike.setOnClickListener(PostDetailsClickListener(this, 1))
        textViewPostComments.setOnClickListener(PostDetailsClickListener(this, 2))
        findViewById<View>(R.id.image_button_share)!!.setOnClickListener(PostDetailsClickListener(this, 3))
        findViewById<View>(R.id.text_view_view_all_comments)!!.setOnClickListener(PostDetailsClickListener(this, 4))
        textViewPostLikes.setOnClickListener(PostDetailsClickListener(this, 5))
        findViewById<View>(R.id.image_button_more)!!.setOnClickListener { showMenu(it) }

        // Pull to refresh simply repeats the server load. fetchPost clears the spinner afterwards.
        swipeRefresh.setOnRefreshListener { fetchPost() }

        // A passed post is drawn at once and replaced when the server copy arrives. With only an
        // id, the screen waits for fetchPost.
        given?.let { showPost(it) }
        // Setting isRefreshing in code shows the spinner without firing the refresh listener, so
        // fetchPost is still called explicitly.
        swipeRefresh.isRefreshing = true
        fetchPost()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so returning to the screen logs again.
        logScreenViewEvent()
    }

    /**
     * Loads the post again; it is shown with its likes and comments when it arrives.
     */
    fun fetchPost() {
        val id = postId ?: return
        lifecycleScope.launch {
            val result = _feedRepository.getPostById(id)
            // The spinner is cleared before the result is inspected, so it stops on success and on
            // error alike.
            swipeRefresh.isRefreshing = false
            when (result) {
                is TaskResult.Success -> {
                    // After a success, feedPost and post refer to the same object, because
                    // showPost also assigns it to post.
                    feedPost = result.data
                    showPost(feedPost!!)
                }
                is TaskResult.Error -> handleErrorAndShowDialog(result.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
                is TaskResult.Loading -> {}
            }
        }
    }

    /**
     * Shows the post and loads its first likes and comments.
     */
    fun showPost(post: FeedPost) {
        // post is set before anything else so that showMenu and the comment callbacks act on this
        // post.
        this.post = post
        bindPost(post)
        // _id must be non-null or this line throws. A post without a type stops here, after
        // binding but before the likes and comments are reloaded.
        feedInteractionListener.onFeedPostView(post._id!!, post.type ?: return)

        // The old likes are cleared and any running load is cancelled before the new load starts,
        // so an earlier reply is not added to this list.
        listOfDisplayLikes.clear()
        likesAdapter.notifyDataSetChanged()
        likesJob?.cancel()
        likesJob = lifecycleScope.launch {
            // Only the first PAGE_SIZE reactions are requested, with no cursor. An error or null
            // data leaves the row empty.
            val likes = _feedRepository.getPostReactions(post._id, null, PAGE_SIZE)
            if (likes is TaskResult.Success && likes.data != null) {
                listOfDisplayLikes.addAll(likes.data)
                likesAdapter.notifyDataSetChanged()
            }
        }

        // Comments are cleared here and reloaded by feedCommentViewModel. The completion listener
        // receives this activity and code 1.
        listOfComments.clear()
        commentAdapter.notifyDataSetChanged()
        feedCommentViewModel.loadComments(post._id, null, PAGE_SIZE, PostDetailsCompletionListener(this, 1))
    }

    fun bindPost(post: FeedPost) {
        val author = post.author
        // The placeholder is shown while the author's picture loads.
        Glide.with(this)
            .load(author?.profilePic?.url())
            .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
            .into(findViewById<ImageView>(R.id.image_view_author_profile_pic)!!)
        findViewById<TextView>(R.id.text_view_author_name)!!.text = author?.name
        // A null createdAt leaves the text empty. Otherwise the time is formatted against the
        // current clock.
        findViewById<TextView>(R.id.text_view_created_at)!!.text = post.createdAt?.let {
            DateTimeUtils.microFormatDateWithStandardFormat(this, it.time, System.currentTimeMillis())
        }
        findViewById<TextView>(R.id.text_view_post_caption)!!.text = post.caption
        Glide.with(this)
            .load(post.media?.url())
            .placeholder(R.drawable.image_fallback)
            .into(findViewById<ImageView>(R.id.image_view_post_media)!!)

        // Any non-null _selfReaction counts as liked, whatever its reaction code.
        imageButtonLike.setImageResource(if (post._selfReaction != null) R.drawable.icon_like_filled else R.drawable.icon_like_outline)
        showLikeCount(post, textViewPostLikes)

        // A missing count is treated as 0. For example, null gives normal type, the text shows 0,
        // the list is hidden and the empty illustration is shown, while a count of 3 gives bold
        // text and shows the list.
        val comments = post.commentsCount ?: 0
        textViewPostComments.setTypeface(null, if (comments > 0) Typeface.BOLD else Typeface.NORMAL)
        // Formatting uses CaltaZo.locale rather than the device default.
        textViewPostComments.text = String.format(CaltaZo.locale, getString(R.string.feed_adapter_format_comments), NumberFormatUtils.format(comments))
        layoutComments.visibility = if (comments > 0) View.VISIBLE else View.GONE
        noCommentsIllustration.visibility = if (comments > 0) View.GONE else View.VISIBLE
    }

    private fun showLikeCount(post: FeedPost, textView: TextView) {
        // As with comments, a null count shows 0, and any positive count turns the text bold.
        val likes = post.likesCount ?: 0
        textView.setTypeface(null, if (likes > 0) Typeface.BOLD else Typeface.NORMAL)
        textView.text = String.format(CaltaZo.locale, getString(R.string.feed_adapter_format_likes), NumberFormatUtils.format(likes))
    }

    /**
     * Flips the like on screen; calling it twice restores the post as it was.
     */
    fun toggleLike(post: FeedPost, imageButton: ImageView, textView: TextView) {
        // Only the post object and the views change here. This method makes no server call.
        val wasLiked = post._selfReaction != null
        if (wasLiked) {
            imageButton.setImageResource(R.drawable.icon_like_outline)
            post.decrementLikeCount()
        } else {
            imageButton.setImageResource(R.drawable.icon_like_filled)
            post.incrementLikeCount()
        }
        // Liking stores the code of Reaction.LIKE. Unliking clears it, which is what bindPost
        // later reads to pick the icon.
        post._selfReaction = if (wasLiked) null else Reaction.LIKE.code
        showLikeCount(post, textView)
    }

    /**
     * Opens the comments pane; the count on screen follows what is done there.
     */
    fun showComments(post: FeedPost) {
        // A null count is passed as 0. Comments count as enabled unless areCommentsEnabled is
        // exactly false, so null counts as enabled.
        CommentsAndRepliesBottomSheetDialogFragment.showForComments(
            supportFragmentManager,
            post._id!!,
            (post.commentsCount ?: 0).toLong(),
            post.areCommentsEnabled != false
        ).listenerOnCommentCountUpdate = object : CommentsAndRepliesBottomSheetDialogFragment.OnCommentCountUpdateListener {
            // The new count is written into the post and showPost runs again, so the likes and
            // comments are reloaded as well as the count.
            override fun onCommentCountUpdate(commentCount: Long) {
                post.commentsCount = commentCount.toInt()
                showPost(post)
            }
        }
    }

    private fun showMenu(anchor: View) {
        // The menu cannot open until a post has been shown.
        val shown = post ?: return
        // Ownership is checked against both the embedded author and authorId, because either one
        // may be missing.
        val own = shown.author?.id == activeUser.id || shown.authorId == activeUser.id
        val popupMenu = PopupMenu(this, anchor)
        popupMenu.inflate(R.menu.feed_post_menu)
        popupMenu.menu.findItem(R.id.feed_pop_edit).isVisible = own
        popupMenu.menu.findItem(R.id.feed_pop_delete).isVisible = own
        popupMenu.menu.findItem(R.id.feed_pop_report).isVisible = !own
        // The listener gets code 0 for the owner's menu and 1 for anyone else's.
        popupMenu.setOnMenuItemClickListener(PostMenuItemClickListener(this, if (own) 0 else 1))
        popupMenu.show()
    }

    /**
     * Deletes the post on the server and closes the screen.
     */
    fun deletePost() {
        // The id comes from postId, so this deletes the post the screen was opened for.
        val id = postId ?: return
        lifecycleScope.launch {
            when (_feedRepository.deleteAPost(id)) {
                is TaskResult.Success -> {
                    Analytics.deleteFeedPostSuccess()
                    Toast.makeText(this@PostDetailsActivity, R.string.post_details_activity_label_post_delete_success, Toast.LENGTH_SHORT).show()
                    // The screen closes only after the server confirms. On an error it stays open
                    // and shows a message.
                    finish()
                }
                is TaskResult.Error -> Toast.makeText(this@PostDetailsActivity, R.string.post_details_activity_label_post_delete_not_success, Toast.LENGTH_SHORT).show()
                is TaskResult.Loading -> {}
            }
        }
    }

    // region comments on screen

    override fun onClickReplyToComment(listPosition: Int, adapterPosition: Int, comment: FeedCommentModel) {
        // Replying and tapping the comment itself open the same replies pane.
        CommentsAndRepliesBottomSheetDialogFragment.showForCommentReplies(supportFragmentManager, comment)
    }

    override fun onClickRoot(listPosition: Int, adapterPosition: Int, comment: FeedCommentModel) {
        CommentsAndRepliesBottomSheetDialogFragment.showForCommentReplies(supportFragmentManager, comment)
    }

    override fun onLongClickRoot(listPosition: Int, adapterPosition: Int, comment: FeedCommentModel, view: View) {
    }

    override fun onClickLike(listPosition: Int, adapterPosition: Int, comment: FeedCommentModel, v: View) {
        // Both callback arguments are ignored, and the row is simply redrawn.
        feedCommentViewModel.likeAComment(comment._id!!) { _, _ ->
            commentAdapter.notifyItemChanged(adapterPosition)
        }
    }

    override fun onClickDelete(listPosition: Int, adapterPosition: Int, comment: FeedCommentModel) {
        // The row leaves the screen at once, before deleteComment reports back.
        listOfComments.removeAt(adapterPosition)
        commentAdapter.notifyItemRemoved(adapterPosition)
        feedCommentViewModel.deleteComment(comment._id!!) { _, _ ->
            post?.let {
                // The count drops by one but never below zero. For example, 1 becomes 0, while
                // null or 0 stays 0. Only the header is then rebound; the comments are not
                // reloaded.
                it.commentsCount = ((it.commentsCount ?: 0) - 1).coerceAtLeast(0)
                bindPost(it)
            }
        }
    }

    override fun onClickEdit(listOfPosition: Int, adapterPosition: Int, comment: FeedCommentModel) {
        CommentsAndRepliesBottomSheetDialogFragment.showForCommentEdit(supportFragmentManager, comment)
            .listenerOnCommentUpdate = object : CommentsAndRepliesBottomSheetDialogFragment.OnCommentUpdateListener {
            override fun onCommentUpdate(comment: FeedCommentModel) {
                // Only the edited row is redrawn, at the position captured when edit was tapped.
                commentAdapter.notifyItemChanged(adapterPosition)
            }
        }
    }

    override fun onClickProfile(listPosition: Int, adapterPosition: Int, user: User) {
        Analytics.feedCommentOpenAuthorProfile()
        startActivity(IntentUtils.getProfileIntent(this, user.id))
    }

    // endregion

    override fun getScreenName(): String = "post_details_screen"

    /**
     * TAG also serves as the screen class reported for analytics.
     */
    override fun getScreenClass(): String = TAG
}
