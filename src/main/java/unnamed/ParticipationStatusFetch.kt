/*
 * Fetches one user's participation status for one campaign, on demand, straight from the
 * repository's remote data source.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository

class ParticipationStatusFetch(
    private val repository: CampaignRepository,
    private val campaignId: String,
    private val userId: String
){
    suspend fun fetch() = repository.remoteDataSource.getCampaignParticipationStatusForUser(campaignId, userId)
}
