/*
 * TabLayoutMediator calls onConfigureTab once for each pager page to label that page's tab, and
 * the label is a string resource chosen by the page position.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import `in`.co.caltazo.caltazo.R

/**
 * Names the moderation screen's tabs in page order: 0 demoted, 1 disqualified.
 */
class ModerationTabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(
            when (position) {
                // Only two positions are mapped, so the pager must report exactly two pages or the
                // mediator throws while it sets up the tabs.
                0 -> R.string.text_demoted
                1 -> R.string.text_disqualified
                else -> throw IllegalStateException("unsupported tab")
            }
        )
    }
}
