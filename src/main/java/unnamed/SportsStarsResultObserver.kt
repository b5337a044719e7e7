/*
 * Refills a sports-stars list when a feed result arrives, but only while the fragment is attached.
 * Error and Loading results are ignored. On Success the component binds its UI first, then its
 * adapter's items are replaced with the posts and a full redraw is requested.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.SportsStarsComponent
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.fragment.BestContentFragment

class SportsStarsResultObserver(private val fragment: BestContentFragment, private val component: SportsStarsComponent) :
    (TaskResult<List<FeedPost>?>) -> Unit {
    override fun invoke(result: TaskResult<List<FeedPost>?>) {
        when (result) {

            is TaskResult.Error -> {}

            is TaskResult.Loading -> {}

            is TaskResult.Success -> {
                // A result may arrive after the fragment has detached; this check skips UI work in
                // that case.
                if (fragment.isAdded) {
                    /**
                     * ui should be bound before the below functions
                     */
                    component.bindUI()


                    /**
                     * rest of the functions after binding ui
                     */

                    /**
                     * sports stars part
                     */
                    component.sportsStarsListAdapter.itemsList.clear()
                    // Success must carry a non-null list here, because `!!` throws on null.
                    component.sportsStarsListAdapter.itemsList.addAll(result.data!!)
                    component.sportsStarsListAdapter.notifyDataSetChanged()

                }
            }
        }
    }
}
