/*
 * Declares suspending fetches for two home-screen content payloads, one for athlete campaigns and
 * one for campaign athletes, each returned inside TaskResult.
 */
package `in`.co.caltazo.caltazo.core.data.datasource

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignAthleteHomeScreenContent
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignHomeScreenContent

interface UIServiceDataSource {
    suspend fun getAthleteCampaignHomeScreenContent(): TaskResult<CampaignHomeScreenContent>
    suspend fun getCampaignAthleteHomeScreenContent(): TaskResult<CampaignAthleteHomeScreenContent>
}
