/*
 * Turns a chart axis value into a label by finding the data set entry whose x value is closest to
 * it and returning that entry's attached data, cast to String.
 */
package in.co.caltazo.caltazo.ui.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class LabelValueFormatter extends ValueFormatter {

  public final DataSet dataSet;

  public LabelValueFormatter(DataSet dataSet) {
    this.dataSet = dataSet;
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    return (String) dataSet.getEntryForXValue(value, 0f, DataSet.Rounding.CLOSEST).getData();
  }

}
