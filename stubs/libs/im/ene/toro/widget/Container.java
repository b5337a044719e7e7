// Stand-in for Toro 3.7's im.ene.toro.widget.Container (library not served here): a RecyclerView that starts and
// stops the ToroPlayer view holders it shows, through its PlayerSelector, whenever scrolling settles.
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import im.ene.toro.PlayerSelector;
import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;

/**
 * Toro's Container can also be given a CacheManager and a PlayerDispatcher; this one has neither.
 */
public class Container extends RecyclerView {

  /** Players whose views are attached, and those of them that were initialized. */
  private final List<ToroPlayer> players = new ArrayList<>();
  private final Set<ToroPlayer> initialized = new HashSet<>();
  /** Where released players stopped, by player order, so that they resume there. */
  private final SparseArray<PlaybackInfo> savedInfos = new SparseArray<>();
  private final Runnable updater = this::dispatchUpdate;
  private PlayerSelector playerSelector = PlayerSelector.DEFAULT;

  /**
   * This is only the XML-inflation constructor, while Toro's Container also has (Context) and
   * (Context, AttributeSet, int) constructors.
   */
  public Container(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public PlayerSelector getPlayerSelector() {
    return playerSelector;
  }

  public void setPlayerSelector(PlayerSelector playerSelector) {
    this.playerSelector = playerSelector;
    postUpdate();
  }

  @Override
  public void onChildAttachedToWindow(@NonNull View child) {
    super.onChildAttachedToWindow(child);
    RecyclerView.ViewHolder holder = getChildViewHolder(child);
    if (holder instanceof ToroPlayer && !players.contains(holder)) {
      players.add((ToroPlayer) holder);
      postUpdate();
    }
  }

  @Override
  public void onChildDetachedFromWindow(@NonNull View child) {
    super.onChildDetachedFromWindow(child);
    RecyclerView.ViewHolder holder = getChildViewHolder(child);
    if (holder instanceof ToroPlayer && players.remove(holder)) {
      releasePlayer((ToroPlayer) holder);
      postUpdate();
    }
  }

  @Override
  public void onScrollStateChanged(int state) {
    super.onScrollStateChanged(state);
    if (state == SCROLL_STATE_IDLE) postUpdate();
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (changed) postUpdate();
  }

  @Override
  protected void onDetachedFromWindow() {
    removeCallbacks(updater);
    for (ToroPlayer player : new ArrayList<>(initialized)) releasePlayer(player);
    super.onDetachedFromWindow();
  }

  private void postUpdate() {
    removeCallbacks(updater);
    post(updater);
  }

  private void releasePlayer(ToroPlayer player) {
    if (!initialized.remove(player)) return;
    savedInfos.put(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
    player.pause();
    player.release();
  }

  /** Asks the selector which of the players that want to play should play, and plays only those. */
  void dispatchUpdate() {
    if (getScrollState() != SCROLL_STATE_IDLE || !isAttachedToWindow()) return;
    List<ToroPlayer> candidates = new ArrayList<>();
    for (ToroPlayer player : players) {
      if (player.wantsToPlay()) candidates.add(player);
    }
    Collections.sort(candidates, (a, b) -> Integer.compare(a.getPlayerOrder(), b.getPlayerOrder()));
    Collection<ToroPlayer> chosen = playerSelector != null ? playerSelector.select(this, candidates) : Collections.<ToroPlayer>emptyList();
    for (ToroPlayer player : players) {
      if (!chosen.contains(player) && player.isPlaying()) player.pause();
    }
    for (ToroPlayer player : chosen) {
      if (initialized.add(player)) {
        PlaybackInfo saved = savedInfos.get(player.getPlayerOrder());
        player.initialize(this, saved != null ? saved : new PlaybackInfo());
      }
      if (!player.isPlaying()) player.play();
    }
  }
}
