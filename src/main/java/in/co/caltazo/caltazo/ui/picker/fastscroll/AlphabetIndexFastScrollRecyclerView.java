/*
 * Draws an index bar of section labels over the right edge of a RecyclerView and turns touches on
 * it into jumps to sections. The labels come from the adapter's SectionIndexer and share the full
 * view height equally. A drag that starts on the bar keeps being handled by the bar until it ends,
 * and the section under the finger sets currentSection, which draw uses for the highlight and the
 * centered preview.
 */
package in.co.caltazo.caltazo.ui.picker.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with an index bar of section letters along its right edge. The letters come from
 * the adapter when it is a SectionIndexer; touching or dragging over the bar scrolls to the
 * touched section. The touched letter can be highlighted, and shown large in the middle of the
 * list as a preview.
 */
public class AlphabetIndexFastScrollRecyclerView extends RecyclerView {

    private boolean indexBarVisible = true;
    private boolean highlightVisible = false;
    private boolean previewVisible = true;
    /**
     * -1 until a section is touched. It keeps its value after the finger lifts, so the highlight
     * stays.
     */
    private int currentSection = -1;
    /**
     * True from a down event on the bar until the gesture ends. While set, every event goes to the
     * bar.
     */
    private boolean touching = false;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public AlphabetIndexFastScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AlphabetIndexFastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphabetIndexFastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Sizes are in dp scaled by density: 12 dp labels, a 48 dp preview and a 24 dp bar.
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
        previewPaint.setTextAlign(Paint.Align.CENTER);
        previewPaint.setTextSize(48 * density);
        previewPaint.setColor(Color.DKGRAY);
    }

    public void setIndexBarVisibility(boolean visible) {
        indexBarVisible = visible;
        invalidate();
    }

    public void setIndexBarHighLateTextVisibility(boolean visible) {
        highlightVisible = visible;
        invalidate();
    }

    public void setPreviewVisibility(boolean visible) {
        previewVisible = visible;
        invalidate();
    }

    private Object[] sections() {
        // Any other adapter, or null sections, yields an empty array, which hides the bar and
        // disables its touch handling.
        if (getAdapter() instanceof SectionIndexer) {
            Object[] sections = ((SectionIndexer) getAdapter()).getSections();
            return sections == null ? new Object[0] : sections;
        }
        return new Object[0];
    }

    private float barWidth() {
        return 24 * density;
    }

    private boolean onBar(float x) {
        // Only the rightmost 24 dp strip counts, and only while the bar is shown with at least one
        // label.
        return indexBarVisible && sections().length > 0 && x >= getWidth() - barWidth();
    }

    private int sectionAt(float y, int count) {
        // The section is the share of the height above y. Example: with a height of 2600 and 26
        // sections, y = 1300 gives 13. Drags above or below the view clamp to the first or last
        // section. With no sections the result is 0, which scrollToSection rejects.
        int section = (int) (y / Math.max(1, getHeight()) * count);
        return Math.max(0, Math.min(count - 1, section));
    }

    @Override
    public void draw(Canvas canvas) {
        // The labels are drawn after the children, so they sit on top of the items.
        super.draw(canvas);
        Object[] sections = sections();
        if (!indexBarVisible || sections.length == 0) {
            return;
        }
        float slot = (float) getHeight() / sections.length;
        float x = getWidth() - barWidth() / 2;
        for (int i = 0; i < sections.length; i++) {
            boolean current = highlightVisible && i == currentSection;
            textPaint.setColor(current ? Color.parseColor("#287DA8") : Color.GRAY);
            textPaint.setFakeBoldText(current);
            // Each label is centered in its slot. Subtracting half of ascent plus descent moves
            // the baseline so the glyphs sit around the slot's middle.
            canvas.drawText(String.valueOf(sections[i]), x, slot * i + slot / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        if (previewVisible && touching && currentSection >= 0 && currentSection < sections.length) {
            canvas.drawText(String.valueOf(sections[currentSection]), getWidth() / 2f, getHeight() / 2f, previewPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Taking a down event on the bar stops the children from receiving it, so the rest of the
        // gesture comes to onTouchEvent.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && onBar(e.getX())) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (touching || (e.getActionMasked() == MotionEvent.ACTION_DOWN && onBar(e.getX()))) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    touching = true;
                    scrollToSection(sectionAt(e.getY(), sections().length));
                    return true;
                // Up, cancel and any other action end the drag, and the redraw removes the
                // preview.
                default:
                    touching = false;
                    invalidate();
                    return true;
            }
        }
        return super.onTouchEvent(e);
    }

    private void scrollToSection(int section) {
        Object[] sections = sections();
        if (section < 0 || section >= sections.length) {
            return;
        }
        currentSection = section;
        // A non-empty section list means the adapter is a SectionIndexer, so this cast holds.
        int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
        invalidate();
    }
}
