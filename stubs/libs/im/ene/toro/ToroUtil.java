// Stand-in for Toro 3.7's im.ene.toro.ToroUtil (library not served here): only visibleAreaOffset, which the app calls.
package im.ene.toro;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

public final class ToroUtil {

  private ToroUtil() {
  }

  /**
   * The share (0..1) of the player's view that is on screen and inside parent (when parent is a
   * View). 0 when the view is not laid out or not shown.
   */
  public static float visibleAreaOffset(@NonNull ToroPlayer player, ViewParent parent) {
    View view = player.getPlayerView();
    int area = view.getWidth() * view.getHeight();
    Rect visible = new Rect();
    if (area <= 0 || !view.getGlobalVisibleRect(visible, new Point())) return 0f;
    if (parent instanceof View) {
      Rect parentRect = new Rect();
      if (!((View) parent).getGlobalVisibleRect(parentRect) || !visible.intersect(parentRect)) return 0f;
    }
    return visible.width() * visible.height() / (float) area;
  }
}
