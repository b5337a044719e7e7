// Stand-in for MPAndroidChart 3.1's charts.BarChart (library not served here): draws its BarData as vertical bars
// over the x axis, with the axes' grid lines, labels (through the axis ValueFormatter) and bar values as set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;

public class BarChart extends Chart<BarData> {

  private static final int GRID_STEPS = 4;

  private final XAxis xAxis = new XAxis();
  private final YAxis axisLeft = new YAxis();
  private final YAxis axisRight = new YAxis();

  public BarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  @Override
  protected void drawData(Canvas canvas, BarData data) {
    float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
    for (BarDataSet set : data.getDataSets()) {
      for (BarEntry e : set.getEntries()) {
        minX = Math.min(minX, e.getX());
        maxX = Math.max(maxX, e.getX());
        minY = Math.min(minY, e.getY());
        maxY = Math.max(maxY, e.getY());
      }
    }
    if (minX > maxX) return;
    minY = axisLeft.getAxisMinimum(minY);
    // The top of the value range is the largest value itself, with none of the extra space above
    // it that MPAndroidChart's YAxis adds by default.
    if (maxY <= minY) maxY = minY + 1f;

    DecimalFormat format = new DecimalFormat("#.#");
    paint.setTextSize(sp(10));
    float labelSpace = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? labelSpace(minX, maxX) : 0f;
    boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
    float left = dp(8) + paint.measureText(format.format(maxY));
    float right = getWidth() - dp(8) - (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? paint.measureText(format.format(maxY)) : 0f);
    float chartTop = dp(8) + (top ? labelSpace : sp(12));
    float bottom = getHeight() - dp(4) - (top ? 0f : labelSpace);
    if (right <= left || bottom <= chartTop) return;
    float xRange = maxX - minX + 1f;
    float unit = (right - left) / xRange;

    // value axes: grid lines and labels at GRID_STEPS even steps
    paint.setStrokeWidth(dp(0.5f));
    // Grid lines and value labels fall at four even fractions of the range, not at the rounded
    // intervals the library picks; a range of 0 to 7 gets lines at 0, 1.75, 3.5, 5.25 and 7.
    for (int i = 0; i <= GRID_STEPS; i++) {
      float value = minY + (maxY - minY) * i / GRID_STEPS;
      float y = bottom - (bottom - chartTop) * i / GRID_STEPS;
      paint.setColor(Color.LTGRAY);
      if (axisLeft.isDrawGridLinesEnabled() || axisRight.isDrawGridLinesEnabled()) canvas.drawLine(left, y, right, y, paint);
      paint.setColor(Color.DKGRAY);
      if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(value, axisLeft), left - dp(2), y, paint);
      }
      if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) {
        paint.setTextAlign(Paint.Align.LEFT);
        // The right axis labels the same range as the left one here, whereas the library gives
        // each axis its own range from the data sets bound to it.
        canvas.drawText(axisRight.getValueFormatter().getFormattedValue(value, axisRight), right + dp(2), y, paint);
      }
    }

    // bars, with their values on top
    float barWidth = data.getBarWidth() * unit;
    for (BarDataSet set : data.getDataSets()) {
      int index = 0;
      for (BarEntry e : set.getEntries()) {
        float cx = left + (e.getX() - minX + 0.5f) * unit;
        float y = bottom - (bottom - chartTop) * (e.getY() - minY) / (maxY - minY);
        float base = bottom - (bottom - chartTop) * (Math.max(0f, minY) - minY) / (maxY - minY);
        paint.setColor(set.getColor(index++));
        canvas.drawRect(cx - barWidth / 2f, Math.min(y, base), cx + barWidth / 2f, Math.max(y, base), paint);
        if (set.isDrawValuesEnabled()) {
          paint.setColor(Color.DKGRAY);
          paint.setTextAlign(Paint.Align.CENTER);
          canvas.drawText(format.format(e.getY()), cx, Math.min(y, base) - dp(2), paint);
        }
      }
    }

    // x axis: grid lines and labels every label step
    if (!xAxis.isEnabled()) return;
    float step = xAxis.getLabelStep();
    float offset = xAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
    for (float x = minX; x <= maxX + 1e-3f; x += step) {
      float px = left + (x + offset - minX + 0.5f) * unit;
      if (xAxis.isDrawGridLinesEnabled()) {
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(px, chartTop, px, bottom, paint);
      }
      if (!xAxis.isDrawLabelsEnabled()) continue;
      String label = xAxis.getValueFormatter().getFormattedValue(x, xAxis);
      if (label == null) continue;
      float py = top ? chartTop - dp(4) : bottom + dp(4) + sp(10);
      paint.setColor(Color.DKGRAY);
      canvas.save();
      if (xAxis.getLabelRotationAngle() != 0f) {
        // rotated labels hang from the axis, reading towards it
        paint.setTextAlign(top ? Paint.Align.LEFT : Paint.Align.RIGHT);
        py = top ? chartTop - dp(4) : bottom + dp(4);
        canvas.rotate(xAxis.getLabelRotationAngle(), px, py);
      } else {
        paint.setTextAlign(Paint.Align.CENTER);
      }
      canvas.drawText(label, px, py, paint);
      canvas.restore();
    }
  }

  /** Room the x labels need across the axis: one text line, or the longest label when rotated. */
  private float labelSpace(float minX, float maxX) {
    float line = sp(10) + dp(6);
    if (xAxis.getLabelRotationAngle() == 0f) return line;
    float longest = 0f;
    for (float x = minX; x <= maxX + 1e-3f; x += xAxis.getLabelStep()) {
      String label = xAxis.getValueFormatter().getFormattedValue(x, xAxis);
      if (label != null) longest = Math.max(longest, paint.measureText(label));
    }
    double angle = Math.toRadians(xAxis.getLabelRotationAngle());
    return Math.min(getHeight() / 2f, Math.abs((float) Math.sin(angle)) * longest + line);
  }
}
