/*
 * Checks whether a player's view shows on screen, and picks the first player in a list for which a
 * given checker returns true. The static rectangle and point are shared scratch values, reset at
 * the start of each check, so each check overwrites the bounds and offset left by the one before.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.widget.f;

import java.util.List;

public abstract class PlayerVisibility {
  public static final Rect visibleRect = new Rect();
  public static final Point visibleOffset = new Point();

  public static final IndexedCallback visibilityCheckLeft = new IndexedCallback(11);
  public static final IndexedCallback visibilityCheckRight = new IndexedCallback(12);

  public static boolean isPlayerVisible(ToroPlayer player) {
    visibleRect.setEmpty();
    visibleOffset.set(0, 0);

    boolean isAttached;
    // Only a RecyclerView.ViewHolder whose item view has a parent counts as attached; any other
    // player type is reported as not visible.
    if (player instanceof RecyclerView.ViewHolder) {
      RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) player;
      isAttached = holder.itemView.getParent() != null;
    } else {
      isAttached = false;
    }

    boolean isVisible = false;
    if (isAttached) {
      View container = player.getPlayerView();
      // getGlobalVisibleRect fills visibleRect and visibleOffset, and returns false when no part
      // of the view is on screen.
      isVisible = container.getGlobalVisibleRect(visibleRect, visibleOffset);
    }

    return isVisible;
  }

  public static <T> T findFirstVisible(List<T> players, f checker) {
    T selectedPlayer = null;

    // Each element is cast to ToroPlayer, so a non-player element throws ClassCastException. The
    // result is null for an empty list or when no call returns true.
    for (T player : players) {
      if (checker.a((ToroPlayer) player)) {
        selectedPlayer = player;
        break;
      }
    }

    return selectedPlayer;
  }
}
