/*
 * Coroutine block that loads the ids of campaigns a user actively participates in from the remote
 * source. A missing result becomes an empty list.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository
import kotlinx.coroutines.CoroutineScope

internal class ParticipatedCampaignIdsFetcher(
    private val repository: CampaignRepository,
    private val userId: String
) : suspend CoroutineScope.() -> List<String> {
    override suspend fun invoke(scope: CoroutineScope): List<String> {
        return repository.remoteDataSource.getActiveParticipatedCampaignIdsForUser(userId).data?.toList() ?: emptyList()
    }
}
