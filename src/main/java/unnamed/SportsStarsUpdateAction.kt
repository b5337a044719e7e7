/*
 * Function value fed list-of-post results for the arena screen's sports stars section. Only a
 * Success that arrives while the fragment is still attached changes anything.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.SportsStarsComponent
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.fragment.MyArenaFragment

/**
 * Refills the sports stars list when data arrives while the fragment is attached.
 */
class SportsStarsUpdateAction(
    private val fragment: MyArenaFragment,
    private val component: SportsStarsComponent
) : (TaskResult<List<FeedPost>>?) -> Unit {
    
    override fun invoke(taskResult: TaskResult<List<FeedPost>>?) {
        when (taskResult) {
            is TaskResult.Loading -> {
            }
            is TaskResult.Error -> {
            }
            is TaskResult.Success -> {
                // Skipping when the fragment is detached avoids touching the views of a fragment
                // that is no longer added.
                if (fragment.isAdded) {
                    component.bindUI()
                    // Clearing and then calling addAll replaces the whole list, so each Success
                    // shows exactly the latest data; null data throws.
                    component.sportsStarsListAdapter.itemsList.clear()
                    component.sportsStarsListAdapter.itemsList.addAll(taskResult.data!!)
                    // A full refresh notification is used because the whole list was replaced.
                    component.sportsStarsListAdapter.notifyDataSetChanged()
                }
            }
            null -> {
            }
        }
    }
}
