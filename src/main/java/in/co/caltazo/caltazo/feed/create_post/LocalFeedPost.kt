package `in`.co.caltazo.caltazo.feed.create_post

/**
 * What the user wrote for a new post, before its media is uploaded: whether comments are allowed,
 * the caption (null when blank), the sports it is tagged with and the campaigns it enters.
 */
data class LocalFeedPost(
    val comments: Boolean,
    val caption: String?,
    val taggedSports: Set<String>?,
    val taggedCampaigns: MutableList<String>? = null,
)
