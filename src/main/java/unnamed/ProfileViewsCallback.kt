/*
 * Finishes one load of profile views on ProfileViewFragment. It clears the loading and refreshing
 * flags first, merges new viewers into profileViewItems, then tells the fragment which range was
 * appended.
 */
package unnamed

import android.view.View
import android.widget.Toast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.profile_views.model.ProfileView
import `in`.co.caltazo.caltazo.profile_views.model.ProfileViewComparator
import `in`.co.caltazo.caltazo.profile_views.ui.ProfileViewFragment

/**
 * Views of the user's profile within the fragment's current window. The windows overlap (the 30
 * days hold the 7), so only viewers not listed yet are added, newest first. An empty list shows
 * the no-content picture.
 */
class ProfileViewsCallback(private val fragment: ProfileViewFragment, private val kind: Int) :
    OnCompleteListener<List<ProfileView>> {
    override fun onComplete(result: List<ProfileView>?, exception: Throwable?) {
        if (!fragment.isAdded) return
        // Cleared before any outcome check, so a failure does not leave the screen stuck loading
        // and a retry can start.
        fragment.loading = false
        fragment.swipeRefreshLayout.isRefreshing = false
        // A null list and an exception both count as a failure.
        if (exception != null || result == null) {
            Toast.makeText(fragment.requireContext(), R.string.profile_view_load_failed, Toast.LENGTH_SHORT).show()
            return
        }
        // Deduplicated by _id against the rows already listed. For example, rows a, b, c and a
        // result of b, c, d, e append only d and e.
        val shown = fragment.profileViewItems.map { it._id }.toSet()
        val added = result.filter { it._id !in shown }.sortedWith(ProfileViewComparator)
        // Read before addAll. With 3 rows and 2 added, the fragment is told the range starts at 3
        // and holds 2 items.
        val pageStart = fragment.profileViewItems.size
        fragment.profileViewItems.addAll(added)
        fragment.onProfileViewsLoaded(pageStart, added.size)
        // Judged on the whole list, not on this result, so a window with no new viewers still
        // shows the existing rows.
        fragment.noContentIllustration.visibility =
            if (fragment.profileViewItems.isEmpty()) View.VISIBLE else View.GONE
    }
}
