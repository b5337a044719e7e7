/*
 * Supplies the two pages of a ViewPager2 pager: the user's sponsorship contracts first, then past
 * campaigns.
 */
package `in`.co.caltazo.caltazo.sponsorships

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import `in`.co.caltazo.caltazo.campaigns_v2.fragment.PastCampaignsFragment

class MySponsorshipFragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Only position 0 gets the contracts page; any other position, in practice 1, gets past
        // campaigns.
        if (position == 0) {
            return MySponsorshipFragment()
        }

        return PastCampaignsFragment()
    }
}
