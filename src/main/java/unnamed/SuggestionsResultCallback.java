/*
 * Used both for the first load and by SuggestionsScrollListener2. It writes the activity's
 * loading, currentPage, totalPages, lastPage and suggestions fields, which the scroll listener
 * then reads.
 */
package unnamed;

import android.util.Log;

import in.co.caltazo.caltazo.core.data.models.response.PaginatedResponse;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.suggestions.SeeAllSuggestionsActivity;
import in.co.caltazo.caltazo.ui.userprofile.OtherUser;

/**
 * A page of suggested users for SeeAllSuggestionsActivity: appended to its list; total is the page
 * count, and the page equal to it is the last. kind 0 is the first page, 1 a later one.
 */
public class SuggestionsResultCallback implements OnCompleteListener<PaginatedResponse<OtherUser>> {
    public final SeeAllSuggestionsActivity activity;
    public final int kind;

    public SuggestionsResultCallback(SeeAllSuggestionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(PaginatedResponse<OtherUser> result, Throwable error) {
        // Cleared first, so a failed load does not block later loads.
        activity.loading = false;
        if (error != null || result == null) {
            Log.e(SeeAllSuggestionsActivity.TAG, "getUserSuggestions: failed", error);
            // Undoes the page increment made before the request, so the next scroll asks for the
            // same page again.
            activity.currentPage--;
            return;
        }
        if (kind == 0) {
            // Only the first page sets totalPages; later pages compare against that stored value.
            activity.totalPages = result.getTotal();
        }
        // Example: with totalPages 3, a returned page 3 sets lastPage. An empty page also ends
        // paging, even if fewer pages have arrived.
        activity.lastPage = result.getData().isEmpty() || result.getPage() >= activity.totalPages;
        // Inserting at the old size tells the adapter about only the new range; for example, 10
        // items added after 20 occupy positions 20 to 29.
        int start = activity.suggestions.size();
        activity.suggestions.addAll(result.getData());
        activity.adapter.notifyItemRangeInserted(start, result.getData().size());
    }
}
