package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.ShotsSuggestionComponent
import `in`.co.caltazo.caltazo.shots.CaltaZoShotsActivity

/**
 * Click listener for a shots suggestion item: [mode] 0 opens the author's profile,
 * any other value opens the shot itself.
 */
class ShotsSuggestionClickListener(
    val holder: ShotsSuggestionComponent.ShotsSuggestionItemViewHolder,
    val feedItem: FeedPost,
    private val mode: Int
): View.OnClickListener
{

    override fun onClick(view: View) {
        // Mode 0 sends only the author id. Any other mode sends the position current at click
        // time, the post and FEED mode.
        if(mode == 0) {
            holder.holderListener.onShotsAuthorProfilePicClick(
                feedItem.author!!.id,
            )
        } else {
            holder.holderListener.onShotsListItemClick(
                holder.adapterPosition, feedItem, CaltaZoShotsActivity.Mode.FEED
            )
        }
    }

}
