/*
 * Mutable watch-time record; every field has a default, so callers can fill it in stages.
 */
package `in`.co.caltazo.caltazo.util

import `in`.co.caltazo.caltazo.core.data.enums.VideoType

data class TrackWatchTimeModel(
    var adapterPosition: Int = -1,
    var assetId: String? = null,
    var videoType: VideoType? = null,
    var watchStartAt: Long? = null,
    var watchEndsAt: Long? = null,
    var isVideo: Boolean = false,
    var currentPlayerDuration: Long = 0L,
    var videoPlayerStartPosition: Int? = null,
    var videoPlayerEndPosition: Int? = null,
)
