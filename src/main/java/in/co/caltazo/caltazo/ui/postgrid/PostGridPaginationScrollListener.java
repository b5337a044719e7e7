/*
 * Asks subclasses for the next page once the last loaded item of a grid comes into view. It does
 * nothing while a load is already running or after the final page was reached.
 */
package in.co.caltazo.caltazo.ui.postgrid;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PostGridPaginationScrollListener extends RecyclerView.OnScrollListener {

    public final GridLayoutManager layoutManager;

    public PostGridPaginationScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();

        if (!isLoading() && !isLastPage()) {
            // For example, 6 visible children starting at position 14 of 20 items give 20 >= 20,
            // so a page loads. The second test skips the empty case, where the first visible
            // position is -1.
            if ((visibleItemCount + firstVisibleItemPos) >= totalItemCount &&
                    firstVisibleItemPos >= 0) {
                loadMoreItems();
            }
        }
    }

    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    public abstract void loadMoreItems();

    public abstract boolean isLoading();

    public abstract boolean isLastPage();

}
