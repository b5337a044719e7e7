/*
 * A touch strip of flat colour cells. setGradient computes the cells by interpolating between
 * stops, onDraw lays them side by side with the selected cell at full height, and onTouchEvent
 * maps the touch x to a cell and notifies the listener. A new gradient clears the selection to -1.
 */
package in.co.caltazo.caltazo.core.media.camera;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * Horizontal strip of colour cells spread evenly over a gradient. Touching a cell selects it and
 * reports its colour to the listener.
 */
public class ColorSlider extends View {

    public interface OnColorSelectedListener {
        void onColorChanged(int position, @ColorInt int color);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];
    private int selectedPosition = -1;
    @Nullable
    private OnColorSelectedListener listener;

    public ColorSlider(Context context) {
        super(context);
    }

    public ColorSlider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorSlider(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Spreads colorCount cells over the given stops, first and last stop included.
     */
    public void setGradient(@ColorInt int[] stops, int colorCount) {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        // A non-empty stop list always yields at least one cell. Each cell sits at a fractional
        // stop index: with 2 stops and 3 cells these are 0, 0.5 and 1, giving the first stop,
        // their midpoint and the second stop. to is clamped because the last cell lands exactly on
        // the last stop.
        colors = new int[Math.max(colorCount, stops.length == 0 ? 0 : 1)];
        for (int i = 0; i < colors.length; i++) {
            float at = colors.length == 1 ? 0f : i * (stops.length - 1f) / (colors.length - 1f);
            int from = (int) Math.floor(at);
            int to = Math.min(from + 1, stops.length - 1);
            colors[i] = (int) evaluator.evaluate(at - from, stops[from], stops[to]);
        }
        selectedPosition = -1;
        invalidate();
    }

    public void setListener(@Nullable OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colors.length == 0) return;
        // With width 300 and 3 cells, each cell is 100 wide. A height of 40 gives an inset of 10,
        // so unselected cells span 10 to 30 and the selected one spans 0 to 40.
        float cell = (float) getWidth() / colors.length;
        float inset = getHeight() / 4f;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            float top = i == selectedPosition ? 0 : inset;
            float bottom = i == selectedPosition ? getHeight() : getHeight() - inset;
            canvas.drawRect(i * cell, top, (i + 1) * cell, bottom, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when the strip is empty or unmeasured ignores the gesture and avoids
        // dividing by a zero width.
        if (colors.length == 0 || getWidth() == 0) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // With width 300 and 3 cells, x 250 picks cell 2. A drag past the edge to x 350 gives
            // 3, which is clamped back to 2.
            int position = (int) (event.getX() * colors.length / getWidth());
            position = Math.max(0, Math.min(colors.length - 1, position));
            // The listener fires only when the cell changes, not on every move within it.
            // Consuming DOWN is needed to receive the MOVE and UP events that follow.
            if (position != selectedPosition) {
                selectedPosition = position;
                invalidate();
                if (listener != null) listener.onColorChanged(position, colors[position]);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
