/*
 * Toggles follow for the row's user, using the row's adapter position read at click time. A row
 * that moved since binding still toggles its current user.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.suggestions.recycler.FeedSuggestionsItemsAdapter;

/**
 * The follow button of a see-all suggestion row: follows or unfollows the row's user.
 */
public class SeeAllFollowClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedSuggestionsItemsAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public SeeAllFollowClickListener(int kind, FeedSuggestionsItemsAdapter adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION means the row is being removed or its layout is pending, and the click is
        // then ignored.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.toggleFollow(position);
        }
    }
}
