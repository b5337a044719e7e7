// Stand-in for MPAndroidChart 3.1's charts.PieChart (library not served here): draws its PieData as a ring of
// slices (a pie when the hole radius is 0), with icons, labels, values and the centre text as set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;
import java.util.List;

public class PieChart extends Chart<PieData> {

  /** Radii in percent of the chart's radius. */
  private float holeRadius = 50f;
  private float transparentCircleRadius = 55f;
  private CharSequence centerText = "";
  private float centerTextSize = 12f;
  private int centerTextColor = Color.BLACK;
  private boolean drawEntryLabels = true;
  private int entryLabelColor = Color.WHITE;
  private boolean rotationEnabled = true;

  public PieChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public float getHoleRadius() {
    return holeRadius;
  }

  public void setHoleRadius(float percent) {
    holeRadius = percent;
  }

  public float getTransparentCircleRadius() {
    return transparentCircleRadius;
  }

  public void setTransparentCircleRadius(float percent) {
    transparentCircleRadius = percent;
  }

  public void setCenterText(CharSequence text) {
    centerText = text != null ? text : "";
  }

  public void setCenterTextSize(float sizeSp) {
    centerTextSize = sizeSp;
  }

  public void setCenterTextColor(int color) {
    centerTextColor = color;
  }

  public void setDrawEntryLabels(boolean enabled) {
    drawEntryLabels = enabled;
  }

  public void setEntryLabelColor(int color) {
    entryLabelColor = color;
  }

  public boolean isRotationEnabled() {
    return rotationEnabled;
  }

  public void setRotationEnabled(boolean enabled) {
    rotationEnabled = enabled;
  }

  @Override
  protected void drawData(Canvas canvas, PieData data) {
    float cx = getWidth() / 2f;
    float cy = getHeight() / 2f;
    float radius = Math.min(getWidth(), getHeight()) / 2f - dp(2);
    PieDataSet set = data.getDataSet();
    List<PieEntry> entries = set != null ? set.getEntries() : null;
    if (radius > 0 && entries != null) drawSlices(canvas, set, entries, cx, cy, radius);
    if (centerText.length() > 0) {
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(centerTextColor);
      paint.setTextSize(sp(centerTextSize));
      paint.setTextAlign(Paint.Align.CENTER);
      canvas.drawText(centerText.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2f, paint);
    }
  }

  private void drawSlices(Canvas canvas, PieDataSet set, List<PieEntry> entries, float cx, float cy, float radius) {
    float total = 0f;
    for (PieEntry e : entries) total += Math.abs(e.getY());
    if (total <= 0f) return;
    float hole = radius * Math.max(0f, Math.min(100f, holeRadius)) / 100f;
    float ringRadius = (radius + hole) / 2f;
    RectF oval = new RectF(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);
    float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / ringRadius);
    float angle = 270f;
    for (int i = 0; i < entries.size(); i++) {
      PieEntry e = entries.get(i);
      float sweep = 360f * Math.abs(e.getY()) / total;
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(radius - hole);
      paint.setColor(set.getColor(i));
      if (sweep > gap) canvas.drawArc(oval, angle + gap / 2f, sweep - gap, false, paint);
      double middle = Math.toRadians(angle + sweep / 2f);
      float x = cx + (float) (ringRadius * Math.cos(middle));
      float y = cy + (float) (ringRadius * Math.sin(middle));
      drawSliceMarks(canvas, set, e, x, y);
      angle += sweep;
    }
    // This stub leaves the hole unpainted, so whatever lies behind the chart shows through;
    // MPAndroidChart fills the hole with its hole colour, white by default.
    float veil = radius * Math.min(100f, transparentCircleRadius) / 100f;
    if (hole > 0f && veil > hole) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(veil - hole);
      paint.setColor(0x64FFFFFF);
      canvas.drawCircle(cx, cy, (veil + hole) / 2f, paint);
    }
  }

  private void drawSliceMarks(Canvas canvas, PieDataSet set, PieEntry e, float x, float y) {
    Drawable icon = e.getIcon();
    if (set.isDrawIconsEnabled() && icon != null) {
      int half = (int) dp(8);
      icon.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
      icon.draw(canvas);
    }
    paint.setStyle(Paint.Style.FILL);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize(sp(10));
    if (drawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty()) {
      paint.setColor(entryLabelColor);
      canvas.drawText(e.getLabel(), x, y, paint);
    }
    if (set.isDrawValuesEnabled()) {
      // This stub always draws values in black, at a fixed 10 sp and in a one-decimal format;
      // MPAndroidChart takes the value text colour, the text size and the value formatter from the
      // data set.
      paint.setColor(Color.BLACK);
      canvas.drawText(new DecimalFormat("#.#").format(e.getY()), x, y + sp(12), paint);
    }
  }
}
