// Stand-in for com.badoualy.stepperindicator.StepperIndicator (library not served here): a row of numbered step
// circles with labels that follows a ViewPager's (or ViewPager2's) page (steps before it done, its own current).
package com.badoualy.stepperindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public class StepperIndicator extends View {

  private static final int DONE_COLOR = 0xFF4787A8;
  private static final int TODO_COLOR = Color.LTGRAY;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private CharSequence[] labels;
  private ViewPager viewPager;
  private ViewPager2 viewPager2;
  private int currentStep;

  /**
   * The library's own styling attributes are not read in this stub. Colors are fixed, and the step
   * count comes from the pager's adapter or the labels.
   */
  public StepperIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setLabels(CharSequence[] labels) {
    this.labels = labels;
    requestLayout();
    invalidate();
  }

  public void setViewPager(ViewPager pager) {
    viewPager = pager;
    currentStep = pager.getCurrentItem();
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // The current step changes at once here, whereas the library animates the move between
        // steps.
        currentStep = position;
        invalidate();
      }
    });
    invalidate();
  }

  public void setViewPager(ViewPager2 pager, CharSequence[] labels) {
    viewPager2 = pager;
    setLabels(labels);
    currentStep = pager.getCurrentItem();
    pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        currentStep = position;
        invalidate();
      }
    });
  }

  private int stepCount() {
    if (viewPager2 != null && viewPager2.getAdapter() != null) return viewPager2.getAdapter().getItemCount();
    if (viewPager != null && viewPager.getAdapter() != null) return viewPager.getAdapter().getCount();
    return labels != null ? labels.length : 0;
  }

  private float dp(float value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float wanted = dp(8) + dp(24) + (labels != null ? dp(20) : 0) + dp(8);
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize((int) wanted + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int count = stepCount();
    if (count == 0) return;
    float radius = dp(12);
    float cy = getPaddingTop() + dp(8) + radius;
    float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
    for (int i = 0; i < count; i++) {
      float cx = getPaddingLeft() + slot * (i + 0.5f);
      boolean reached = i <= currentStep;
      if (i > 0) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(2));
        paint.setColor(reached ? DONE_COLOR : TODO_COLOR);
        canvas.drawLine(cx - slot + radius, cy, cx - radius, cy, paint);
      }
      paint.setStyle(i == currentStep ? Paint.Style.STROKE : Paint.Style.FILL);
      paint.setColor(reached ? DONE_COLOR : TODO_COLOR);
      canvas.drawCircle(cx, cy, i == currentStep ? radius - dp(1) : radius, paint);
      paint.setStyle(Paint.Style.FILL);
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setTextSize(dp(12));
      paint.setColor(i == currentStep ? DONE_COLOR : Color.WHITE);
      canvas.drawText(String.valueOf(i + 1), cx, cy - (paint.ascent() + paint.descent()) / 2f, paint);
      if (labels != null && i < labels.length && labels[i] != null) {
        paint.setColor(reached ? Color.DKGRAY : Color.GRAY);
        canvas.drawText(labels[i].toString(), cx, cy + radius + dp(16), paint);
      }
    }
  }
}
