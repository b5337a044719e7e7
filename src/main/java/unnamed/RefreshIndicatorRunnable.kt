/*
 * Turns the profile views list's refresh spinner on when run, and leaves it alone if the fragment
 * is no longer attached.
 */
package unnamed

import `in`.co.caltazo.caltazo.profile_views.ui.ProfileViewFragment

/**
 * Shows the pull-to-refresh spinner of the profile views list while a load runs.
 */
class RefreshIndicatorRunnable(private val fragment: ProfileViewFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (fragment.isAdded) fragment.swipeRefreshLayout.isRefreshing = true
    }
}
