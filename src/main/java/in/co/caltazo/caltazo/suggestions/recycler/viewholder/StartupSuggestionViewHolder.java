/*
 * A row in a list of suggestion categories, holding its own horizontal RecyclerView of profiles.
 * bindToRecycler sets the category label, empties the shared profiles list, puts a new
 * FeedSuggestionsItemsAdapter over it and asks the view model for the first ten users of that
 * category. When the reply arrives it is appended only if the row still holds the adapter made by
 * that bind. totalCount and lastPageReached keep paging state from the replies.
 */
package in.co.caltazo.caltazo.suggestions.recycler.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.data.models.response.PaginatedResponse;
import in.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.suggestions.recycler.FeedSuggestionsItemsAdapter;

import java.util.ArrayList;

import unnamed.SeeAllClickListener;

public class StartupSuggestionViewHolder extends RecyclerView.ViewHolder {
    public final TextView suggestionTypeLabel;
    public final TextView seeAllLabel;
    public final RecyclerView profilesRecycler;
    public final Context context;
    public final SessionV2 session;
    public final ExploreViewModel viewModel;

    /**
     * Total from the most recent page-1 reply.
     */
    public int totalCount = 1;
    public boolean lastPageReached = false;

    /**
     * One list for the life of the holder, handed to each new adapter; it is cleared on every bind
     * rather than replaced.
     */
    public final ArrayList profiles;

    public FeedSuggestionsItemsAdapter adapter;

    public StartupSuggestionViewHolder(@NonNull View itemView,
                                       Context context,
                                       User user,
                                       SessionV2 session,
                                       ExploreViewModel viewModel) {
        super(itemView);

        this.context = context;
        suggestionTypeLabel = itemView.findViewById(R.id.text_profile_suggestion_type);
        seeAllLabel = itemView.findViewById(R.id.text_label_see_all);
        profilesRecycler = itemView.findViewById(R.id.recycler_profiles);

        this.session = session;
        this.viewModel = viewModel;

        profilesRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        profilesRecycler.setHasFixedSize(true);

        profiles = new ArrayList();

    }

    public void bindToRecycler(Integer code, int position) {

        suggestionTypeLabel.setText(UserCategory.Companion.getDisplayString(code));
        // Clearing first keeps the previous category's profiles from showing under the new label
        // while the request is pending.
        profiles.clear();
        adapter = new FeedSuggestionsItemsAdapter(profiles, context, code, session);
        // Captures the adapter made by this bind. If the row is rebound before the reply arrives,
        // adapter no longer equals this copy, so the stale reply is dropped and never mixes two
        // categories.
        final FeedSuggestionsItemsAdapter boundAdapter = adapter;
        profilesRecycler.setAdapter(adapter);

        // Asks for page 1 with 10 items per page.
        viewModel.getUserSuggestions(UserCategory.Companion.fromNumericCode(code), 1, 10 ,
            new OnCompleteListener() {
                @Override
                public void onComplete(@Nullable Object responseObject, @Nullable Throwable exception) {

                    PaginatedResponse paginatedResponse = (PaginatedResponse) responseObject;

                    // if no errors
                    if(exception == null && paginatedResponse != null && adapter == boundAdapter) {

                        // update controllers
                        if(paginatedResponse.getPage() == 1)
                            totalCount = paginatedResponse.getTotal();
                        else if(paginatedResponse.getTotal() == paginatedResponse.getPage())
                            lastPageReached = true;

                        // add data to list
                        profiles.addAll(paginatedResponse.getData());
                        // Refreshes the whole row list, because the number of items added is not
                        // fixed.
                        adapter.notifyDataSetChanged();
                    }
                }
            });

        // The listener receives this holder and the category code.
        seeAllLabel.setOnClickListener(new SeeAllClickListener(this, code, 1));
    }

}
