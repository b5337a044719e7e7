/*
 * Holds the fields sent to create a post, each mapped by Gson to the JSON key named in its
 * annotation.
 */
package `in`.co.caltazo.caltazo.core.data.models.feed

import com.google.gson.annotations.SerializedName

import `in`.co.caltazo.media.core.models.Media

/**
 * Caption, type, media and tagged interests must be given, while the hashtag, user and campaign
 * sets may be null, which default Gson leaves out of the output.
 */
data class CreatePostRequestBody(
    @SerializedName(value = "areCommentsEnabled") val areCommentsEnabled: Boolean,
    @SerializedName(value = "caption") val caption: String,
    @SerializedName(value = "type") val type: PostType,
    @SerializedName(value = "media") val media: Media,
    @SerializedName(value = "taggedInterests") val taggedInterests: Set<String>,
    @SerializedName(value = "hashTags") val hashTags: Set<String>?,
    @SerializedName(value = "taggedUsers") val taggedUsers: Set<String>?,
    @SerializedName(value = "taggedCampaigns") val taggedCampaigns: Set<String>?
)
