/*
 * Fetches one page of a user's participated active campaigns directly from the repository's remote
 * source, without touching local data.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository

object ParticipatedCampaignsFetcher {
    suspend fun fetch(
        repository: CampaignRepository,
        username: String,
        uuid: String,
        page: Int,
    ): Any? {
        return repository.remoteDataSource.getParticipatedActiveCampaignsForUser(username, uuid, page)
    }
}
