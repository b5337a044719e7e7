/*
 * Opens SeeAllSuggestionsActivity for one category, passing along the profiles already loaded, a
 * count and a last-page flag. The owner's runtime type decides where these values come from: a
 * suggestion row holder or the question details screen.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.askme.ui.AskMeQuestionDetailsActivity;
import in.co.caltazo.caltazo.suggestions.SeeAllSuggestionsActivity;
import in.co.caltazo.caltazo.suggestions.recycler.viewholder.StartupSuggestionViewHolder;
import in.co.caltazo.caltazo.ui.userprofile.OtherUser;

import java.util.ArrayList;

/**
 * "See all" over a row of suggested people: opens the full list of that category.
 */
public class SeeAllClickListener implements View.OnClickListener {
    public final Object owner;
    public final int category;

    /**
     * The question details screen's suggestions, where every item is treated as an OtherUser.
     */
    public SeeAllClickListener(AskMeQuestionDetailsActivity activity, int category) {
        this.owner = activity;
        this.category = category;
    }

    /**
     * A suggestion row's "see all": opens the category with the profiles the row holds.
     */
    public SeeAllClickListener(StartupSuggestionViewHolder holder, Integer category, int kind) {
        this.owner = holder;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof StartupSuggestionViewHolder) {
            StartupSuggestionViewHolder holder = (StartupSuggestionViewHolder) owner;
            ArrayList<OtherUser> shown = new ArrayList<>();
            // Only OtherUser items are passed on and any other rows are skipped; for example, 5
            // profiles plus 1 other row sends 5.
            for (Object item : holder.profiles) if (item instanceof OtherUser) shown.add((OtherUser) item);
            // The holder's own total count and last-page flag travel with the list.
            holder.context.startActivity(SeeAllSuggestionsActivity.getStartIntent(holder.context, shown,
                    holder.totalCount, category, holder.lastPageReached));
            return;
        }
        if (owner instanceof AskMeQuestionDetailsActivity) {
            AskMeQuestionDetailsActivity activity = (AskMeQuestionDetailsActivity) owner;
            ArrayList<OtherUser> shown = new ArrayList<>();
            // Every suggestion item is cast to OtherUser, so suggestionItems must hold only users.
            for (Object item : activity.suggestionItems) shown.add((OtherUser) item);
            // suggestionsPageSize is passed as the count, and false as the last-page flag.
            activity.startActivity(SeeAllSuggestionsActivity.getStartIntent(activity, shown,
                    activity.suggestionsPageSize, category, false));
        }
    }
}
