/*
 * Sets span sizes for SportPicker's grid: a row holding an InfoItem spans 2 columns and any other
 * row spans 1.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import in.co.caltazo.caltazo.ui.baserecycler.model.InfoItem;
import in.co.caltazo.caltazo.ui.picker.sports.SportPicker;

/**
 * SportPicker's two-column grid: a letter header takes the whole row, a sport one column.
 */
public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SportPicker picker;

    public GridSpanSizeLookup(SportPicker picker) {
        this.picker = picker;
    }

    @Override
    public int getSpanSize(int position) {
        // A position at or past the end of items gets 1 instead of being read out of range.
        if (position < picker.items.size() && picker.items.get(position) instanceof InfoItem) {
            return 2;
        }
        return 1;
    }
}
