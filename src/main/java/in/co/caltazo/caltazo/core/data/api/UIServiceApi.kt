/*
 * Retrofit interface for campaign home-screen content; both methods GET the same path and differ
 * only in the model type the response is decoded into, so the caller picks the shape by the method
 * it calls.
 */
package `in`.co.caltazo.caltazo.core.data.api

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignAthleteHomeScreenContent
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignHomeScreenContent
import retrofit2.http.GET

interface UIServiceApi {

    @GET("v1/ui/campaigns/home")
    suspend fun getAthleteCampaignHomeScreenContent(): TaskResult<CampaignHomeScreenContent>

    @GET("v1/ui/campaigns/home")
    suspend fun getCampaignAthleteHomeScreenContent(): TaskResult<CampaignAthleteHomeScreenContent>
}
