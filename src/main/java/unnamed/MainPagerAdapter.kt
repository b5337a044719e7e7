/*
 * ViewPager2 adapter that creates MainActivity's four page fragments on demand, by position.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import `in`.co.caltazo.caltazo.challenges.fragment.CampaignRootFragment
import `in`.co.caltazo.caltazo.mainscreen.MainActivity
import `in`.co.caltazo.caltazo.mainscreen.SearchAndExploreFragment
import `in`.co.caltazo.caltazo.ui.fragments.HomeFragment
import `in`.co.caltazo.caltazo.wallet.CoinWalletFragment

/**
 * The pages behind MainActivity's bottom bar, in its order: 0 Challenges, 1 Search, 2 Shots,
 * 3 Wallet.
 */
class MainPagerAdapter(private val activity: MainActivity, private val pageCount: Int) :
    FragmentStateAdapter(activity) {

    /**
     * pageCount comes from the caller. A value above 4 makes createFragment throw for the
     * positions past 3.
     */
    override fun getItemCount(): Int = pageCount

    /**
     * Pages may be created later, for example when scrolled to or restored.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> CampaignRootFragment()
        1 -> SearchAndExploreFragment()
        // activeUser and activeSession are read at that time rather than when the adapter is
        // built.
        2 -> HomeFragment.newInstance(activity.activeUser)
        3 -> CoinWalletFragment.newInstance(activity.activeSession)
        else -> throw IllegalArgumentException("invalid position $position")
    }
}
