package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel

/**
 * Runs as a liveData block: observers get the loading state, then whatever getVisibleCampaigns
 * returns for campaignFilter, called with a null first argument.
 */
class LoadCampaignsFlow(private val viewModel: ExploreViewModel, private val campaignFilter: Int) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
            val loadingState = viewModel.loadingState

            // Emit the loading state first
            scope.emit(loadingState)

            // Get visible campaigns from the repository
            val campaigns = viewModel.campaignRepository.getVisibleCampaigns(null, campaignFilter)

            // Emit the campaigns result
            scope.emit(campaigns)
    }
}
