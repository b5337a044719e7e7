/*
 * Sizes each child so a chosen, possibly fractional, number of items fills the RecyclerView along
 * its scroll axis. Example: a horizontal width of 1080 px and visibleItems 2.5 give 1080 / 2.5 =
 * 432 px per item.
 */
package in.co.caltazo.caltazo.suggestions.recycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FixedVisibleItemLinearLayoutManager extends LinearLayoutManager {

    public final float visibleItems;

    public FixedVisibleItemLinearLayoutManager(Context context, int orientation,
                                               boolean reverseLayout, float visibleItems) {
        super(context, orientation, reverseLayout);
        this.visibleItems = visibleItems;
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // when orientation is horizontal
        return super.checkLayoutParams(lp) &&
                lp.width == Math.round((getOrientation() == HORIZONTAL ?
                        getWidth() : getHeight()) / visibleItems);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        RecyclerView.LayoutParams lp = super.generateDefaultLayoutParams();
        int recyclerViewDimension = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
        // Before the RecyclerView is measured, getWidth/getHeight return 0, so the size is 0. A
        // visibleItems of 0 divides to Infinity, which Math.round turns into Integer.MAX_VALUE.
        int spaceDimension = Math.round(recyclerViewDimension / visibleItems);

        if (getOrientation() == HORIZONTAL)
            lp.width = spaceDimension;
        else
            lp.height = spaceDimension;

        return lp;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        RecyclerView.LayoutParams layoutParams = super.generateLayoutParams(lp);
        int recyclerViewDimension = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
        // Same rule as generateDefaultLayoutParams, applied to params that come from a child's own
        // layout.
        int spaceDimension = Math.round(recyclerViewDimension / visibleItems);

        if (getOrientation() == HORIZONTAL)
            layoutParams.width = spaceDimension;
        else
            layoutParams.height = spaceDimension;

        return layoutParams;
    }
}
