// Stand-in for MPAndroidChart 3.1's data.PieData (library not served here): the one set a PieChart shows.
package com.github.mikephil.charting.data;

public class PieData {

  private final PieDataSet dataSet;

  public PieData(PieDataSet dataSet) {
    this.dataSet = dataSet;
  }

  public PieDataSet getDataSet() {
    return dataSet;
  }
}
