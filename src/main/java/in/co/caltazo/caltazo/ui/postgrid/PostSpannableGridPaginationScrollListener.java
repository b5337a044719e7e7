/*
 * Asks for the next page from every scroll callback once the window reaches the last item. A load
 * starts only while isLoading and isLastPage both return false. Because onScrolled runs on each
 * scroll step, isLoading has to report true as soon as a load starts, or loadMoreItems is called
 * again.
 */
package in.co.caltazo.caltazo.ui.postgrid;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpannedGridLayoutManager;

/**
 * Calls loadMoreItems once the last item of a spanned grid comes into view, unless a load is
 * running or the last page is reached.
 */
public abstract class PostSpannableGridPaginationScrollListener extends RecyclerView.OnScrollListener {

    public final SpannedGridLayoutManager layoutManager;

    public PostSpannableGridPaginationScrollListener(SpannedGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // In SpannedGridLayoutManager the children are exactly the items laid out in the window.
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPos = layoutManager.getFirstVisiblePosition();

        if (!isLoading() && !isLastPage()) {
            // Example: 12 children with the first at 40 and 52 items reach 52 >= 52, so a load
            // starts. The first visible position is -1 when nothing is laid out, which the second
            // check excludes.
            if ((visibleItemCount + firstVisibleItemPos) >= totalItemCount && firstVisibleItemPos >= 0) {
                loadMoreItems();
            }
        }
    }

    public abstract void loadMoreItems();

    public abstract boolean isLoading();

    public abstract boolean isLastPage();
}
