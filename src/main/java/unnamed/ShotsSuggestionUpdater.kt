/*
 * An observer callback that refills the shots suggestion list when a Success carries posts. It
 * ignores Error and Loading results.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.ShotsSuggestionComponent
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.fragment.MyArenaFragment

class ShotsSuggestionUpdater(
    private val fragment: MyArenaFragment,
    private val component: ShotsSuggestionComponent,
) : Function1<TaskResult<List<FeedPost>>, Unit> {
    override fun invoke(value: TaskResult<List<FeedPost>>) {
        if (value is TaskResult.Error) {

        } else if (value is TaskResult.Loading) {

        } else if (value is TaskResult.Success) {
            // Skips the update while the fragment is not added, because its views may not exist.
            if (fragment.isAdded) {
                component.bindUI()
                // Replaces the whole list in place and redraws every item. A Success with null
                // data throws at the addAll below, after bindUI has already run and the list has
                // been cleared.
                component.shotsSuggestionListAdapter.itemsList.clear()
                component.shotsSuggestionListAdapter.itemsList.addAll(value.data!!)
                component.shotsSuggestionListAdapter.notifyDataSetChanged()
            }
        }
    }
}
