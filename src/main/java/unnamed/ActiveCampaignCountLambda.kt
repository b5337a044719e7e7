package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository
import kotlinx.coroutines.CoroutineScope

/** Block that loads how many active campaigns the given user takes part in. */
fun CampaignRepository.activeCampaignCount(userId: String): suspend CoroutineScope.() -> Any? = {
    remoteDataSource.getActiveParticipatedCampaignCountForUser(userId)
}
