/*
 * Reacts to Toro playback events for one shots ViewHolder. It shows the holder's progress bar
 * while buffering and hides it once playback starts. At that point it reports the adapter
 * position, the current time in milliseconds and the video duration to the watch-time listener.
 * Pause, completion and first-frame events do nothing.
 */
package in.co.caltazo.caltazo.shots;

import android.view.View;

import im.ene.toro.ToroPlayer;

import in.co.caltazo.caltazo.feed.TrackWatchTimeListener;

public final class ShotsPlayerEventListener implements ToroPlayer.EventListener {

    public final CaltaZoShotsRecyclerAdapter.ViewHolder holder;
    public final TrackWatchTimeListener watchTimeListener;

    public ShotsPlayerEventListener(CaltaZoShotsRecyclerAdapter.ViewHolder holder, TrackWatchTimeListener trackWatchTimeListener) {
        this.holder = holder;
        this.watchTimeListener = trackWatchTimeListener;
    }

    @Override
    public final void onBuffering() {
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPlaying() {
        holder.progressBar.setVisibility(View.GONE);

        // Reports a duration of 0 when no player is attached to the view yet.
        long videoDuration = (holder.playerView != null && holder.playerView.getPlayer() != null) ? holder.playerView.getPlayer().getDuration() : 0;
        watchTimeListener.onPlayVideo(holder.getAdapterPosition(), System.currentTimeMillis(), videoDuration);
    }

    @Override
    public final void onPaused() {

    }

    @Override
    public final void onCompleted() {

    }

    @Override
    public final void onFirstFrameRendered() {

    }
}
