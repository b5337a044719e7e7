// Stand-in for MPAndroidChart 3.1's charts.Chart (library not served here): the View base of PieChart and BarChart.
// It draws the "no data" text or the data (by the subclass) and the description; it has no touch gestures.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

public abstract class Chart<T> extends View {

  protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private T data;
  private Description description = new Description();
  /**
   * The legend is held for its settings only: onDraw never draws it, whereas MPAndroidChart draws
   * the legend while it is enabled, which it is by default.
   */
  private final Legend legend = new Legend();
  private String noDataText = "No chart data available.";
  private boolean touchEnabled = true;
  private boolean dragDecelerationEnabled = true;

  public Chart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
    invalidate();
  }

  public Description getDescription() {
    return description;
  }

  public void setDescription(Description description) {
    this.description = description;
  }

  public Legend getLegend() {
    return legend;
  }

  public void setNoDataText(String text) {
    noDataText = text;
  }

  public boolean isTouchEnabled() {
    return touchEnabled;
  }

  public void setTouchEnabled(boolean enabled) {
    touchEnabled = enabled;
  }

  public boolean isDragDecelerationEnabled() {
    return dragDecelerationEnabled;
  }

  public void setDragDecelerationEnabled(boolean enabled) {
    dragDecelerationEnabled = enabled;
  }

  protected float dp(float value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
  }

  protected float sp(float value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    paint.setStyle(Paint.Style.FILL);
    paint.setTextSize(sp(12));
    if (data == null) {
      paint.setColor(Color.rgb(247, 189, 51));
      paint.setTextAlign(Paint.Align.CENTER);
      canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
      return;
    }
    drawData(canvas, data);
    if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
      paint.setColor(Color.BLACK);
      paint.setTextSize(sp(8));
      paint.setTextAlign(Paint.Align.RIGHT);
      canvas.drawText(description.getText(), getWidth() - dp(4), getHeight() - dp(4), paint);
    }
  }

  protected abstract void drawData(Canvas canvas, T data);
}
