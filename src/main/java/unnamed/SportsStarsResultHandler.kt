/*
 * Observer body for the sports-stars query. Only a Success result has an effect: if the fragment
 * is still attached, the component binds its UI and the adapter's items are replaced.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.SportsStarsComponent
import `in`.co.caltazo.caltazo.mainscreen.SearchAndExploreFragment

class SportsStarsResultHandler(val fragment: SearchAndExploreFragment, val component: SportsStarsComponent): (Any?) -> Unit  {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?) {
        // The cast throws if the receiver is not a TaskResult.
        val result = receiver as TaskResult<*>
        when(result){
            is TaskResult.Error -> {

            }
            is TaskResult.Loading -> {

            }
            is TaskResult.Success -> {
                // Skipped when the fragment is no longer attached, so a late result does not touch
                // its views.
                if (fragment.isAdded()) {
                    component.bindUI()
                    component.sportsStarsListAdapter.itemsList.clear()
                    // Throws if Success carries null data. The list is cleared first, so the
                    // adapter ends up with exactly the new posts.
                    component.sportsStarsListAdapter.itemsList.addAll(result.data!! as Collection<FeedPost>)
                    // A full refresh, because every item may have changed.
                    component.sportsStarsListAdapter.notifyDataSetChanged()
                }
            }
            else -> {
            }
        }

    }
}
