/*
 * Forwards the refresh gesture on the saved addresses screen to UserAddressesActivity.refreshData;
 * the spinner is not touched here.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import `in`.co.caltazo.caltazo.settings.useraddresses.UserAddressesActivity

/** Pull-to-refresh of the saved addresses: reloads them from the first page. */
class RefreshListener2(private val activity: UserAddressesActivity, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.refreshData()
    }
}
