// Stand-in for MPAndroidChart 3.1's data.PieEntry (library not served here): a slice of size value.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry extends Entry {

  private final String label;

  public PieEntry(float value, String label) {
    this(value, label, null);
  }

  public PieEntry(float value, String label, Drawable icon) {
    super(0f, value, null, icon);
    this.label = label;
  }

  public String getLabel() {
    return label;
  }
}
