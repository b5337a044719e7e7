// Stand-in for Toro 3.7's im.ene.toro.ToroPlayer (library not served here): written from the app's view holders.
package im.ene.toro;

import android.view.View;

import androidx.annotation.NonNull;

import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

/** A list item that can play media; its Container decides when it starts and stops. */
public interface ToroPlayer {

  @NonNull View getPlayerView();

  @NonNull PlaybackInfo getCurrentPlaybackInfo();

  /** Called by the Container before the first play(), with the position saved for this item. */
  void initialize(@NonNull Container container, @NonNull PlaybackInfo playbackInfo);

  void play();

  void pause();

  boolean isPlaying();

  void release();

  /** Whether this player may be picked now (for example: mostly visible). */
  boolean wantsToPlay();

  /** Candidates are offered to the selector in ascending order of this value. */
  int getPlayerOrder();

  /** Playback events, as reported by ExoPlayerViewHelper. */
  interface EventListener {

    void onFirstFrameRendered();

    void onBuffering();

    void onPlaying();

    void onPaused();

    void onCompleted();
  }
}
