/*
 * Hosts three campaign lists as pages of a ViewPager2 linked to a TabLayout. Tab titles and
 * adapter pages are both chosen by position, so the two when blocks and getItemCount must change
 * together. Swiping is turned off, so pages change only through tab selection. No view model is
 * observed.
 */
package `in`.co.caltazo.caltazo.challenges.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentCampaignRootBinding

class CampaignRootFragment : AbstractFragment<FragmentCampaignRootBinding>() {

    override fun bindUI(viewBinding: FragmentCampaignRootBinding) {
        with(viewBinding) {
            // Passing the fragment makes the pages child fragments tied to this fragment's
            // lifecycle.
            viewPager.adapter = CampaignRootFragmentViewPagerAdapter(fragment = this@CampaignRootFragment)
            // Disables swipe paging; the mediator still switches pages when a tab is selected.
            viewPager.isUserInputEnabled = false

            // attach() builds one tab per adapter item, calling this block for positions 0 to 2.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = when(position) {
                    0 -> "Live"
                    1 -> "Participated"
                    2 -> "Past"
                    else -> throw IllegalStateException("invalid tab position $position")
                }
            }.attach()
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ): FragmentCampaignRootBinding {
        return FragmentCampaignRootBinding.inflate(inflater, container, attachToParent)
    }

    override fun getScreenName(): String {
        return "campaign_root_screen"
    }

    override fun getScreenClass(): String = "CampaignRootFragment"

    override fun attachViewModelObservers() {
    }

    override fun detachViewModelObservers() {
    }

    class CampaignRootFragmentViewPagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
        /**
         * Must stay at 3 to match the tab titles above; a larger count would reach the exceptions
         * in both when blocks.
         */
        override fun getItemCount(): Int = 3

        /**
         * FragmentStateAdapter calls this when a page is first shown or restored, so each call
         * returns a fresh instance.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> LiveCampaignsFragment.newInstance()
                1 -> ParticipatedCampaignsFragment()
                2 -> PastCampaignsFragment()
                else -> throw IllegalStateException("invalid position = $position")
            }
        }
    }
}
