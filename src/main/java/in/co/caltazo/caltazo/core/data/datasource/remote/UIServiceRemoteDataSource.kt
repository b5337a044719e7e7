/*
 * Serves campaign home-screen content by forwarding two no-argument calls to UIServiceApiHelper
 * and returning its TaskResult unchanged, holding no state.
 */
package `in`.co.caltazo.caltazo.core.data.datasource.remote

import `in`.co.caltazo.caltazo.core.data.apihelper.UIServiceApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.UIServiceDataSource
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignAthleteHomeScreenContent
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignHomeScreenContent

class UIServiceRemoteDataSource(
    private val apiHelper: UIServiceApiHelper
) : UIServiceDataSource {
    override suspend fun getAthleteCampaignHomeScreenContent(): TaskResult<CampaignHomeScreenContent> {
        return apiHelper.getAthleteCampaignHomeScreenContent()
    }

    override suspend fun getCampaignAthleteHomeScreenContent(): TaskResult<CampaignAthleteHomeScreenContent> {
        return apiHelper.getCampaignAthleteHomeScreenContent()
    }
}
