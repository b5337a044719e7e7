/*
 * RecyclerView scroll listener that asks subclasses for the next page once the last item comes
 * into view. On each scroll it reads the visible child count, the total item count and the first
 * visible position from the linear layout manager. It calls loadMoreItems only while isLoading()
 * and isLastPage() are both false.
 */
package in.co.caltazo.caltazo.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Supporting only LinearLayoutManager.
     */
    public final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        if (!isLoading() && !isLastPage()) {
            // Example: 10 visible children starting at position 40 of 50 items gives 50 >= 50, so
            // a page loads. A position of -1, reported when no item is laid out, blocks the load.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
                loadMoreItems();
            }
        }
    }

    /**
     * Called from the scroll callback. isLoading() is the only guard against further calls while a
     * page is still in flight.
     */
    public abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    /**
     * The page count known so far, for lists that track it; the loading decision above does not
     * use it.
     */
    public int getTotalPageCount() {
        return 0;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }
}
