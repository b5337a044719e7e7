/*
 * Holds the home screen content that Gson fills from the keys mediaBanners, alertBanners and
 * tutorialMedia, exposed as a ScreenContent with optional tutorial media.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui

import com.google.gson.annotations.SerializedName

import `in`.co.caltazo.caltazo.core.data.models.ui.widgets.Media

data class CampaignAthleteHomeScreenContent(
    @SerializedName("mediaBanners")
    val mediaBanners: List<MediaBanner>,
    @SerializedName("alertBanners")
    val alertBanners: List<AlertBanner>,
    @SerializedName("tutorialMedia")
    val tutorialMedia: Media?,
): ScreenContent
