/*
 * Shows a post's comments, or one comment's replies, in a bottom sheet dialog that loads pages
 * from FeedCommentViewModel and lets the active user post, edit, like and delete entries. The mode
 * read from the arguments in onCreate decides which list is loaded, which view-model calls edits,
 * likes and deletes go to, and whether a parent comment header is bound above the list.
 * commentDataList is shared with CommentAndReplyAdapter, so every change is made to that list
 * first and then announced to the adapter by position. A separate hideable BottomSheetBehavior on
 * the input area is expanded by setupPostButton for typing and hidden again after posting. Tapping
 * reply on a row opens a nested instance of the same fragment in replies mode, whose listeners
 * patch this instance's list when that nested dialog is dismissed or its parent comment is
 * deleted.
 */
package `in`.co.caltazo.caltazo.feed.feedcomment

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody
import `in`.co.caltazo.caltazo.databinding.FragmentLayoutCommentAndReplyBinding
import `in`.co.caltazo.caltazo.databinding.LayoutFeedCommentItemBinding
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.listeners.NestedScrollViewPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlin.math.roundToInt
import unnamed.CommentActionClickListener

/**
 * Acts as its own adapter listener for the rows of the list; the parent comment header in the
 * reply modes gets a separate anonymous listener in bindParentComment, so row actions and header
 * actions take different paths.
 */
class CommentsAndRepliesBottomSheetDialogFragment : BottomSheetDialogFragment(),
    CommentAndReplyAdapter.CommentAdapterListener, ScreenAnalytics {

    /**
     * Set by parseArguments in onCreate from the "x-dialog-mode" argument, and read by almost
     * every method afterwards to pick between the comment and reply variants of each action.
     */
    internal lateinit var dialogMode : DialogMode
    /**
     * Only assigned in FEED_COMMENT mode; the reply modes identify their list through
     * replyToComment instead.
     */
    internal lateinit var postId: String
    /**
     * Kept in step with local deletions and shown in the title by showCommentMode; onDismiss hands
     * the final value to the comment count listener.
     */
    internal var commentCount = 0L
    /**
     * The parent comment in FEED_COMMENT_REPLIES and EDIT_COMMENT mode, assigned only in those
     * modes; its repliesCount drives the reply title, and the object itself is passed to the
     * update and delete listeners.
     */
    internal lateinit var replyToComment : FeedCommentModel

    /**
     * Read from SessionViewModel in onCreate; its id is compared with a comment's author to decide
     * whether the edit and delete popup appears.
     */
    private lateinit var activeUser : User
    /**
     * Created in onViewCreated over commentDataList, so it must not be touched before the view
     * exists.
     */
    internal lateinit var adapter : CommentAndReplyAdapter

    /**
     * FEED_COMMENT lists a post's comments; the other two list the replies of replyToComment, and
     * EDIT_COMMENT also opens the input as soon as the view is built.
     */
    enum class DialogMode {
        FEED_COMMENT, FEED_COMMENT_REPLIES, EDIT_COMMENT
    }

    // region callback-interface
    /**
     * Callbacks when there are updates to the comment/reply
     * */
    interface OnCommentUpdateListener {
        /**
         * Comment updated data has been passed to this method
         * */
        fun onCommentUpdate(comment: FeedCommentModel)
    }

    /**
     * Callbacks when there are updates to the reply
     * */
    interface OnCommentReplyCountUpdateListener {
        /**
         * Reply count updated data has been passed to this method
         * */
        fun onCommentReplyCountUpdate(commentReplyCountUpdate: Long)
    }


    /**
     * Comment count update listener
     * */
    interface OnCommentCountUpdateListener {
        /**
         * Comment count updated data has been passed to this method
         * */
        fun onCommentCountUpdate(commentCount: Long)
    }


    /**
     * Comment delete listener
     * */
    interface OnCommentDeleteListener {
        /**
         * Comment deleted data has been passed to this method
         * */
        fun onCommentDelete(comment: FeedCommentModel)
    }


    /**
     * These four are set by the opener through the public properties at the end of the class, or
     * directly on a nested instance by onClickReplyToComment.
     */
    private var commentCountUpdateListener: OnCommentCountUpdateListener? = null
    private var replyCountUpdateListener: OnCommentReplyCountUpdateListener? = null
    private var commentDeleteListener: OnCommentDeleteListener? = null
    private var commentUpdateListener: OnCommentUpdateListener? = null
    // endregion

    internal var binding: FragmentLayoutCommentAndReplyBinding? = null
    /**
     * Non-null accessor for binding; it throws if read before onCreateView or after onDestroyView
     * has cleared binding.
     */
    internal val viewBinding: FragmentLayoutCommentAndReplyBinding
        get() = binding!!

    /**
     * Only read in FEED_COMMENT mode; when it is false or the argument is missing, the input is
     * replaced by the comments-disabled label.
     */
    private var commentsAllowed = false

    /**
     * Removes the row first and calls the server afterwards, so the list does not wait for the
     * response. adapterPosition is used directly as the index into commentDataList because the
     * adapter renders that same list.
     */
    override fun onClickDelete(listPosition: Int, adapterPosition: Int, comment: FeedCommentModel) {
        commentDataList.removeAt(adapterPosition)
        adapter.notifyItemRemoved(adapterPosition)
        when (dialogMode) {
            DialogMode.FEED_COMMENT -> {
                // Clamped so the title never shows a negative count; for example a count of 1
                // becomes 0 and the title falls back to the plain label, and a count already at 0
                // stays 0.
                commentCount = (commentCount - 1).coerceAtLeast(0L)
                // Redraws the title with the new count.
                showCommentMode()
                // The server callback may arrive after the view is destroyed, hence the binding
                // check before touching the empty state.
                feedCommentViewModel.deleteComment(comment._id!!) { _, _ ->
                    if (binding != null) updateEmptyState()
                }
            }
            // Replies are deleted through the parent comment's id, so replyToCommentId must be set
            // on every reply row.
            DialogMode.FEED_COMMENT_REPLIES, DialogMode.EDIT_COMMENT -> {
                // A null repliesCount is treated as 0, so 3 becomes 2 and null becomes 0; the
                // clamp keeps it from going below zero.
                replyToComment.repliesCount = ((replyToComment.repliesCount ?: 0L) - 1L).coerceAtLeast(0L)
                showReplyMode()
                feedCommentViewModel.deleteCommentReply(
                    comment.replyToCommentId!!, comment._id!!
                ) { _, _ ->
                    if (binding != null) updateEmptyState()
                }
            }
        }

    }


    /**
     * Each edit replaces the post button's handler via setupPostButton, so the next post applies
     * to this comment until another handler is installed.
     */
    override fun onClickEdit(
        listOfPosition: Int,
        adapterPosition: Int,
        comment: FeedCommentModel
    ) {
        // set text into input
        binding!!.inputCommentAndReply.setText(comment.commentText!!)
        // This replaces the post button's handler. The edited text is applied to the listed
        // comment, its row is rebound and the edit is sent to the server. The input is cleared
        // afterwards by setupPostButton.
        setupPostButton(
            View.OnClickListener {
                // apply the edited text to the listed comment
                comment.commentText = binding!!.inputCommentAndReply.text.toString()
                // The row is redrawn from the locally changed model before the server answers, and
                // the result of the edit call is ignored.
                adapter.notifyItemChanged(adapterPosition)
                val update = UpdateCommentRequestBody(comment.commentText)
                // Top-level comments and replies use different edit calls; the reply variant also
                // needs the parent comment id.
                when (dialogMode) {
                    DialogMode.FEED_COMMENT -> feedCommentViewModel.editComment(comment._id!!, update) { _, _ -> }
                    DialogMode.FEED_COMMENT_REPLIES, DialogMode.EDIT_COMMENT -> feedCommentViewModel.editCommentReply(
                        comment.replyToCommentId!!, comment._id!!, update
                    ) { _, _ -> }
                }
            }
        )
    }

    /**
     * The row is only rebound once the view model calls back, so the row reflects whatever the
     * like call changed on the model by then.
     */
    override fun onClickLike(
        listPosition: Int,
        adapterPosition: Int,
        comment: FeedCommentModel,
        v: View
    ) {
        // Likes go to the comment or the reply call by mode, matching the ids each call needs.
        when (dialogMode) {
            DialogMode.FEED_COMMENT -> {
                feedCommentViewModel.likeAComment(comment._id!!) { _, _ ->
                    adapter.notifyItemChanged(adapterPosition)
                }
            }
            DialogMode.FEED_COMMENT_REPLIES, DialogMode.EDIT_COMMENT -> {
                feedCommentViewModel.likeACommentReply(
                    comment.replyToCommentId!!,
                    comment._id!!
                ) { _, _ ->
                    adapter.notifyItemChanged(adapterPosition)
                }
            }
        }
    }

    /**
     * Logs the profile-open analytics event before starting the author's profile screen.
     */
    override fun onClickProfile(
        listPosition: Int,
        adapterPosition: Int,
        user: User
    ) {
        // Same analytics event as the parent header's profile click, so both entry points are
        // counted alike.
        Analytics.feedCommentOpenAuthorProfile()
        startActivity(
            IntentUtils.getProfileIntent(requireContext(), user.id)
        )
    }

    /**
     * View holder for the parent comment header in the reply modes, built over the included
     * layoutCommentView rather than by the RecyclerView; it is rebound in place after header likes
     * and edits.
     */
    internal lateinit var commentViewHolder: CommentAndReplyAdapter.FeedCommentViewHolder

    /**
     * A single pagination state shared by loadMoreComments and loadMoreReplies; an instance only
     * ever loads one of the two lists, chosen by dialogMode.
     */
    internal val paginationClient = CursorBasedPaginationClient<Long>(10)
    /**
     * Both view models are activity-scoped, so nested reply dialogs opened on childFragmentManager
     * get the same instances as their opener.
     */
    private val sessionViewModel: SessionViewModel by activityViewModels()
    internal val feedCommentViewModel: FeedCommentViewModel by activityViewModels()

    /**
     * Sets up the title, hints, cancel button and parent comment header for the two reply modes,
     * and is called again after each local reply deletion to refresh the count.
     */
    internal fun showReplyMode() {
        binding!!.imageButtonCancel.visibility = View.VISIBLE
        // The count goes into the format string only when at least one reply is known; for example
        // repliesCount 3 fills the format with NumberFormatUtils.format(3), while null or 0 shows
        // the plain replies label.
        if (replyToComment.repliesCount != null && replyToComment.repliesCount!! >= 1) {
            binding!!.textScreenTitle.text = String.format(
                getString(R.string.string_comment_or_replies_bottom_sheet_dialog_txt_format_label_replies),
                NumberFormatUtils.format(replyToComment.repliesCount)
            )
        } else {
            binding!!.textScreenTitle.setText(R.string.string_comment_or_replies_bottom_sheet_dialog_txt_label_replies)
        }
        binding!!.layoutCommentView.root.visibility = View.VISIBLE
        binding!!.textHint.setHint(R.string.string_comment_or_replies_bottom_sheet_dialog_txt_hint_reply_here)
        binding!!.inputCommentAndReply.setHint(R.string.string_comment_or_replies_bottom_sheet_dialog_txt_hint_reply_here)
        // Always shows the tap-to-reply row; in FEED_COMMENT mode the same row is shown only when
        // comments are allowed.
        binding!!.layoutDisabledInputCommentAndReply.visibility = View.VISIBLE
        binding!!.lineSeparator1.visibility = View.VISIBLE
        // Rebuilds the header view holder on every call, so the header reflects replyToComment as
        // it is at that moment.
        bindParentComment(
            layoutBinding = binding!!.layoutCommentView,
            model = replyToComment
        )
    }

    /**
     * Counterpart of showReplyMode for FEED_COMMENT mode: no cancel button or parent header, and
     * the title uses commentCount.
     */
    internal fun showCommentMode() {
        binding!!.imageButtonCancel.visibility = View.GONE
        // For example a count of 0 shows the plain label and a count of 12 fills the format string
        // with NumberFormatUtils.format(12).
        if (commentCount == 0.toLong()) {
            binding!!.textScreenTitle.setText(R.string.string_comment_or_replies_bottom_sheet_dialog_txt_label_comment)
        } else {
            binding!!.textScreenTitle.text = String.format(
                getString(R.string.string_comment_or_replies_bottom_sheet_dialog_txt_format_label_comment),
                NumberFormatUtils.format(commentCount)
            )
        }
        binding!!.layoutCommentView.root.visibility = View.GONE
        binding!!.textHint.setHint(R.string.string_comment_or_replies_bottom_sheet_dialog_txt_hint_comment_here)
        binding!!.inputCommentAndReply.setHint(R.string.string_comment_or_replies_bottom_sheet_dialog_txt_hint_comment_here)
    }

    /**
     * Binds the parent comment into the header layout with its own listener, because actions on
     * the header affect the parent comment itself and the whole dialog, not a row of the list.
     */
    internal fun bindParentComment(
        layoutBinding: LayoutFeedCommentItemBinding,
        model: FeedCommentModel
    ) {
        commentViewHolder = CommentAndReplyAdapter.FeedCommentViewHolder(layoutBinding, activeUser)
        // Padding values are converted from dp to whole pixels for the left, top, right and bottom
        // edges in that order.
        binding!!.layoutCommentView.root.setPadding(
            UIUtils.dpToPx(requireContext(), 16.0F).roundToInt(),
            UIUtils.dpToPx(requireContext(), 16.0F).roundToInt(),
            UIUtils.dpToPx(requireContext(), 12.0F).roundToInt(),
            UIUtils.dpToPx(requireContext(), 16.0F).roundToInt(),
        )
        commentViewHolder.bindToDialog(model, object : CommentAndReplyAdapter.CommentAdapterListener {
            // Tapping the header itself does nothing.
            override fun onClickRoot(
                listPosition: Int,
                adapterPosition: Int,
                comment: FeedCommentModel
            ) {
            }

            override fun onClickProfile(
                listPosition: Int,
                adapterPosition: Int,
                user: User
            ) {
                Analytics.feedCommentOpenAuthorProfile()
                startActivity(
                    IntentUtils.getProfileIntent(requireContext(), user.id)
                )
            }

            // The header always holds a top-level comment, so it uses the comment like call even
            // though the dialog is in a reply mode.
            override fun onClickLike(
                listPosition: Int,
                adapterPosition: Int,
                comment: FeedCommentModel,
                v: View
            ) {
                feedCommentViewModel.likeAComment(comment._id!!) { _, _ ->
                    // rebind the parent comment header
                    commentViewHolder.bindToDialog(comment, this)
                }
            }

            // callOnClick runs whichever click listener onViewCreated attached to the tap-to-reply
            // row for the current mode, so replying from the header behaves like tapping that row.
            override fun onClickReplyToComment(
                listPosition: Int,
                adapterPosition: Int,
                comment: FeedCommentModel
            ) {
                binding!!.layoutDisabledInputCommentAndReply.callOnClick()
            }

            // Like the row version, this swaps in a new post button handler, but the result is
            // drawn into the header instead of a list row.
            override fun onClickEdit(
                listOfPosition: Int,
                adapterPosition: Int,
                comment: FeedCommentModel
            ) {
                // set text into input
                binding!!.inputCommentAndReply.setText(comment.commentText!!)
                setupPostButton(
                    View.OnClickListener {
                        // apply the edited text to the parent comment header and send it to the server
                        comment.commentText = binding!!.inputCommentAndReply.text.toString()
                        // Rebinding with this same anonymous listener keeps the header's actions
                        // wired after the redraw.
                        commentViewHolder.bindToDialog(comment, this)
                        feedCommentViewModel.editComment(comment._id!!, UpdateCommentRequestBody(comment.commentText)) { _, _ -> }
                    }
                )
            }

            // Deleting the parent comment ends the dialog, because no reply list can remain
            // without it.
            override fun onClickDelete(
                listPosition: Int,
                adapterPosition: Int,
                comment: FeedCommentModel
            ) {
                feedCommentViewModel.deleteComment(comment._id!!) { _, _ ->
                    // the parent comment is gone: let the opener drop it and close the dialog
                    commentDeleteListener?.onCommentDelete(replyToComment)
                    // These are cleared before dismiss so onDismiss does not also report a reply
                    // count or an updated comment for the deleted parent; the opener then only
                    // gets the delete callback.
                    commentUpdateListener = null
                    replyCountUpdateListener = null
                    dismiss()
                }
            }

            // Only the comment's author gets the popup, and its items route back to this header
            // listener's own edit and delete handlers.
            override fun onLongClickRoot(
                listPosition: Int,
                adapterPosition: Int,
                comment: FeedCommentModel,
                view: View
            ) {
                // postedBy must be set on the model, otherwise the non-null assertion throws.
                if (activeUser.id == comment.postedBy!!.id) {
                    PopupMenu(requireContext(), view).apply {
                        val menuItemEdit =
                            menu.add(R.string.string_feed_comment_reply_txt_label_edit_menu_item)
                        val menuItemDelete =
                            menu.add(R.string.string_feed_comment_reply_txt_label_delete_menu_item)
                        // The clicked item is matched by identity against the two MenuItem objects
                        // just added, and true marks the click as handled.
                        setOnMenuItemClickListener { item ->
                            when (item) {
                                menuItemEdit -> onClickEdit(listPosition, adapterPosition, comment)
                                menuItemDelete -> onClickDelete(listPosition, adapterPosition, comment)
                            }
                            true
                        }
                    }.show()
                }
            }
        })
        // hide list indicators
        layoutBinding.apply {
            // The header shows a single comment, so the view-all-replies label and separator of
            // the item layout are hidden.
            labelViewAllReply.visibility = View.GONE
            lineSeparator.visibility = View.GONE


        }
    }


    /**
     * The list owned by this fragment and handed to the adapter; all inserts, removals and
     * replacements happen here before the matching notify call.
     */
    internal val commentDataList = ArrayList<FeedCommentModel>()


    /**
     * Keeps the binding until onDestroyView clears it; the many null checks on binding in async
     * callbacks depend on that clearing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLayoutCommentAndReplyBinding
            .inflate(inflater, container, false)
        return binding!!.root
    }


    /**
     * Applies the dialog theme and reads the arguments before any view exists, since onViewCreated
     * depends on dialogMode and activeUser.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.AppTheme_BottomSheetDialog
        )
        // Missing or malformed arguments are logged, and onCreate returns before the active user
        // is read.
        try {
            parseArguments()
        } catch (e: Exception) {
            Log.e(TAG, "onCreate: error parsing arguments", e)
            return
        }
        // Asserts that a user is signed in; a null value makes this throw.
        activeUser = sessionViewModel.activeUser.value!!
    }


    /**
     * Toggles between the empty-list illustration and the recycler from the current contents of
     * commentDataList; callers check that binding is not null first when calling from async
     * callbacks.
     */
    internal fun updateEmptyState() {
        if (commentDataList.isEmpty()) {
            binding!!.noContentIllustration.visibility = View.VISIBLE
            binding!!.commentsRecycler.visibility = View.GONE
        } else {
            binding!!.noContentIllustration.visibility = View.GONE
            binding!!.commentsRecycler.visibility = View.VISIBLE
        }
    }

    /**
     * The input sheet is hidden while binding is still set, because its STATE_HIDDEN callback
     * dereferences binding; it is cleared only after that.
     */
    override fun onDestroyView() {
        bottomSheetBehaviorInputDialog.state = BottomSheetBehavior.STATE_HIDDEN
        binding = null
        super.onDestroyView()
    }

    /**
     * Hands the final comment count, reply count and parent comment to whichever listeners are
     * still set, before the dialog is torn down.
     */
    override fun onDismiss(dialog: DialogInterface) {
        commentCountUpdateListener?.onCommentCountUpdate(commentCount)
        // A null repliesCount is reported as 0.
        replyCountUpdateListener?.onCommentReplyCountUpdate(replyToComment.repliesCount ?: 0L)
        commentUpdateListener?.onCommentUpdate(replyToComment)
        super.onDismiss(dialog)
    }

    /**
     * Behavior of the input area, separate from the dialog's own sheet, so the input can slide in
     * and out inside the dialog.
     */
    internal lateinit var bottomSheetBehaviorInputDialog: BottomSheetBehavior<out View>
    /**
     * Assigned in onStart, once the dialog exists.
     */
    private lateinit var bottomSheetBehaviorParent: BottomSheetBehavior<FrameLayout>

    /**
     * Builds the list, the input sheet and the mode-specific controls, then starts the first page
     * load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    // Pull to refresh restarts the list of the current mode from the first page.
    binding!!.layoutSwipeRefreshLayout.setOnRefreshListener {
            // reload the list from the first page
            when (dialogMode) {
                DialogMode.FEED_COMMENT -> loadMoreComments(true)
                DialogMode.FEED_COMMENT_REPLIES, DialogMode.EDIT_COMMENT -> loadMoreReplies(true)
            }
        }

        // active user's profile pictures
        Glide.with(binding!!.imageDisabledInput)
            .load(activeUser.profilePic?.url())
            .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
            .into(binding!!.imageDisabledInput)
        // The same active-user picture goes into both the tap-to-reply row and the expanded input.
        Glide.with(binding!!.imageActiveUserProfilePic)
            .load(activeUser.profilePic?.url())
            .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
            .into(binding!!.imageActiveUserProfilePic)


        // EDIT_COMMENT lists replies but passes the adapter's FEED_COMMENT mode, while
        // FEED_COMMENT_REPLIES passes FEED_COMMENT_REPLY.
        val adapterMode = when(dialogMode){
            DialogMode.FEED_COMMENT -> CommentAndReplyAdapter.AdapterMode.FEED_COMMENT
            DialogMode.EDIT_COMMENT -> CommentAndReplyAdapter.AdapterMode.FEED_COMMENT
            DialogMode.FEED_COMMENT_REPLIES -> CommentAndReplyAdapter.AdapterMode.FEED_COMMENT_REPLY
        }

        // The adapter receives commentDataList itself, so changes made to the list elsewhere show
        // up after the matching notify call.
        adapter = CommentAndReplyAdapter(
            layoutInflater = layoutInflater,
            listOfComments = commentDataList,
            listener = this,
            adapterMode = adapterMode,
            activeUser = activeUser
        )

        // input field listener
        binding!!.inputCommentAndReply.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // The post button stays half transparent and disabled while the input is empty, which
            // also covers the text being cleared after each post.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    binding!!.textButtonPost.alpha = 0.5F
                    binding!!.textButtonPost.isEnabled = false
                } else {
                    binding!!.textButtonPost.alpha = 1.0F
                    binding!!.textButtonPost.isEnabled = true
                }
            }
        })

        // The same layout manager is handed to the scroll listener below, which uses it to decide
        // when the end of the list is near.
        val layoutManager = LinearLayoutManager(requireContext())

        binding!!.commentsRecycler.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }



        // The recycler sits inside a nested scroll view, so pagination is triggered by the outer
        // scroll view's scroll changes rather than by the recycler.
        binding!!.layoutScrollView.setOnScrollChangeListener(object : NestedScrollViewPaginationScrollListener(layoutManager){
            override fun getIsLastPage(): Boolean {
                return paginationClient.isLastPage
            }

            // Reading isLoading here keeps a second request from starting while one is still
            // running, since both load methods set it before calling the view model.
            override fun getIsLoading(): Boolean {
                return paginationClient.isLoading
            }

            // Comments are paged by cursor, so there is no page count to give.
            override fun getTotalPages(): Int = 0

            // Loads the next page without clearing the list, using the cursor kept by
            // paginationClient.
            override fun loadMoreItems() {
                when (dialogMode) {
                    DialogMode.FEED_COMMENT -> {
                        loadMoreComments(refresh = false)
                    }
                    DialogMode.FEED_COMMENT_REPLIES, DialogMode.EDIT_COMMENT -> {
                        loadMoreReplies(refresh = false)
                    }
                }
            }
        })

        // post button
            binding!!.textButtonPost.background = UIUtils.getRoundedBackground(
                Color.parseColor("#287DA8"),
                UIUtils.dpToPx(requireContext(), 4.0F))

        // The input area must be a child with a bottom sheet behavior in the layout, or
        // BottomSheetBehavior.from throws.
        bottomSheetBehaviorInputDialog =
            BottomSheetBehavior.from(binding!!.layoutEnabledInputCommentAndReply)
        // Not draggable, so only code opens or closes it; hideable, so STATE_HIDDEN can be used as
        // its closed state.
        bottomSheetBehaviorInputDialog.isDraggable = false
        bottomSheetBehaviorInputDialog.isHideable = true
        bottomSheetBehaviorInputDialog.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                // Expanding gives the input focus, places the cursor after any existing text and
                // asks for the keyboard; hiding dismisses the keyboard and removes the area from
                // the layout.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // request focus on input field
                            binding!!.inputCommentAndReply.let {
                                it.requestFocus()
                                // The cursor goes to the end so prefilled edit text can be
                                // extended directly.
                                it.setSelection(binding!!.inputCommentAndReply.length())
                            }
                            // show keyboard
                            val inputMethodManager =
                                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.showSoftInput(
                                binding!!.inputCommentAndReply,
                                InputMethodManager.SHOW_IMPLICIT
                            )
                            binding!!.layoutEnabledInputCommentAndReply.visibility = View.VISIBLE
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            // requireActivity throws once the fragment is detached, so the
                            // keyboard is only hidden while it is still added.
                            if (this@CommentsAndRepliesBottomSheetDialogFragment.isAdded) {
                                val inputMethodManager =
                                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                inputMethodManager.hideSoftInputFromWindow(
                                    binding!!.inputCommentAndReply.windowToken, 0
                                )
                            }
                            // hide view BottomSheetBehavior.STATE_HIDDEN
                            binding!!.layoutEnabledInputCommentAndReply.visibility = View.GONE
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

        // The input starts hidden and is only shown through setupPostButton.
        bottomSheetBehaviorInputDialog.state = BottomSheetBehavior.STATE_HIDDEN


        // Each mode sets up its title, input and list spacing; the reply modes pass larger first
        // two values to SpaceItemDecoration (42 and 32 dp instead of 16 and 24).
        when (dialogMode) {
            DialogMode.FEED_COMMENT -> {
                showCommentMode()
                // When comments are not allowed, the tap-to-reply row and its separator are hidden
                // and only the disabled label remains.
                if (!commentsAllowed) {
                    binding!!.labelCommentsDisabled.visibility = View.VISIBLE
                    binding!!.layoutDisabledInputCommentAndReply.visibility = View.GONE
                    binding!!.lineSeparator1.visibility = View.GONE
                } else {
                    binding!!.labelCommentsDisabled.visibility = View.GONE
                    binding!!.layoutDisabledInputCommentAndReply.visibility = View.VISIBLE
                    // opens the input for a new comment, which its post button sends
                    binding!!.layoutDisabledInputCommentAndReply.setOnClickListener(CommentActionClickListener(this, 4))
                    binding!!.lineSeparator1.visibility = View.VISIBLE
                }
                binding!!.commentsRecycler.addItemDecoration(
                    SpaceItemDecoration(
                        UIUtils.dpToPx(
                            requireContext(), 16.0F
                        ).roundToInt(),
                        UIUtils.dpToPx(requireContext(), 24.0F).roundToInt(),
                        UIUtils.dpToPx(requireContext(), 12.0F).roundToInt(),
                        0
                    )
                )
            }
            // Only FEED_COMMENT_REPLIES gives the cancel button a handler; showReplyMode makes
            // that button visible in both reply modes.
            DialogMode.FEED_COMMENT_REPLIES -> {
                showReplyMode()
                binding!!.imageButtonCancel.setOnClickListener(
                    View.OnClickListener {
                        dismiss()
                    }
                )
                // opens the input for a new reply, which its post button sends
                binding!!.layoutDisabledInputCommentAndReply.setOnClickListener(CommentActionClickListener(this, 1))
                binding!!.commentsRecycler.addItemDecoration(
                    SpaceItemDecoration(
                        UIUtils.dpToPx(
                            requireContext(), 42.0F
                        ).roundToInt(),
                        UIUtils.dpToPx(requireContext(), 32.0F).roundToInt(),
                        UIUtils.dpToPx(requireContext(), 12.0F).roundToInt(),
                        0
                    )
                )
            }
            // Uses the same header and spacing as the replies mode; no click handler is attached
            // to the tap-to-reply row here.
            DialogMode.EDIT_COMMENT -> {
                showReplyMode()
                binding!!.commentsRecycler.addItemDecoration(
                    SpaceItemDecoration(
                        UIUtils.dpToPx(
                            requireContext(), 42.0F
                        ).roundToInt(),
                        UIUtils.dpToPx(requireContext(), 32.0F).roundToInt(),
                        UIUtils.dpToPx(requireContext(), 12.0F).roundToInt(),
                        0
                    )
                )
                // In edit mode the input opens straight away. onStart has not run yet, so only the
                // input sheet is expanded here. The edit is sent to the server and, once saved,
                // applied to replyToComment; onDismiss hands it to the update listener.
                setupPostButton(CommentActionClickListener(this, 2))
            }
        }

        // Starts the first page for the mode, clearing whatever the list held.
        if(dialogMode == DialogMode.FEED_COMMENT){
            loadMoreComments(true)
        } else if(dialogMode == DialogMode.FEED_COMMENT_REPLIES || dialogMode == DialogMode.EDIT_COMMENT){
            loadMoreReplies(true)
        }


    }

    /**
     * Enables the input, expands the dialog and the input sheet, and makes the post button run the
     * given listener, so each call replaces the previous post action.
     */
    internal fun setupPostButton(listener: View.OnClickListener?) {
        binding!!.inputCommentAndReply.isEnabled = true
        // the parent behavior is only known once the dialog has started
        if (::bottomSheetBehaviorParent.isInitialized) {
            bottomSheetBehaviorParent.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        bottomSheetBehaviorInputDialog.setState(BottomSheetBehavior.STATE_EXPANDED)
        // The listener runs before the text is cleared, so it can still read the typed text from
        // the input; clearing then disables the post button through the text watcher.
        binding!!.textButtonPost.setOnClickListener(
            View.OnClickListener { v ->
                listener?.onClick(v)
                // clear and close the input after posting
                binding!!.inputCommentAndReply.setText("")
                bottomSheetBehaviorInputDialog.state = BottomSheetBehavior.STATE_HIDDEN
            }
        )
    }


    /**
     * BottomSheetDialogFragment backs this fragment with a BottomSheetDialog, so the cast gives
     * access to the dialog's sheet behavior, which is expanded so the dialog opens at full height.
     */
    override fun onStart() {
        super.onStart()
        val sheet = requireDialog() as BottomSheetDialog
        val bottomSheet = sheet.behavior
        bottomSheetBehaviorParent = bottomSheet
        bottomSheetBehaviorParent.setState(BottomSheetBehavior.STATE_EXPANDED)

    }

    /**
     * With refresh true the cursor, list and adapter are reset before the first page is requested;
     * otherwise the next page after the stored cursor is appended.
     */
    internal fun loadMoreComments(refresh : Boolean) {
        if (refresh) {
            // reset receives the current time in milliseconds, the same Long type as the createdAt
            // values later stored as the cursor.
            paginationClient.reset(System.currentTimeMillis())
            commentDataList.clear()
            adapter.notifyDataSetChanged()
        }
        paginationClient.isLoading = true
        feedCommentViewModel.loadComments(
            postId,
            after = paginationClient.after(),
            pageSize = paginationClient.limit,
            listener = { comments, _ ->
                // page loaded: show the new items and stop the loading indicators
                paginationClient.isLoading = false
                if (comments != null) {
                    // A null result leaves the list and paging state unchanged, and isLoading is
                    // already cleared, so a later scroll can try again.
                    commentDataList.addAll(comments)
                    adapter.notifyDataSetChanged()
                    // A short page is the last one; the last item is the cursor for the next page.
                    paginationClient.isLastPage = comments.size < paginationClient.limit
                    comments.lastOrNull()?.let {
                        paginationClient.lastObjectId = it._id
                        paginationClient.currentCursorPosition = it.createdAt
                    }
                }
                if (binding != null) {
                    binding!!.layoutSwipeRefreshLayout.isRefreshing = false
                    updateEmptyState()
                }
            }
        )
    }

    /**
     * Same paging flow as loadMoreComments, but the page is fetched by the parent comment's id.
     */
    internal fun loadMoreReplies(refresh: Boolean) {
        if (refresh) {
            paginationClient.reset(System.currentTimeMillis())
            commentDataList.clear()
            adapter.notifyDataSetChanged()
        }
        paginationClient.isLoading = true
        feedCommentViewModel.loadCommentReplies(
            replyToComment._id!!,
            after = paginationClient.after(),
            pageSize = paginationClient.limit,
            listener = { replies, _ ->
                // page loaded: show the new items and stop the loading indicators
                paginationClient.isLoading = false
                if (replies != null) {
                    commentDataList.addAll(replies)
                    adapter.notifyDataSetChanged()
                    // A short page is the last one; the last item is the cursor for the next page.
                    paginationClient.isLastPage = replies.size < paginationClient.limit
                    replies.lastOrNull()?.let {
                        paginationClient.lastObjectId = it._id
                        paginationClient.currentCursorPosition = it.createdAt
                    }
                }
                if (binding != null) {
                    binding!!.layoutSwipeRefreshLayout.isRefreshing = false
                    updateEmptyState()
                }
            }
        )
    }

    /**
     * Fills the mode-specific fields from the arguments the companion functions write, throwing
     * InsufficientDataException when a required value is missing.
     */
    private fun parseArguments() {
        val arguments = requireArguments()
        // An unknown mode name makes valueOf throw as well; onCreate catches both kinds of
        // exception.
        dialogMode = DialogMode.valueOf(
            arguments.getString("x-dialog-mode")
                ?: throw InsufficientDataException("mode not found")
        )
        when (dialogMode) {
            DialogMode.FEED_COMMENT -> {
                // A missing or empty post id is rejected before the non-null read below.
                if (arguments.getString("x-post-id").isNullOrEmpty()) {
                    throw InsufficientDataException("post id to load comment is null")
                }
                postId = arguments.getString("x-post-id")!!
                // A missing count reads as 0 and a missing permission flag as false.
                commentCount = arguments.getLong("x-post-comment-count")
                commentsAllowed = arguments.getBoolean("x-are-comments-allowed", false)
            }
            DialogMode.FEED_COMMENT_REPLIES, DialogMode.EDIT_COMMENT -> {
                // Both reply modes need the parent comment parcel, since loading, the header and
                // the reply counts all come from it.
                replyToComment = arguments.getParcelable("x-reply-to-comment")
                    ?: throw InsufficientDataException("in replies mode no parent comment found")
            }
        }
    }

    /**
     * Same author check and popup as the header's version, but its items call this fragment's row
     * handlers for edit and delete.
     */
    override fun onLongClickRoot(
        listPosition: Int,
        adapterPosition: Int,
        comment: FeedCommentModel,
        view: View
    ) {
        if (activeUser.id == comment.postedBy!!.id) {
            PopupMenu(requireContext(), view).apply {
                val menuItemEdit =
                    menu.add(R.string.string_feed_comment_reply_txt_label_edit_menu_item)
                val menuItemDelete =
                    menu.add(R.string.string_feed_comment_reply_txt_label_delete_menu_item)
                setOnMenuItemClickListener { item ->
                    when (item) {
                        menuItemEdit -> onClickEdit(listPosition, adapterPosition, comment)
                        menuItemDelete -> onClickDelete(listPosition, adapterPosition, comment)
                    }
                    true
                }
            }.show()
        }
    }

    /**
     * Hides this dialog's input and opens a nested replies dialog for the tapped comment; the
     * listeners set inside apply belong to the nested instance and write back into this instance's
     * list at adapterPosition.
     */
    override fun onClickReplyToComment(
        listPosition: Int,
        adapterPosition: Int,
        comment: FeedCommentModel
    ) {
         bottomSheetBehaviorInputDialog.setState(BottomSheetBehavior.STATE_HIDDEN)
        showForCommentReplies(childFragmentManager, comment).apply {
            /**
             * - Dialog will pass the updated reply count of the comment back
             * through this interface
             */
            replyCountUpdateListener = object : OnCommentReplyCountUpdateListener {
                // Copies the nested dialog's final reply count onto the row's model and redraws
                // that row.
                override fun onCommentReplyCountUpdate(commentReplyCountUpdate: Long) {
                    comment.repliesCount = commentReplyCountUpdate
                    this@CommentsAndRepliesBottomSheetDialogFragment.adapter.notifyItemChanged(adapterPosition)
                }
            }
            /**
             * - callback listener to notify that the comment has been deleted
             */
            commentDeleteListener = object: OnCommentDeleteListener{
                // The nested dialog deleted its parent comment, so the matching row is removed
                // here.
                override fun onCommentDelete(comment: FeedCommentModel) {
                    this@CommentsAndRepliesBottomSheetDialogFragment.commentDataList.removeAt(adapterPosition)
                    this@CommentsAndRepliesBottomSheetDialogFragment.adapter.notifyItemRemoved(adapterPosition)
                }
            }
            /**
             * - callback listener to notify the comment that has been edited
             */
            commentUpdateListener = object: OnCommentUpdateListener{
                // Replaces the row with the comment object the nested dialog reports on dismiss
                // and redraws it.
                override fun onCommentUpdate(comment: FeedCommentModel) {
                    this@CommentsAndRepliesBottomSheetDialogFragment.commentDataList.removeAt(adapterPosition)
                    this@CommentsAndRepliesBottomSheetDialogFragment.commentDataList.add(adapterPosition, comment)
                    this@CommentsAndRepliesBottomSheetDialogFragment.adapter.notifyItemChanged(adapterPosition)
                }
            }

        }
    }

    /**
     * Tapping a row does nothing.
     */
    override fun onClickRoot(
        listPosition: Int,
        adapterPosition: Int,
        comment: FeedCommentModel
    ) {
    }

    /**
     * The screen class and name below are what this fragment supplies through ScreenAnalytics.
     */
    override fun getScreenClass(): String {
        return TAG
    }

    override fun getScreenName(): String {
        return "comments_screen"
    }

    /**
     * Calls logScreenViewEvent on every resume, not only on the first one.
     */
    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    /**
     * The three show functions are the entry points: each writes the argument keys parseArguments
     * reads for its mode, shows the dialog without a tag and returns the instance so the caller
     * can assign listeners on it.
     */
    companion object {
        private const val TAG = "CommentsAndRepliesBottomSheetDialogFragment"


        /**
         * open the comment editor for fragment
         * */
        fun showForCommentEdit(
            fragmentManager: FragmentManager,
            replyToComment: FeedCommentModel
        ): CommentsAndRepliesBottomSheetDialogFragment {
            // Edit mode carries only the parent comment; the edit input opens from onViewCreated.
            val mode = DialogMode.EDIT_COMMENT
            val arguments = Bundle().apply {
                putParcelable("x-reply-to-comment", replyToComment)
                putString("x-dialog-mode", mode.name)
            }
            val fragment = CommentsAndRepliesBottomSheetDialogFragment()
            fragment.arguments = arguments
            fragment.show(fragmentManager, null)
            return fragment
        }
        /**
         * open the dialog in "Reply to Comment" Mode
         * */
        fun showForCommentReplies(
            fragmentManager: FragmentManager,
            replyToComment: FeedCommentModel
        ): CommentsAndRepliesBottomSheetDialogFragment {
            // Also used by onClickReplyToComment to open nested reply dialogs on the child
            // fragment manager.
            val mode = DialogMode.FEED_COMMENT_REPLIES
            val arguments = Bundle().apply {
                putParcelable("x-reply-to-comment", replyToComment)
                putString("x-dialog-mode", mode.name)
            }
            val fragment = CommentsAndRepliesBottomSheetDialogFragment()
            fragment.arguments = arguments
            fragment.show(fragmentManager, null)
            return fragment
        }

        /**
         * open the dialog in "Comment with Post ID" Mode
         *
         * @param postCommentCount = comment count to show on top box
         * */
        fun showForComments(
            fragmentManager: FragmentManager,
            postId: String,
            postCommentCount: Long,
            areCommentsAllowed : Boolean,
        ): CommentsAndRepliesBottomSheetDialogFragment {
            // Comment mode needs the post id, the starting count for the title and whether new
            // comments may be posted.
            val arguments = Bundle().apply {
                putString("x-post-id", postId)
                putString("x-dialog-mode", DialogMode.FEED_COMMENT.name)
                putLong("x-post-comment-count", postCommentCount)
                putBoolean("x-are-comments-allowed", areCommentsAllowed)
            }
            val fragment = CommentsAndRepliesBottomSheetDialogFragment()
            fragment.arguments = arguments
            fragment.show(fragmentManager, null)
            return fragment
        }
    }

    /**
     * Public access to the private listener fields, so openers outside the class can register for
     * count, delete and update callbacks.
     */
    var listenerOnCommentCountUpdate: OnCommentCountUpdateListener?
        get() {
            return commentCountUpdateListener
        }
        set(value) {
            commentCountUpdateListener = value
        }
    /**
     * The delete listener is also called from the parent header's delete path before the dialog
     * closes.
     */
    var listenerOnCommentDelete: OnCommentDeleteListener?
        get() {
            return commentDeleteListener
        }
        set(value) {
            commentDeleteListener = value
        }
    /**
     * The update listener receives replyToComment when the dialog is dismissed.
     */
    var listenerOnCommentUpdate: OnCommentUpdateListener?
        get() {
            return commentUpdateListener
        }
        set(value) {
            commentUpdateListener = value
        }
}
