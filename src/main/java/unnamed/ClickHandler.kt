/*
 * Routes a view click to one of several targets, chosen by an integer kind fixed at construction.
 * The target and the item are held untyped and are cast on every click to the types that kind
 * expects. A mismatched pair therefore fails with a ClassCastException when the view is clicked,
 * not when the handler is built. Each branch hands the position and the cast item to a listener or
 * view model owned by the target.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody
import `in`.co.caltazo.caltazo.core.data.models.payments.Payment
import `in`.co.caltazo.caltazo.feed.adapters.LikesAdapter
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentsAndRepliesBottomSheetDialogFragment
import `in`.co.caltazo.caltazo.ui.adapters.CampaignPostAdapter
import `in`.co.caltazo.caltazo.ui.navigation.MenuItemModel
import `in`.co.caltazo.caltazo.ui.navigation.NavigationMenuAdapter
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridViewHolder
import `in`.co.caltazo.caltazo.ui.widget.socialtextview.TokenCollector

class ClickHandler(private  val target: Any, private val item:Any, private val position:Int,private val kind:Int) :View.OnClickListener
{
    // Takes position before item and forwards both in the primary order, so either constructor
    // builds the same handler.
    constructor(target: Any, position: Int, item: Any, kind: Int) : this(target, item, position, kind)

    override fun onClick(v: View?) {
        when(kind)
        {
            // Kind 0 forwards a like click, with the item read as a user.
            0->{(target as LikesAdapter.OnLikeItemClickListener).onLikeClick(
                position,
                item as User)
            }
            1->{
                val fragment = target as CommentsAndRepliesBottomSheetDialogFragment
                val commentModel=item as FeedCommentModel
                // Reads the current input text, trimmed, and collects its user tags to build the
                // edit request body.
                val commentText = fragment.binding!!.inputCommentAndReply.text.toString().trim()
                val userTagList = TokenCollector.collectAllUserTags(commentText)
                val body = UpdateCommentRequestBody(commentText, userTagList)
                (v!!).isEnabled = false
                // Feed-comment mode edits a top-level comment. Edit-comment and reply modes edit a
                // reply, using its parent comment id. Any other mode sends nothing and leaves the
                // clicked view disabled. Each callback gets the view and a 0 or 1 flag that
                // separates comments from replies.
                when (fragment.dialogMode) {
                    CommentsAndRepliesBottomSheetDialogFragment.DialogMode.FEED_COMMENT -> fragment.feedCommentViewModel.editComment(commentModel._id!!, body, CommentEditCallback(fragment, v, commentModel, body, position, 0))
                    CommentsAndRepliesBottomSheetDialogFragment.DialogMode.EDIT_COMMENT, CommentsAndRepliesBottomSheetDialogFragment.DialogMode.FEED_COMMENT_REPLIES ->fragment.feedCommentViewModel.editCommentReply(
                            commentModel.replyToCommentId!!,
                            commentModel._id!!,
                            body,
                            CommentEditCallback(fragment, v, commentModel, body, position, 1)
                    )
                    else -> {}
                }
            }
            // Kind 2 passes the payment to a generic item listener; the type argument is not
            // checked at runtime.
            2->{(target as ItemClickListener<Payment>).onItemClick(position,item as Payment)}
            3->{

                with((target as CampaignPostAdapter)) {
                    // Kind 3 treats the item as a view holder. Its current adapter position goes
                    // to the listener, while the post comes from the adapter list at the position
                    // fixed at construction.
                    listener.onItemClick((item as PostSpannableGridViewHolder).getAdapterPosition(), (itemsList.get(position) as FeedPost))
                }}
            else->{ val itemClickListener = (target as NavigationMenuAdapter).itemClickListener
                itemClickListener?.onItemClick(position, item as MenuItemModel)

            }

        }
    }
}
