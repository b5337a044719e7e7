/*
 * Hosts three campaign pages, Live, Participated and Past, in a ViewPager2 joined to a tab layout.
 * The pager adapter builds each page's fragment by position, and the mediator labels each tab
 * using the same position. Swiping is turned off, so pages change only through the tabs.
 */
package `in`.co.caltazo.caltazo.campaigns_v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import `in`.co.caltazo.caltazo.challenges.fragment.LiveCampaignsFragment
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentCampaignRootBinding

class CampaignRootFragment :
    AbstractFragment<FragmentCampaignRootBinding>() {

    override fun getScreenName(): String = "campaign_root_screen"

    override fun getScreenClass(): String = "CampaignRootFragment"

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ): FragmentCampaignRootBinding =
        FragmentCampaignRootBinding.inflate(inflater, container, attachToParent)

    override fun attachViewModelObservers() {
        // nothing to Attach
    }

    override fun detachViewModelObservers() {
        // nothing to detach
    }

    override fun bindUI(viewBinding: FragmentCampaignRootBinding) {
        viewBinding.viewPager.adapter = CampaignRootFragmentViewPagerAdapter(this)
        // With swiping turned off, only tab taps move between pages.
        viewBinding.viewPager.isUserInputEnabled = false
        // Every position after 1 is labelled "Past". With three items, that means only position 2.
        TabLayoutMediator(viewBinding.tabLayout,viewBinding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "Live"
                1 -> "Participated"
                else -> "Past"
            }
        }.attach()
    }

    /**
     * A FragmentStateAdapter bound to the host fragment, which creates each page's fragment when
     * that page is needed.
     */
    class CampaignRootFragmentViewPagerAdapter(fragment: Fragment):FragmentStateAdapter(fragment){

        override fun createFragment(position: Int): Fragment {
            return when(position){
                0 -> LiveCampaignsFragment.newInstance(LiveCampaignsFragment.FragmentMode.VIEW)
                1 -> ParticipatedCampaignsFragment()
                2 -> PastCampaignsFragment()
                else -> throw IllegalStateException("invalid position = $position")
            }
        }

        /**
         * This count must match the cases in `createFragment`. Any position from 3 up would throw
         * there.
         */
        override fun getItemCount(): Int  = 3

    }

}
