// Stand-in for MPAndroidChart 3.1's formatter.ValueFormatter (library not served here): turns axis values into
// label text; the app subclasses it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

  /** Used where no formatter was set: the number, with at most one decimal. */
  public static final ValueFormatter PLAIN = new ValueFormatter() {
  };

  /**
   * One decimal at most here; the library's default gives String.valueOf(value).
   */
  public String getFormattedValue(float value, AxisBase axis) {
    return new DecimalFormat("#.#").format(value);
  }
}
