/*
 * A row holder with fixed content that only styles its two containers: when the holder is created,
 * it builds two rounded backgrounds from dp sizes converted with the row's context and assigns
 * them to the contest-details layout and the rank layout.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.component

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.databinding.LayoutExploreLatestCampaignRankComponentBinding
import `in`.co.caltazo.caltazo.util.UIUtils

class LatestCampaignRankComponent(viewBinding: LayoutExploreLatestCampaignRankComponentBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    init {
        val context = viewBinding.root.context
        val backgroundContest = UIUtils.getRoundedBackground(Color.parseColor("#FFFFFF"), UIUtils.dpToPx(context, 12f), Color.parseColor("#33000000"), UIUtils.dpToPx(context, 1f).toInt())
        // This uses the same 12dp and 1dp sizes and the same #33000000 colour as the contest
        // background; only the first colour differs.
        val backgroundRank = UIUtils.getRoundedBackground(Color.parseColor("#C74F3F"), UIUtils.dpToPx(context, 12f), Color.parseColor("#33000000"), UIUtils.dpToPx(context, 1f).toInt())
        viewBinding.layoutContestDetails.background = backgroundContest
        viewBinding.layoutContestantRank.background = backgroundRank
    }
}
