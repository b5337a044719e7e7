/*
 * Uses a tracker map that the caller fills with a start time per adapter position. It acts only
 * when scrolling stops, compares the map's keys with the visible range of a linear layout manager,
 * and reports each off-screen entry before removing it, so each entry is reported at most once.
 */
package `in`.co.caltazo.caltazo.listeners

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.core.app.MixpanelAnalytics
import `in`.co.caltazo.caltazo.core.data.enums.VideoType
import `in`.co.caltazo.caltazo.util.TrackWatchTimeModel

/**
 * When the list comes to rest, every tracked video that has left the screen is reported with the
 * time it was watched, and its entry is dropped from [watchTracker] (keyed by adapter position).
 */
abstract class TrackWatchTimeOnScrollListener(
    private val recyclerView: RecyclerView?,
    private val watchTracker: MutableMap<Int, TrackWatchTimeModel>
) : RecyclerView.OnScrollListener() {

    abstract fun getContext(): Context

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        // The recyclerView given at construction takes precedence over the one passed to the
        // callback. Without a linear layout manager, nothing is reported.
        val layoutManager = (this.recyclerView ?: recyclerView).layoutManager as? LinearLayoutManager ?: return
        // When nothing is visible, both positions are -1, so the range -1..-1 puts every tracked
        // position off screen.
        val visible = layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()
        val now = System.currentTimeMillis()
        // filter copies the matching entries into a new list first, so removing from watchTracker
        // inside forEach doesn't alter the collection being iterated.
        watchTracker.entries.filter { it.key !in visible }.forEach { (position, model) ->
            val startedAt = model.watchStartAt
            if (model.isVideo && startedAt != null) {
                // Example: a start at 10,000 ms and an idle scroll at 16,500 ms give 6,500 ms.
                val watchTime = now - startedAt
                // A missing videoType is reported as miscellaneous. The last flag is true when the
                // player duration is at least 1 and no more than the watch time; for example, a
                // duration of 6,000 with a watch time of 6,500 gives true.
                MixpanelAnalytics.watchVideo(
                    model.videoType ?: VideoType.miscellaneous,
                    model.assetId,
                    watchTime,
                    model.currentPlayerDuration,
                    model.currentPlayerDuration in 1..watchTime
                )
            }
            // Entries that aren't videos or have no start time are dropped without a report.
            watchTracker.remove(position)
        }
    }
}
