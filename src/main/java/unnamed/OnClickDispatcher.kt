/*
 * Routes a click to one of five handlers chosen by mode, casting host and the two captured values
 * to the types that handler expects. Mode 0 submits an edited comment. Mode 3 forwards a
 * create-post click with a flag read at click time. Every other mode reports an item click with
 * the view holder's current adapter position.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignAndUserParticipation
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentsAndRepliesBottomSheetDialogFragment
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener
import `in`.co.caltazo.caltazo.ui.postgrid.PostGridItemViewHolder
import `in`.co.caltazo.caltazo.ui.postgrid.PostGridSelectableItemAdapter
import `in`.co.caltazo.caltazo.ui.postgrid.PostGridSelectableItemViewHolder
import `in`.co.caltazo.caltazo.ui.viewholders.ActiveParticipationCampaignViewHolder
import `in`.co.caltazo.caltazo.ui.viewholders.CampaignLeaderboardUserItemViewHolder
import `in`.co.caltazo.caltazo.ui.widget.socialtextview.TokenCollector
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several views. [mode] selects the handler that runs in [onClick];
 * [host], [captured1] and [captured2] hold the values that handler works on.
 */
class OnClickDispatcher(
    private val mode: Int,
    private val host: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = host as CommentsAndRepliesBottomSheetDialogFragment
                // Whitespace is trimmed before the text is both sent and scanned for user tags, so
                // the tags match the saved text.
                val commentText = fragment.viewBinding.inputCommentAndReply.text.toString().trim()
                val requestBody = UpdateCommentRequestBody(
                    commentText,
                    TokenCollector.collectAllUserTags(commentText)
                )
                // comment._id must be non-null, or the !! below throws.
                val comment = captured1 as FeedCommentModel
                // A disabled view takes no further taps. It is passed to
                // CommentEditCompleteListener with the fragment, comment, request body and
                // captured2.
                view.isEnabled = false
                fragment.feedCommentViewModel.editComment(
                    comment._id!!, requestBody, CommentEditCompleteListener(
                        fragment, view, comment, requestBody, captured2
                    )
                )
            }
            1 -> {
                val itemClickListener = host as ItemClickListener<FeedPost>
                val itemViewHolder = captured1 as PostGridItemViewHolder
                // adapterPosition is read at click time, so it reflects the holder's current
                // place. During layout changes it can be NO_POSITION (-1).
                itemClickListener.onItemClick(itemViewHolder.adapterPosition, captured2 as FeedPost)
            }
            2 -> {
                val postGridSelectableItemListener =
                    host as PostGridSelectableItemAdapter.PostGridSelectableItemListener
                val itemViewHolder = captured1 as PostGridSelectableItemViewHolder
                postGridSelectableItemListener.onItemClick(
                    itemViewHolder.adapterPosition,
                    captured2 as FeedPost
                )
            }
            3 -> {
                val viewHolder = host as ActiveParticipationCampaignViewHolder
                val participation = captured1 as CampaignAndUserParticipation
                // The flag is read through the Ref when the click happens, so a change made after
                // this listener was built is still seen.
                val booleanRef = captured2 as Ref.BooleanRef
                viewHolder.listener.onCreatePostButtonClick(
                    viewHolder.adapterPosition,
                    participation,
                    booleanRef.element
                )
            }
            else -> {
                // Any mode other than 0 to 3 lands here. If the host is null, no click is
                // reported, but the view holder cast still runs and can throw.
                @Suppress("UNCHECKED_CAST")
                val listItemInteractionListener =
                    host as ListItemInteractionListener<CampaignParticipationWithUser>?
                val itemViewHolder = captured1 as CampaignLeaderboardUserItemViewHolder
                listItemInteractionListener?.onItemClick(
                    itemViewHolder.adapterPosition,
                    captured2 as CampaignParticipationWithUser
                )
            }
        }
    }
}
