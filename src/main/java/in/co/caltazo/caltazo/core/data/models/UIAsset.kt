/*
 * Describes one UI asset as Gson reads it from JSON, with each property bound by @SerializedName
 * to the JSON key of the same name; the class holds data only.
 */
package `in`.co.caltazo.caltazo.core.data.models

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.ContentType
import `in`.co.caltazo.caltazo.core.data.enums.UIAssetType

/**
 * assetPriority is a Byte, so it only holds values from -128 to 127; the click metadata is a
 * HashMap of string pairs, and both counts may be null.
 */
data class UIAsset (
    @SerializedName("assetTag")
    val assetTag: String?,
    @SerializedName("assetPriority")
    val assetPriority: Byte,
    @SerializedName("assetTitle")
    val assetTitle: String?,
    @SerializedName("assetDescription")
    val assetDescription: String?,
    @SerializedName("targetSection")
    val targetSection: String,
    @SerializedName("assetType")
    val assetType: UIAssetType,
    @SerializedName("assetContentType")
    val assetContentType: ContentType,
    @SerializedName("assetContent")
    val assetContent: String,
    @SerializedName("assetThumbnail")
    val assetThumbnail: String?,
    @SerializedName("onAssetClickAction")
    val onAssetClickAction: String?,
    @SerializedName("onAssetClickMetaData")
    val onAssetClickMetaData: java.util.HashMap<String,String>?,
    @SerializedName("countAssetViews")
    val countAssetViews: Long?,
    @SerializedName("countAssetClicks")
    val countAssetClicks: Long?
){

}
