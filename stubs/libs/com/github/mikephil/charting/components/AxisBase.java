// Stand-in for MPAndroidChart 3.1's components.AxisBase (library not served here): the axis settings the app sets
// and the stand-in BarChart reads.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

  private boolean drawGridLines = true;
  private boolean drawLabels = true;
  private boolean granularityEnabled;
  private float granularity = 1f;
  private boolean centerAxisLabels;
  private ValueFormatter valueFormatter;
  private Float axisMinimum;

  public boolean isDrawGridLinesEnabled() {
    return drawGridLines;
  }

  public void setDrawGridLines(boolean enabled) {
    drawGridLines = enabled;
  }

  public boolean isDrawLabelsEnabled() {
    return drawLabels;
  }

  public void setDrawLabels(boolean enabled) {
    drawLabels = enabled;
  }

  /** The step between labels: the granularity when enabled, else 1. */
  public float getLabelStep() {
    return granularityEnabled && granularity > 0 ? granularity : 1f;
  }

  public void setGranularityEnabled(boolean enabled) {
    granularityEnabled = enabled;
  }

  /**
   * Unlike the library, where setting a granularity also turns it on, this stub only stores the
   * value, so getLabelStep ignores it until setGranularityEnabled(true) is called.
   */
  public void setGranularity(float granularity) {
    this.granularity = granularity;
  }

  public boolean isCenterAxisLabelsEnabled() {
    return centerAxisLabels;
  }

  public void setCenterAxisLabels(boolean enabled) {
    centerAxisLabels = enabled;
  }

  public ValueFormatter getValueFormatter() {
    return valueFormatter != null ? valueFormatter : ValueFormatter.PLAIN;
  }

  public void setValueFormatter(ValueFormatter formatter) {
    valueFormatter = formatter;
  }

  /** The set minimum, or fallback when none was set. */
  public float getAxisMinimum(float fallback) {
    return axisMinimum != null ? axisMinimum : fallback;
  }

  public void setAxisMinimum(float min) {
    axisMinimum = min;
  }
}
