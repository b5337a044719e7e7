/*
 * Delegates to the repository's remote data source for a campaign's demoted participants, passing
 * campaign id, reference and page size through unchanged.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository

suspend fun fetchDemotedParticipants(
    repository: CampaignRepository,
    campaignId: String,
    participantRef: String,
    pageSize: Int
) = repository.remoteDataSource.getDemotedParticipantsForCampaign(campaignId, participantRef, pageSize)
