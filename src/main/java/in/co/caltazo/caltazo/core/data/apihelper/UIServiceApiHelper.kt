/*
 * Declares the suspend calls that fetch home screen content for the two campaign views, each
 * wrapped in a TaskResult.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignAthleteHomeScreenContent
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignHomeScreenContent

interface UIServiceApiHelper {
    suspend fun getAthleteCampaignHomeScreenContent(): TaskResult<CampaignHomeScreenContent>
    suspend fun getCampaignAthleteHomeScreenContent(): TaskResult<CampaignAthleteHomeScreenContent>
}
