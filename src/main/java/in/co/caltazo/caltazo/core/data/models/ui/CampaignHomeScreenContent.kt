/*
 * Carries a Gson-mapped list of media banners as one ScreenContent implementation.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui

import com.google.gson.annotations.SerializedName

data class CampaignHomeScreenContent(
    @SerializedName("mediaBanners")
    val mediaBanners: List<MediaBanner>
) : ScreenContent
