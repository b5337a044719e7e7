/*
 * Suspend function that ignores its scope and returns the result of the repository's remote
 * getPromotedParticipantsForCampaign call, made with the captured user id, campaign id and page
 * size.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository

import kotlinx.coroutines.CoroutineScope

class PromotedParticipantsCoroutine2(
    private val `$repository`: CampaignRepository,
    private val `$userId`: String,
    private val `$campaignId`: String,
    private val `$pageSize`: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        `$repository`.remoteDataSource.getPromotedParticipantsForCampaign(`$userId`, `$campaignId`, `$pageSize`)
}
