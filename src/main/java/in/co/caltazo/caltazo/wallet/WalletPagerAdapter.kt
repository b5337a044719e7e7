/*
 * Supplies the two wallet pages to a ViewPager2, building a coin wallet or a diamond wallet
 * fragment from the same session.
 */
package `in`.co.caltazo.caltazo.wallet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import `in`.co.caltazo.caltazo.core.data.models.Session

internal class WalletPagerAdapter(activity: FragmentActivity,private val session: Session) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(tabIndex: Int): Fragment {
        // getItemCount caps positions at 0 and 1; any other index throws.
        return when (tabIndex) {
            0 -> CoinWalletFragment.newInstance(session)
            1 -> DiamondWalletFragment.newInstance(session)
            else -> throw IllegalArgumentException("invalid position $tabIndex")
        }
    }
}
