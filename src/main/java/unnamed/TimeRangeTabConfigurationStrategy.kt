/*
 * Supplies tab titles to a tab layout linked to a pager, mapping each page index to a string
 * resource.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import `in`.co.caltazo.caltazo.R

/**
 * Names the time-range feed's tabs in page order: 0 today, 1 yesterday, 2 past.
 */
class TimeRangeTabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Only positions 0 to 2 have a title and any other position throws, so the linked pager
        // must not report more than three pages.
        tab.setText(
            when (position) {
                0 -> R.string.time_range_tab_today
                1 -> R.string.time_range_tab_yesterday
                2 -> R.string.time_range_tab_past
                else -> throw IllegalStateException("unsupported tab")
            }
        )
    }
}
