/*
 * Works together with SuggestionsResultCallback. loading and currentPage are set here before the
 * request and are reset or rolled back there, and isLastPage and isLoading read the fields that
 * the callback writes.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.listeners.PaginationScrollListener;
import in.co.caltazo.caltazo.suggestions.SeeAllSuggestionsActivity;

/**
 * SeeAllSuggestionsActivity: asks for the next page of 10 suggested users of its category when the
 * list is scrolled to its end.
 */
public class SuggestionsScrollListener2 extends PaginationScrollListener {
    public final SeeAllSuggestionsActivity activity;

    public SuggestionsScrollListener2(SeeAllSuggestionsActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void loadMoreItems() {
        // Set before the request, so the base listener does not ask again while this page is in
        // flight.
        activity.loading = true;
        activity.currentPage++;
        // category is stored as a numeric code and mapped to a UserCategory here. Kind 1 marks a
        // later page, so the callback keeps the totalPages set by the first page.
        activity.viewModel.getUserSuggestions(UserCategory.Companion.fromNumericCode(activity.category),
                activity.currentPage, 10, new SuggestionsResultCallback(activity, 1));
    }

    @Override
    public boolean isLastPage() {
        return activity.lastPage;
    }

    @Override
    public boolean isLoading() {
        return activity.loading;
    }
}
