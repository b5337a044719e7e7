// Stand-in for Toro 3.7's im.ene.toro.PlayerSelector (library not served here): the type Container.setPlayerSelector takes.
package im.ene.toro;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import im.ene.toro.widget.Container;

/** Picks, among the players that want to play, the ones that the Container should play. */
public interface PlayerSelector {

  /** candidates: the players that want to play now, in ascending player order. */
  @NonNull Collection<ToroPlayer> select(@NonNull Container container, @NonNull List<ToroPlayer> candidates);

  /** Plays the first candidate only. */
  PlayerSelector DEFAULT = (container, candidates) ->
      candidates.isEmpty() ? Collections.emptyList() : Collections.singletonList(candidates.get(0));
}
