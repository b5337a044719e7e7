/*
 * Forwards the two home-screen content requests to UIServiceApi and returns their TaskResults
 * unchanged.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.api.UIServiceApi
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignAthleteHomeScreenContent
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignHomeScreenContent

class DefaultUIServiceApiHelper(
    private val uiServiceApi: UIServiceApi
) : UIServiceApiHelper {
    override suspend fun getAthleteCampaignHomeScreenContent(): TaskResult<CampaignHomeScreenContent> =
        uiServiceApi.getAthleteCampaignHomeScreenContent()

    override suspend fun getCampaignAthleteHomeScreenContent(): TaskResult<CampaignAthleteHomeScreenContent> =
        uiServiceApi.getCampaignAthleteHomeScreenContent()
}
