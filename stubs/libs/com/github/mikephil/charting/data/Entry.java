// Stand-in for MPAndroidChart 3.1's data.Entry (library not served here): one point (x, y) with optional data.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {

  private final float x;
  private final float y;
  private final Object data;
  private final Drawable icon;

  /**
   * Data comes before the icon here; the library's constructor takes the icon first.
   */
  public Entry(float x, float y, Object data, Drawable icon) {
    this.x = x;
    this.y = y;
    this.data = data;
    this.icon = icon;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  public Object getData() {
    return data;
  }

  public Drawable getIcon() {
    return icon;
  }
}
