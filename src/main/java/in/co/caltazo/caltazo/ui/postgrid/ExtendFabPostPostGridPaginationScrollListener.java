/*
 * Adds to the grid pagination listener an extended floating action button that shrinks while the
 * list scrolls down and extends again while it scrolls up. Subclasses still supply loadMoreItems,
 * isLoading and isLastPage.
 */
package in.co.caltazo.caltazo.ui.postgrid;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ExtendFabPostPostGridPaginationScrollListener
        extends PostGridPaginationScrollListener {

    @NonNull public final ExtendedFloatingActionButton fab;

    public ExtendFabPostPostGridPaginationScrollListener(GridLayoutManager layoutManager, ExtendedFloatingActionButton fab) {
        super(layoutManager);
        this.fab = fab;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int childCount = super.getGridLayoutManager().getChildCount();
        int itemCount = super.getGridLayoutManager().getItemCount();
        int firstVisibleItemPos =
                super.getGridLayoutManager().findFirstVisibleItemPosition();

        // Runs the near-end test again, this time with the layout manager's child count. For
        // example, 6 children from position 14 of 20 items reach 20, so a page is requested.
        if (!isLoading() && !isLastPage()) {
            if ((childCount + firstVisibleItemPos) >= itemCount &&
                    firstVisibleItemPos >= 0) {
                loadMoreItems();
            }
        }

        // A dy of zero, as in a layout pass, leaves the button as it is.
        if (dy > 0)
            fab.shrink();
        else if (dy < 0)
            fab.extend();
    }
}
