/*
 * Completion callback for one follow request, holding the row's position and user from the moment
 * of the toggle. It settles the user's follow flag and refreshes that row only if it still shows
 * the same user.
 */
package unnamed;

import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.suggestions.recycler.FeedSuggestionsItemsAdapter;
import in.co.caltazo.caltazo.ui.userprofile.OtherUser;

/**
 * The answer to a follow toggle made from a suggestions list: the server's follow state is kept on
 * the user, and a failure turns the row back.
 */
public class FollowUserListener implements OnCompleteListener<Boolean> {
    public final FeedSuggestionsItemsAdapter adapter;
    public final int position;
    public final int kind;
    public final OtherUser user;

    public FollowUserListener(FeedSuggestionsItemsAdapter adapter, int position, int kind, OtherUser user) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
        this.user = user;
    }

    @Override
    public void onComplete(Boolean following, Throwable error) {
        // A null result counts as failure, and inverting the flag undoes the toggle made before
        // the request. On success the server's value is stored even if it differs.
        if (error != null || following == null) {
            user.setAmIFollowing(!user.getAmIFollowing());
            Toast.makeText(adapter.context, R.string.error_code_summary_something_went_wrong, Toast.LENGTH_SHORT).show();
        } else {
            user.setAmIFollowing(following);
        }
        // The list may have changed during the request. Position 5 in a list that is now 3 long,
        // or a different user at that position, skips the refresh.
        if (position < adapter.users.size() && adapter.users.get(position) == user) {
            adapter.notifyItemChanged(position);
        }
    }
}
