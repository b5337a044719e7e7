/*
 * Routes clicks on a campaign screen by a fixed mode: mode 0 opens post creation for the current
 * campaign, and any other mode starts participation through the activity.
 */
package unnamed

import android.view.View

import `in`.co.caltazo.caltazo.campaigns_v2.CampaignActivity
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostActivity

class CampaignClickListener(
        private val activity: CampaignActivity,
        private val mode: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            0 -> onCreatePostClick(v)
            else -> onParticipateClick(v)
        }
    }

    private fun onParticipateClick(v: View?) {
        activity.startParticipation()
    }

    private fun onCreatePostClick(v: View?) {
        // Starts post creation in VIDEO mode tagged with the campaign's _id, read from the view
        // model at click time rather than when the listener is built.
        val startData = CreatePostActivity.StartData(
            CreatePostActivity.ActivityMode.VIDEO, 1, activity.viewModel.nonNullCampaign._id)
        activity.startActivity(CreatePostActivity.getStartIntent(activity, startData))
    }
}
