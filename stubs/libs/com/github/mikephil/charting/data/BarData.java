// Stand-in for MPAndroidChart 3.1's data.BarData (library not served here): the bar sets a BarChart shows.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {

  private final List<BarDataSet> dataSets;
  /** Bar width in x units. */
  private float barWidth = 0.85f;

  public BarData(BarDataSet... dataSets) {
    this.dataSets = Arrays.asList(dataSets);
  }

  public List<BarDataSet> getDataSets() {
    return dataSets;
  }

  public float getBarWidth() {
    return barWidth;
  }

  public void setBarWidth(float barWidth) {
    this.barWidth = barWidth;
  }
}
