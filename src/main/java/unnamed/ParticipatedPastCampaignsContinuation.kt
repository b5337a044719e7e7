/*
 * Passes the user id, createdBefore bound and limit unchanged to the repository's remote data
 * source.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository

suspend fun CampaignRepository.getParticipatedPastCampaignsForUser(
    userId: String,
    createdBefore: String?,
    limit: Int
) = remoteDataSource.getParticipatedPastCampaignsForUser(userId, createdBefore, limit)
