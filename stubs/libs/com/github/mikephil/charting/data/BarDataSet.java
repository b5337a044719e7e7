// Stand-in for MPAndroidChart 3.1's data.BarDataSet (library not served here).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

  public BarDataSet(List<BarEntry> entries, String label) {
    super(entries, label);
  }
}
