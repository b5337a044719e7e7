/*
 * Fetches one page of campaigns with the given visibility from the campaign repository's remote
 * data source.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository

class VisibleCampaignsFetcher(
    private val repository: CampaignRepository,
    private val visibility: String,
    private val page: Int,
) {
    suspend fun fetch() = repository.remoteDataSource.getVisibleCampaigns(visibility, page)
}
