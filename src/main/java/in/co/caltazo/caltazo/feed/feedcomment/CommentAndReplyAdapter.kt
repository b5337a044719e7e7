/*
 * Shows a list of feed comments in a RecyclerView, either as top-level comments or as replies,
 * using one mode for the whole list. getItemViewType returns the mode's number for every row.
 * onCreateViewHolder turns that number back into a mode and inflates the matching binding.
 * onBindViewHolder then picks the bind call by holder class. Each holder fills its views from the
 * model and sends taps to the listener with two positions: the list position captured at bind time
 * and the holder's current bindingAdapterPosition. Every bound model needs a non-null postedBy and
 * createdAt, or the `!!` throws.
 */
package `in`.co.caltazo.caltazo.feed.feedcomment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.databinding.LayoutFeedCommentItemBinding
import `in`.co.caltazo.caltazo.databinding.LayoutFeedCommentReplyItemBinding
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import `in`.co.caltazo.caltazo.util.UIUtils

import kotlin.math.roundToInt

/**
 * The list is kept as passed in and indexed directly, so the row count is its size. Because the
 * mode is fixed per adapter, one list cannot mix comments and replies.
 */
class CommentAndReplyAdapter(
    private val layoutInflater: LayoutInflater,
    private val listOfComments: List<FeedCommentModel>,
    private val listener: CommentAdapterListener,
    private val adapterMode: AdapterMode,
    private val activeUser: User

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * In each callback, listPosition is the index captured when the row was bound. adapterPosition
     * is read at click time and is RecyclerView.NO_POSITION (-1) when the holder is not bound
     * through an adapter. The dialog binding passes -1 where no position exists.
     */
    interface CommentAdapterListener {
        fun onClickReplyToComment(listPosition: Int, adapterPosition: Int, comment: FeedCommentModel)
        fun onClickRoot(listPosition: Int, adapterPosition: Int, comment: FeedCommentModel)
        fun onLongClickRoot(listPosition: Int, adapterPosition: Int, comment: FeedCommentModel, view: View)
        fun onClickLike(listPosition: Int, adapterPosition: Int, comment: FeedCommentModel, v: View)
        fun onClickDelete(listPosition: Int, adapterPosition: Int, comment: FeedCommentModel)
        fun onClickEdit(listOfPosition: Int, adapterPosition: Int, comment: FeedCommentModel)
        fun onClickProfile(listPosition: Int, adapterPosition: Int, user: User)
    }

    /**
     * viewType is the number the adapter hands to RecyclerView, so each mode needs a distinct
     * value for the reverse lookup to be unambiguous.
     */
    enum class AdapterMode(val viewType: Int) {
        FEED_COMMENT_REPLY(0),
        FEED_COMMENT(1);
        companion object {
            /**
             * The constants array is built once here, rather than on every lookup.
             */
            private val listOfAdapterMode = values()
            /**
             * Filled lazily, one entry per view type the first time it resolves. Unknown numbers
             * are never stored.
             */
            private val viewTypeToAdapterModeCache = mutableMapOf<Int, AdapterMode>()
            /**
             * For example, fromViewType(1) scans, finds FEED_COMMENT, caches it and returns it,
             * and a second call returns it straight from the map. fromViewType(5) scans both modes
             * on every call and returns null.
             */
            fun fromViewType(viewType: Int): AdapterMode? {
                if (viewTypeToAdapterModeCache.containsKey(viewType)) {
                    return viewTypeToAdapterModeCache[viewType]
                }
                listOfAdapterMode.forEach { adapterMode ->
                    if (adapterMode.viewType == viewType) {
                        viewTypeToAdapterModeCache[viewType] = adapterMode
                        return viewTypeToAdapterModeCache[viewType]
                    }
                }
                return null
            }
        }
    }

    override fun getItemCount(): Int {
        return listOfComments.size
    }

    /**
     * The position is ignored, so every row gets the same view type and RecyclerView only ever
     * asks for one holder kind.
     */
    override fun getItemViewType(position: Int): Int {
        return adapterMode.viewType
    }

    /**
     * The position indexes the list directly, so the list must still hold at least position + 1
     * entries when RecyclerView binds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is FeedCommentViewHolder -> holder.bindToRecycler(position, listOfComments[position], listener)
            is FeedCommentReplyViewHolder -> holder.bind(position, listOfComments[position], listener)
            else -> throw IllegalArgumentException("holder not defined")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The null branch can only be reached by a number that no mode owns. getItemViewType
        // always returns one, so normally the lookup succeeds.
        val adapterMode = AdapterMode.fromViewType(viewType) ?: throw IllegalStateException("undefined view type")
        return when(adapterMode) {
            AdapterMode.FEED_COMMENT_REPLY -> {
                val view = LayoutFeedCommentReplyItemBinding.inflate(layoutInflater, parent, false)
                FeedCommentReplyViewHolder(view, activeUser)
            }
            AdapterMode.FEED_COMMENT -> {
                val view = LayoutFeedCommentItemBinding.inflate(layoutInflater, parent, false)
                FeedCommentViewHolder(view, activeUser)
            }
        }
    }

    /**
     * Holder for a reply row. The active user decides whether long-press is offered.
     */
    class FeedCommentReplyViewHolder(val viewBinding: LayoutFeedCommentReplyItemBinding, private val activeUser: User): RecyclerView.ViewHolder(viewBinding.root) {

        companion object {
            /**
             * Passed as a drawable resource id, where 0 means no drawable in that slot.
             */
            private const val defaultIndex = 0
        }

        private val context = viewBinding.root.context

        /**
         * Set once per holder rather than per bind, so recycling reuses the same background. Sizes
         * are converted from dp to pixels, and the last one is rounded to a whole pixel.
         */
        init {
            viewBinding.textReply.background = UIUtils.getRoundedBackground(Color.TRANSPARENT, UIUtils.dpToPx(context, 12f), Color.parseColor("#26000000"), UIUtils.dpToPx(context, 1f).roundToInt())
        }

        /**
         * All listeners are reassigned on every bind, so a recycled holder never keeps closures
         * over the previous reply or position.
         */
        fun bind(listPosition: Int, reply: FeedCommentModel, listener: CommentAdapterListener) {
            val user = reply.postedBy!!
            bindModel(reply)
            viewBinding.also {
                it.imageProfilePic.setOnClickListener {
                    listener.onClickProfile(listPosition, this.bindingAdapterPosition, user)
                }
                it.textUserName.setOnClickListener {
                    listener.onClickProfile(listPosition, this.bindingAdapterPosition, user)
                }
                // Long-press is offered only on the active user's own replies.
                if (activeUser.id == reply.postedBy!!.id) {
                    // comment is owned by the active user
                    it.root.setOnLongClickListener { view ->
                        listener.onLongClickRoot(listPosition, this.bindingAdapterPosition, reply, view)
                        // Returning true consumes the long press.
                        true
                    }
                } else {
                    // Cleared explicitly, otherwise a holder that once showed the user's own reply
                    // would keep that listener after being recycled for someone else's.
                    it.root.setOnLongClickListener(null)
                }
                it.imageButtonLike.setOnClickListener { view ->
                    listener.onClickLike(listPosition, this.bindingAdapterPosition, reply, view)
                }
            }
        }

        fun bindModel(model: FeedCommentModel) {
            // Throws if the reply has no author. createdAt below is forced the same way.
            val user = model.postedBy!!
            viewBinding.also {
                Glide
                    .with(it.imageProfilePic)
                    .load(user.profilePic?.url())
                    .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
                    .into(it.imageProfilePic)
                it.textUserName.text = user.name
                // The tick goes in the end slot only when hasBlueTick is exactly true. Null or
                // false both fall back to 0, which means no drawable.
                it.textUserName.setCompoundDrawablesWithIntrinsicBounds(defaultIndex, defaultIndex, user.hasBlueTick.takeIf { it == true }?.run { R.drawable.icon_blue_tick } ?: defaultIndex, defaultIndex)
                it.imageUserCategoryIcon.setImageResource(AppConfiguration.DEFAULT_PROFILE_PIC)
                it.textReply.text = model.commentText
                // The relative date is computed against the current clock and then inserted into a
                // string resource format.
                it.textCreatedAt.text = String.format(context.getString(R.string.string_layout_comment_reply_text_format_created_at), DateTimeUtils.microFormatDateWithStandardFormat(context, model.createdAt!!, System.currentTimeMillis()))
                // Null, zero or negative counts hide the label. For example, likeCount 3 makes it
                // visible with NumberFormatUtils.format(3).
                if (model.likeCount?.takeIf { it > 0 } != null) {
                    viewBinding.textReplyLikeCount.visibility = View.VISIBLE
                    viewBinding.textReplyLikeCount.text = NumberFormatUtils.format(model.likeCount)
                } else {
                    viewBinding.textReplyLikeCount.visibility = View.GONE
                }
                // Only an explicit true shows the filled icon. Null is treated like false.
                if (model.isLikedByAuthor?.takeIf { it == true } != null) {
                    it.imageButtonLike.setImageResource(R.drawable.icon_like_filled)
                } else {
                    it.imageButtonLike.setImageResource(R.drawable.icon_like_outline)
                }
            }
        }

    }

    /**
     * Holder for a top-level comment. It is bound either in the list through bindToRecycler or
     * standalone through bindToDialog.
     */
    class FeedCommentViewHolder(val viewBinding: LayoutFeedCommentItemBinding, private val activeUser: User): RecyclerView.ViewHolder(viewBinding.root) {

        companion object {
            private const val defaultIndex = 0
        }

        private val context = viewBinding.root.context

        fun bindToRecycler(listPosition: Int, comment: FeedCommentModel, listener: CommentAdapterListener) {
            val user = comment.postedBy!!
            bindModel(comment)
            // Null or a count below 1 hides the view-all label and separator and removes the
            // label's click listener.
            if (comment.repliesCount == null || comment.repliesCount!! < 1) {
                viewBinding.also {
                    it.labelViewAllReply.visibility = View.GONE
                    it.lineSeparator.visibility = View.GONE
                    it.labelViewAllReply.setOnClickListener(null)
                }
            } else {
                viewBinding.also {
                    it.labelViewAllReply.visibility = View.VISIBLE
                    it.lineSeparator.visibility = View.VISIBLE
                    // For example, repliesCount 12 fills the string resource format with
                    // NumberFormatUtils.format(12).
                    it.labelViewAllReply.text = String.format(context.getString(R.string.feed_post_comment_format_label_view_all), NumberFormatUtils.format(comment.repliesCount!!))
                    it.labelViewAllReply.setOnClickListener{
                        listener.onClickRoot(listPosition, this.bindingAdapterPosition, comment)
                    }
                }
            }
            viewBinding.also {
                it.imageProfilePic.setOnClickListener {
                    listener.onClickProfile(listPosition, this.bindingAdapterPosition, user)
                }
                it.textUserName.setOnClickListener {
                    listener.onClickProfile(listPosition, this.bindingAdapterPosition, user)
                }
                // The edit menu appears only when the comment's author id matches the active user.
                if (activeUser.id == user.id) {
                    // comment is owned by the active user
                    // show the menu
                    it.imageButtonMenu.visibility = View.VISIBLE
                    it.imageButtonMenu.setOnClickListener{
                        listener.onClickEdit(listPosition, this.bindingAdapterPosition, comment)
                    }
                } else {
                    // hide the menu
                    it.imageButtonMenu.visibility = View.GONE
                    // Cleared so a recycled holder cannot trigger edit on another user's comment.
                    it.imageButtonMenu.setOnClickListener(null)
                }
                it.labelReply.setOnClickListener{
                    listener.onClickReplyToComment(listPosition, this.bindingAdapterPosition, comment)
                }
                it.imageButtonLike.setOnClickListener{
                    // Here `it` is the clicked view, not the binding, because the lambda parameter
                    // shadows the outer `it`.
                    listener.onClickLike(listPosition, this.bindingAdapterPosition, comment, it)
                }
            }
        }

        /**
         * Binds the same layout outside the list. It uses a fixed grey background, always hides
         * the view-all label and separator, and passes -1 for positions it cannot know.
         */
        fun bindToDialog(comment: FeedCommentModel, listener: CommentAdapterListener) {
            val user = comment.postedBy!!
            bindModel(comment)
            viewBinding.also {
                it.root.setBackgroundColor(Color.parseColor("#F5F5F5"))
                it.labelViewAllReply.visibility = View.GONE
                it.lineSeparator.visibility = View.GONE
                // no list position is known when shown in a dialog
                it.imageProfilePic.setOnClickListener {
                    listener.onClickProfile(-1, -1, user)
                }
                it.textUserName.setOnClickListener {
                    listener.onClickProfile(-1, -1, user)
                }
                if (activeUser.id == user.id) {
                    // comment is owned by the active user
                    // show the menu
                    it.imageButtonMenu.visibility = View.VISIBLE
                    it.imageButtonMenu.setOnClickListener {
                        // Called on a holder not bound by an adapter, bindingAdapterPosition
                        // yields NO_POSITION (-1).
                        listener.onClickEdit(-1, this.bindingAdapterPosition, comment)
                    }
                } else {
                    // hide the menu
                    it.imageButtonMenu.visibility = View.GONE
                    it.imageButtonMenu.setOnClickListener(null)
                }
                it.imageButtonLike.setOnClickListener {
                    listener.onClickLike(-1, this.bindingAdapterPosition, comment, it)
                }
                it.labelReply.setOnClickListener {
                    listener.onClickReplyToComment(-1, -1, comment)
                }
            }
        }

        fun bindModel(model: FeedCommentModel) {
            // Throws if the comment has no author, and createdAt below is forced the same way.
            val user = model.postedBy!!
            viewBinding.also {
                Glide
                    .with(it.imageProfilePic)
                    .load(user.profilePic?.url())
                    .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
                    .into(it.imageProfilePic)
                it.imageUserCategoryIcon.setImageResource(AppConfiguration.DEFAULT_PROFILE_PIC)
                it.textUserName.text = user.name
                it.textUserName.setCompoundDrawablesWithIntrinsicBounds(defaultIndex, defaultIndex, user.hasBlueTick.takeIf { it == true }?.run { R.drawable.icon_blue_tick } ?: defaultIndex, defaultIndex)
                it.textComment.text = model.commentText
                // Unlike the reply row, the date text is the formatted value alone, with no
                // surrounding format string.
                it.textCreatedAt.text = DateTimeUtils.microFormatDateWithStandardPastFormat(context, model.createdAt!!, System.currentTimeMillis())
                // Same rule as replies: only a count above 0 shows the label.
                if (model.likeCount?.takeIf { it > 0 } != null) {
                    viewBinding.textLikeCount.visibility = View.VISIBLE
                    viewBinding.textLikeCount.text = NumberFormatUtils.format(model.likeCount)
                } else {
                    viewBinding.textLikeCount.visibility = View.GONE
                }
                viewBinding.textLikeCount.text = NumberFormatUtils.format(model.likeCount)
                // Only an explicit true selects the filled like icon.
                if (model.isLikedByAuthor?.takeIf { it == true } != null) {
                    it.imageButtonLike.setImageResource(R.drawable.icon_like_filled)
                } else {
                    it.imageButtonLike.setImageResource(R.drawable.icon_like_outline)
                }
            }
        }

    }

}
