/*
 * Appends each page of suggested users to the activity's suggestionItems and tells the adapter
 * only the inserted range, so existing rows are not rebound.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.askme.ui.AskMeQuestionDetailsActivity;
import in.co.caltazo.caltazo.core.data.models.response.PaginatedResponse;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.suggestions.recycler.FeedSuggestionsItemsAdapter;
import in.co.caltazo.caltazo.ui.userprofile.OtherUser;

/**
 * A page of people suggested on the question screen: added to the suggestions row; the section
 * hides when the first page is empty or fails.
 */
public class UserSuggestionsCallback implements OnCompleteListener<PaginatedResponse<OtherUser>> {
    public final AskMeQuestionDetailsActivity activity;
    public final FeedSuggestionsItemsAdapter adapter;
    public final String title;

    public UserSuggestionsCallback(AskMeQuestionDetailsActivity activity, FeedSuggestionsItemsAdapter adapter, String title) {
        this.activity = activity;
        this.adapter = adapter;
        this.title = title;
    }

    @Override
    public void onComplete(@Nullable PaginatedResponse<OtherUser> data, @Nullable Throwable error) {
        if (activity.isFinishing()) return;
        // An empty page is treated like a failure. The section is hidden only when nothing has
        // been shown yet, so a failed later page keeps the earlier rows.
        if (error != null || data == null || data.getData().isEmpty()) {
            if (activity.suggestionItems.isEmpty()) activity.suggestionsLayout.setVisibility(View.GONE);
            return;
        }
        // The old size is read before addAll so the notified range is right: 10 rows plus a page
        // of 5 notifies positions 10 to 14.
        int start = activity.suggestionItems.size();
        activity.suggestionItems.addAll(data.getData());
        adapter.notifyItemRangeInserted(start, data.getData().size());
        // Stores the number after the page just received, so page 2 stores 3.
        activity.suggestionsPageSize = data.getPage() + 1;
    }
}
