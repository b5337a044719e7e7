// Stand-in for MPAndroidChart 3.1's data.PieDataSet (library not served here).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

  /** Gap between slices, in dp. */
  private float sliceSpace;

  public PieDataSet(List<PieEntry> entries, String label) {
    super(entries, label);
  }

  public float getSliceSpace() {
    return sliceSpace;
  }

  /**
   * Kept unclamped here; the library keeps it within 0 to 20 dp.
   */
  public void setSliceSpace(float spaceDp) {
    sliceSpace = spaceDp;
  }
}
