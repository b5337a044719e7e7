/*
 * Click handler for a campaign picker: it forwards the picked campaign and its position unchanged
 * to the dialog's own item listener, then closes the dialog.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.feed.create_post.TagContestDialog
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener

/**
 * Hands the campaign chosen in the tag-contest dialog to the dialog's listener and closes the
 * dialog.
 */
class TagContestSelectionListener(private val dialog: TagContestDialog) : ItemClickListener<CampaignMinified> {
    override fun onItemClick(position: Int?, t: CampaignMinified) {
        dialog.onItemClickListener.onItemClick(position, t)
        // This dismissal skips the saved-state check, so it does not throw if the host has already
        // saved its state.
        dialog.dismissAllowingStateLoss()
    }
}
