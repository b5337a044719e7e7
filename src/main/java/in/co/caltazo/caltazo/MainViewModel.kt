/*
 * Exposes, as LiveData, how many active campaigns a given user takes part in, fetched once from
 * CampaignRepository inside a coroutine builder.
 */
package `in`.co.caltazo.caltazo

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    val campaignRepository: CampaignRepository
) : ViewModel() {
    fun getActiveParticipatedCampaignCountForUser(userId: String): LiveData<Long?> {
        return liveData {
            val result = campaignRepository.getActiveParticipatedCampaignCountForUser(userId)

            // Any non-Success result yields null, not zero; on success the data must be non-null,
            // as the !! throws otherwise.
            if (result !is TaskResult.Success) {
                emit(null)
                return@liveData
            }

            emit(result.data!!.toLong())
        }
    }
}
