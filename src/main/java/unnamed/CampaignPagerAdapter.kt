/*
 * ViewPager2 adapter for a fixed two-page flow; each position gets a new fragment, which
 * FragmentStateAdapter creates and restores as pages come and go.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import `in`.co.caltazo.caltazo.challenges.participation.ChooseVideoFragment
import `in`.co.caltazo.caltazo.challenges.participation.JoinAndUploadFragment

/**
 * The steps of campaign participation, in order: 0 choose the video (and pay), 1 join and upload.
 */
class CampaignPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2

    /**
     * Positions outside 0..1 throw. getItemCount keeps the pager from asking for them, so both
     * must change together when a step is added.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ChooseVideoFragment()
        1 -> JoinAndUploadFragment()
        else -> throw IllegalStateException("invalid position = $position")
    }
}
