/*
 * Holds a campaign screen's alert items, banner assets and video URI; every field is a mutable,
 * non-null var.
 */
package `in`.co.caltazo.caltazo.core.data.models.campaigns

import `in`.co.caltazo.caltazo.core.data.models.CompactAlert
import `in`.co.caltazo.caltazo.core.data.models.UIAsset

data class CampaignScreenAssets(
    var alertItem: List<CompactAlert>,
    var mainScreenBanners: List<UIAsset>,
    var videoUri: String,
)
