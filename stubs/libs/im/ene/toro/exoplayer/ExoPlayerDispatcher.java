// Stand-in for Toro 3.7's im.ene.toro.exoplayer.ExoPlayerDispatcher (library not served here): play/pause presses
// on a PlayerView go to the PressablePlayerSelector, so the Container decides which item plays.
package im.ene.toro.exoplayer;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;

import im.ene.toro.ToroPlayer;
import im.ene.toro.widget.PressablePlayerSelector;

public class ExoPlayerDispatcher extends DefaultControlDispatcher {

  private final PressablePlayerSelector playerSelector;
  private final ToroPlayer toroPlayer;

  public ExoPlayerDispatcher(@NonNull PressablePlayerSelector playerSelector, @NonNull ToroPlayer toroPlayer) {
    this.playerSelector = playerSelector;
    this.toroPlayer = toroPlayer;
  }

  @Override
  public boolean dispatchSetPlayWhenReady(@NonNull Player player, boolean playWhenReady) {
    int order = toroPlayer.getPlayerOrder();
    return playWhenReady ? playerSelector.toPlay(order) : playerSelector.toPause(order);
  }
}
