/*
 * Passes the campaign id and password unchanged to the remote data source's paid participation
 * call.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository

suspend fun CampaignRepository.createPaidParticipation(campaignId: String, password: String) =
    remoteDataSource.createPaidCampaignParticipation(campaignId, password)
