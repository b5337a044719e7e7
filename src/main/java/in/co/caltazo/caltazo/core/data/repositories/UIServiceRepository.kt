/*
 * Fetches two kinds of server-driven home screen content from one remote data source; each call
 * runs on Dispatchers.IO and returns the data source's TaskResult unchanged.
 */
package `in`.co.caltazo.caltazo.core.data.repositories

import `in`.co.caltazo.caltazo.core.data.datasource.UIServiceDataSource
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignAthleteHomeScreenContent
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignHomeScreenContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Built by UiServiceModule. Server-driven screen content, fetched on Dispatchers.IO.
 */
class UIServiceRepository(
    private val remoteDataSource: UIServiceDataSource
) {
    /**
     * Returns CampaignHomeScreenContent; the next method has a near-mirror name but returns
     * CampaignAthleteHomeScreenContent.
     */
    suspend fun getAthleteCampaignHomeScreenContent(): TaskResult<CampaignHomeScreenContent> =
        withContext(Dispatchers.IO) {
            remoteDataSource.getAthleteCampaignHomeScreenContent()
        }

    suspend fun getCampaignAthleteHomeScreenContent(): TaskResult<CampaignAthleteHomeScreenContent> =
        withContext(Dispatchers.IO) {
            remoteDataSource.getCampaignAthleteHomeScreenContent()
        }
}
