/*
 * Captures one campaign's disqualified-participants query (filter, page) and forwards it unchanged
 * to the remote data source on fetch.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository

class FetchDisqualifiedParticipants(val repository: CampaignRepository, val campaignId: String, val filter: String, val page: Int) {
    suspend fun fetch() = repository.remoteDataSource.getDisqualifiedParticipantsForCampaign(campaignId, filter, page)
}
