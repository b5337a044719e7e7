// Stand-in for MPAndroidChart 3.1's data.DataSet (library not served here): a labelled list of entries and how to
// colour and label them.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> {

  public enum Rounding { UP, DOWN, CLOSEST }

  private final List<T> entries;
  private final String label;
  private List<Integer> colors = Collections.singletonList(0xFF4787A8);
  private boolean drawValues = true;
  private boolean drawIcons = true;

  public DataSet(List<T> entries, String label) {
    this.entries = entries != null ? entries : new ArrayList<>();
    this.label = label;
  }

  public List<T> getEntries() {
    return entries;
  }

  public String getLabel() {
    return label;
  }

  /**
   * The entry at xValue, or, when none is there, the nearest one on the side that rounding asks
   * for (the nearest overall when that side has none). Among entries at one x, the one whose y is
   * nearest closestToY. Null when the set is empty.
   */
  public T getEntryForXValue(float xValue, float closestToY, Rounding rounding) {
    // Every entry is scanned, so unsorted entries work here; the library binary-searches and
    // expects entries sorted by x.
    T best = null;
    for (T e : entries) {
      float dx = e.getX() - xValue;
      if ((rounding == Rounding.UP && dx < 0) || (rounding == Rounding.DOWN && dx > 0)) continue;
      if (best == null) {
        best = e;
        continue;
      }
      float bestDx = Math.abs(best.getX() - xValue);
      if (Math.abs(dx) < bestDx || (Math.abs(dx) == bestDx
          && Math.abs(e.getY() - closestToY) < Math.abs(best.getY() - closestToY))) {
        best = e;
      }
    }
    if (best == null && rounding != Rounding.CLOSEST) return getEntryForXValue(xValue, closestToY, Rounding.CLOSEST);
    return best;
  }

  public List<Integer> getColors() {
    return colors;
  }

  public void setColors(List<Integer> colors) {
    this.colors = colors;
  }

  public void setColors(int... colors) {
    List<Integer> list = new ArrayList<>();
    for (int color : colors) list.add(color);
    this.colors = list;
  }

  /** The colour of entry index: the colours repeat when there are more entries. */
  public int getColor(int index) {
    return colors.get(index % colors.size());
  }

  public boolean isDrawValuesEnabled() {
    return drawValues;
  }

  public void setDrawValues(boolean enabled) {
    drawValues = enabled;
  }

  public boolean isDrawIconsEnabled() {
    return drawIcons;
  }

  public void setDrawIcons(boolean enabled) {
    drawIcons = enabled;
  }
}
