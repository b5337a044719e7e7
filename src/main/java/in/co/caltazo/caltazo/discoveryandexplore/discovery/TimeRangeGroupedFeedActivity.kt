/*
 * Shows a three-tab pager of grid feeds for one tag, with tabs for today, yesterday and past, and
 * opens on the tab the caller chose. Callers build the launch Intent with getStartIntent, which
 * stores the tag and the mode's enum name. onCreate reads these back through parseIntentExtras,
 * builds the pager adapter with the tag, links the tabs with TabLayoutMediator and scrolls to the
 * tab for the mode. Each resume logs a screen view through ScreenAnalyticsLogger.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.discovery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

import unnamed.ScreenAnalyticsLogger
import unnamed.TimeRangeTabConfigurationStrategy

class TimeRangeGroupedFeedActivity : SessionActivity(), ScreenAnalytics {

    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout

    // data to populate the view
    private var selectedTag: String? = null
    /**
     * Defaults to TODAY, which is also the mode used when the intent carries no mode string.
     */
    private var selectedMode: TimeRangeBasedGridFeedFragment.MODE = TimeRangeBasedGridFeedFragment.MODE.TODAY

    companion object {
        private const val TAG = "TimeRangeGroupedFeedActivity"
        private const val INTENT_KEY_TAG = "x-selected-tag"
        private const val INTENT_KEY_MODE = "x-selected-mode"

        fun getStartIntent(
                context: Context,
                mode: TimeRangeBasedGridFeedFragment.MODE,
                tag: String,
        ): Intent {
            val intent = Intent(context, TimeRangeGroupedFeedActivity::class.java)
            // The mode is stored by enum name so parseIntentExtras can rebuild it with valueOf;
            // for example, MODE.PAST travels as "PAST" and later opens tab 2.
            intent.putExtra(INTENT_KEY_MODE, mode.name)
            intent.putExtra(INTENT_KEY_TAG, tag)
            return intent
        }
    }

    /**
     * Fills selectedTag and selectedMode from the launch intent. A missing or empty tag throws,
     * while a missing or empty mode falls back to TODAY. An unrecognised mode name makes valueOf
     * throw IllegalArgumentException, which the catch in onCreate also handles.
     */
    @Throws(InsufficientDataException::class)
    private fun parseIntentExtras() {
        selectedTag = intent.getStringExtra(INTENT_KEY_TAG)
        if (selectedTag.isNullOrEmpty()) {
            throw InsufficientDataException("selected tag is null or empty")
        }

        val modeString = intent.getStringExtra(INTENT_KEY_MODE)
        if (modeString.isNullOrEmpty()) {
            selectedMode = TimeRangeBasedGridFeedFragment.MODE.TODAY
        } else {
            selectedMode = TimeRangeBasedGridFeedFragment.MODE.valueOf(modeString)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_see_all_discovery)

        // On any parsing failure the error is logged and onCreate returns before the title, pager
        // and tabs are set up, so the screen shows only the inflated layout.
        try {
            parseIntentExtras()
        } catch (exception: Exception) {
            Log.e(TAG, "onCreate: error parsing intent data", exception)
            return
        }

        supportActionBar?.title = selectedTag

        viewPager = findViewById(R.id.view_pager2)
        tabLayout = findViewById(R.id.tab_layout)

        viewPager.adapter = SeeAllDiscoveryActivityViewPagerAdapter(
                fragmentActivity = this,
                selectedTag = selectedTag!!)

        // TabLayoutMediator needs the pager's adapter set before attach runs, so this comes after
        // the adapter assignment.
        val mediator = TabLayoutMediator(tabLayout, viewPager, TimeRangeTabConfigurationStrategy())
        mediator.attach()
        // These indexes must match the positions in
        // SeeAllDiscoveryActivityViewPagerAdapter.createFragment; TODAY and any other mode open
        // tab 0, and the move is animated.
        viewPager.setCurrentItem(
                when (selectedMode) {
                    TimeRangeBasedGridFeedFragment.MODE.YESTERDAY -> 1
                    TimeRangeBasedGridFeedFragment.MODE.PAST -> 2
                    else -> 0
                },
                true)
    }

    override fun onResume() {
        super.onResume()
        // Logging in onResume records a view each time the screen returns to the foreground, not
        // only when it is first created.
        logScreenViewEvent()
    }

    override fun getScreenClass(): String {
        return TAG
    }

    override fun getScreenName(): String {
        return "time_range_based_feed_screen"
    }

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenLaunchEvent(this)
    }

    /**
     * Creates one feed fragment per tab, all for the same tag: position 0 is TODAY, 1 is YESTERDAY
     * and 2 is PAST. Because getItemCount is fixed at 3, the pager never asks for a position that
     * reaches the else branch.
     */
    class SeeAllDiscoveryActivityViewPagerAdapter(
            fragmentActivity: FragmentActivity,
            private val selectedTag: String,
    ) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> TimeRangeBasedGridFeedFragment.newInstance(
                        mode = TimeRangeBasedGridFeedFragment.MODE.TODAY,
                        selectedTag = selectedTag)
                1 -> TimeRangeBasedGridFeedFragment.newInstance(
                        mode = TimeRangeBasedGridFeedFragment.MODE.YESTERDAY,
                        selectedTag = selectedTag)
                2 -> TimeRangeBasedGridFeedFragment.newInstance(
                        mode = TimeRangeBasedGridFeedFragment.MODE.PAST,
                        selectedTag = selectedTag)
                else -> Fragment()
            }
        }

    }

}
