/*
 * Scroll listener that keeps the paging behaviour of its base class. It also shrinks the extended
 * floating action button while the list scrolls down and expands it while the list scrolls up.
 */
package in.co.caltazo.caltazo.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ExtendedFABPaginationScrollListener extends PaginationScrollListener {
    public final ExtendedFloatingActionButton fab;
    public ExtendedFABPaginationScrollListener(LinearLayoutManager layoutManager,
                                               ExtendedFloatingActionButton fab) {
        super(layoutManager);
        this.fab = fab;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // getLayoutManager() returns the same LinearLayoutManager the superclass stores, so these
        // counts match the ones it reads.
        int visibleItemCount = super.getLayoutManager().getChildCount();
        int totalItemCount = super.getLayoutManager().getItemCount();
        int firstVisibleItemPosition = super.getLayoutManager().findFirstVisibleItemPosition();

        if (!isLoading() && !isLastPage()) {
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
              loadMoreItems();
            }
        }

        // A dy of zero, as in a horizontal-only scroll, leaves the button unchanged.
        if(dy > 0 ) {
            // Scroll Down
            fab.shrink();
        }
        else if(dy < 0) {
            // Scroll Up
            fab.extend();
        }
    }

}
