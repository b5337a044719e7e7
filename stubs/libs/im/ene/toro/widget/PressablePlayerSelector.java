// Stand-in for Toro 3.7's im.ene.toro.widget.PressablePlayerSelector (library not served here): a selector that
// follows the user's play/pause presses (reported by ExoPlayerDispatcher) before the default choice.
package im.ene.toro.widget;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import im.ene.toro.PlayerSelector;
import im.ene.toro.ToroPlayer;

public class PressablePlayerSelector implements PlayerSelector {

  private static final int NONE = -1;

  private final Container container;
  /** Player order of the item the user pressed play on, and of the one the user paused. */
  private int pressedToPlay = NONE;
  private int pressedToPause = NONE;

  public PressablePlayerSelector(@NonNull Container container) {
    this.container = container;
  }

  /** The user pressed play on the player with this order. */
  public boolean toPlay(int order) {
    pressedToPlay = order;
    if (pressedToPause == order) pressedToPause = NONE;
    container.dispatchUpdate();
    return true;
  }

  /** The user pressed pause on the player with this order. */
  public boolean toPause(int order) {
    pressedToPause = order;
    if (pressedToPlay == order) pressedToPlay = NONE;
    container.dispatchUpdate();
    return true;
  }

  @NonNull
  @Override
  public Collection<ToroPlayer> select(@NonNull Container container, @NonNull List<ToroPlayer> candidates) {
    boolean pausedShown = false;
    for (ToroPlayer player : candidates) {
      if (player.getPlayerOrder() == pressedToPlay) return Collections.singletonList(player);
      if (player.getPlayerOrder() == pressedToPause) pausedShown = true;
    }
    // A press counts while its item stays a candidate; once it scrolls away it is forgotten.
    pressedToPlay = NONE;
    if (pausedShown) return Collections.emptyList();
    pressedToPause = NONE;
    return DEFAULT.select(container, candidates);
  }
}
