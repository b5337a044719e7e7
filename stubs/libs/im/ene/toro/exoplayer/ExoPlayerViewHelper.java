// Stand-in for Toro 3.7's im.ene.toro.exoplayer.ExoPlayerViewHelper (library not served here): drives a real
// ExoPlayer 2.14 SimpleExoPlayer for one ToroPlayer's PlayerView and Uri, and reports its events.
package im.ene.toro.exoplayer;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.media.VolumeInfo;
import im.ene.toro.widget.Container;

public class ExoPlayerViewHelper {

  private final PlayerView playerView;
  private final Uri uri;
  private final ExoCreator creator;
  private final List<ToroPlayer.EventListener> eventListeners = new CopyOnWriteArrayList<>();
  private int resumeWindow = C.INDEX_UNSET;
  private long resumePosition = C.TIME_UNSET;
  private VolumeInfo volumeInfo = new VolumeInfo(false, 1f);
  private SimpleExoPlayer exoPlayer;
  /** Last state reported to the listeners, so that one change is reported once. */
  private int reportedState = Player.STATE_IDLE;
  private boolean reportedPlayWhenReady;

  private final Player.Listener playerListener = new Player.Listener() {
    @Override
    public void onPlaybackStateChanged(int state) {
      report();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
      report();
    }

    @Override
    public void onRenderedFirstFrame() {
      for (ToroPlayer.EventListener listener : eventListeners) listener.onFirstFrameRendered();
    }
  };

  /** fileExt is a hint only: media are loaded as progressive files. */
  public ExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull Uri uri, @Nullable String fileExt,
                             @NonNull ExoCreator creator) {
    this.playerView = (PlayerView) player.getPlayerView();
    this.uri = uri;
    this.creator = creator;
  }

  public void addPlayerEventListener(@NonNull ToroPlayer.EventListener listener) {
    eventListeners.add(listener);
  }

  /** Takes a player, loads the Uri and seeks to where playbackInfo says; play() then starts it. */
  public void initialize(@NonNull Container container, @NonNull PlaybackInfo playbackInfo) {
    resumeWindow = playbackInfo.getResumeWindow();
    resumePosition = playbackInfo.getResumePosition();
    volumeInfo = playbackInfo.getVolumeInfo();
    if (exoPlayer == null) {
      exoPlayer = creator.acquirePlayer();
      exoPlayer.addListener(playerListener);
      playerView.setPlayer(exoPlayer);
      // The media source is built from the Uri alone, while in Toro the file extension helps pick
      // between DASH, HLS, SmoothStreaming and progressive sources.
      exoPlayer.setMediaSource(creator.createMediaSource(uri));
      if (resumeWindow != C.INDEX_UNSET) exoPlayer.seekTo(resumeWindow, resumePosition);
      exoPlayer.prepare();
    }
    applyVolume();
  }

  public void play() {
    if (exoPlayer != null) exoPlayer.setPlayWhenReady(true);
  }

  public void pause() {
    if (exoPlayer != null) exoPlayer.setPlayWhenReady(false);
  }

  public boolean isPlaying() {
    return exoPlayer != null && exoPlayer.getPlayWhenReady();
  }

  /** Remembers where playback stopped and gives the player back to the creator. */
  public void release() {
    if (exoPlayer == null) return;
    savePosition();
    exoPlayer.removeListener(playerListener);
    playerView.setPlayer(null);
    creator.releasePlayer(exoPlayer);
    exoPlayer = null;
    reportedState = Player.STATE_IDLE;
    reportedPlayWhenReady = false;
  }

  @NonNull
  public PlaybackInfo getLatestPlaybackInfo() {
    savePosition();
    return new PlaybackInfo(resumeWindow, resumePosition, volumeInfo);
  }

  public VolumeInfo getVolumeInfo() {
    return volumeInfo;
  }

  public void setVolumeInfo(@NonNull VolumeInfo volumeInfo) {
    this.volumeInfo = volumeInfo;
    applyVolume();
  }

  private void applyVolume() {
    if (exoPlayer != null) exoPlayer.setVolume(volumeInfo.isMute() ? 0f : volumeInfo.getVolume());
  }

  private void savePosition() {
    if (exoPlayer == null || exoPlayer.getPlaybackState() == Player.STATE_IDLE) return;
    resumeWindow = exoPlayer.getCurrentWindowIndex();
    resumePosition = Math.max(0, exoPlayer.getCurrentPosition());
  }

  private void report() {
    int state = exoPlayer.getPlaybackState();
    boolean playWhenReady = exoPlayer.getPlayWhenReady();
    if (state == reportedState && (state != Player.STATE_READY || playWhenReady == reportedPlayWhenReady)) return;
    reportedState = state;
    reportedPlayWhenReady = playWhenReady;
    for (ToroPlayer.EventListener listener : eventListeners) {
      if (state == Player.STATE_BUFFERING) listener.onBuffering();
      else if (state == Player.STATE_READY && playWhenReady) listener.onPlaying();
      else if (state == Player.STATE_READY) listener.onPaused();
      else if (state == Player.STATE_ENDED) listener.onCompleted();
    }
  }
}
