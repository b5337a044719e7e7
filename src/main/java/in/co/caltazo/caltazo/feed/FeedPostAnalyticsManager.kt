/*
 * Keeps one process-wide set of post ids already reported as viewed and passes video watch data on
 * to MixpanelAnalytics. markViewed and clearSet share that set under the object's monitor, so
 * calls from different threads cannot corrupt it. Callers decide when the counting starts over by
 * calling clearSet.
 */
package `in`.co.caltazo.caltazo.feed

import android.content.Context
import `in`.co.caltazo.caltazo.core.app.MixpanelAnalytics
import `in`.co.caltazo.caltazo.core.data.enums.VideoType

/**
 * Feed analytics of the running session: which posts were already reported as viewed (so a post
 * scrolled back into view counts once), and video watch time.
 */
object FeedPostAnalyticsManager {

    /**
     * This set lives as long as the process. The synchronized methods are the only code that
     * touches it, and it keeps growing until clearSet runs.
     */
    private val viewedPostIds = HashSet<String>()

    /**
     * True the first time a post is seen in this session.
     */
    @JvmStatic
    @Synchronized
    fun markViewed(postId: String): Boolean = viewedPostIds.add(postId)

    /**
     * Forgets the viewed posts, e.g. when the session changes.
     */
    @JvmStatic
    @Synchronized
    fun clearSet() {
        viewedPostIds.clear()
    }

    @JvmStatic
    fun trackVideoWatchTime(
        context: Context,
        videoType: VideoType,
        videoId: String?,
        watchTimeMs: Long,
        playerStartPosition: Int?,
        playerEndPosition: Int?,
        videoLengthMs: Long,
        completed: Boolean
    ) {
        MixpanelAnalytics.watchVideo(videoType, videoId, watchTimeMs, videoLengthMs, completed)
    }
}
