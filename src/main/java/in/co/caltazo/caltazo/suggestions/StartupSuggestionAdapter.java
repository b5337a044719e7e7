/*
 * Adapter that turns a list of category codes into suggestion rows, one row per code. Every row
 * inflates the same component layout and receives the shared context, user, session and
 * ExploreViewModel, while binding passes only the code and its position.
 */
package in.co.caltazo.caltazo.suggestions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel;
import in.co.caltazo.caltazo.suggestions.recycler.viewholder.StartupSuggestionViewHolder;

import java.util.List;

public class StartupSuggestionAdapter extends RecyclerView.Adapter<StartupSuggestionViewHolder> {

    /**
     * Held by reference, so the rows reflect the caller's list; the dialog fills it before
     * creating this adapter.
     */
    final public List<Integer> suggestionIds;
    final public Context context;
    final public User user;
    final public SessionV2 session;
    final public ExploreViewModel viewModel;

    public StartupSuggestionAdapter(List<Integer> suggestionIds, Context context, User user, SessionV2 session, ExploreViewModel viewModel) {
        this.suggestionIds = suggestionIds;
        this.context = context;
        this.user = user;
        this.session = session;
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull StartupSuggestionViewHolder holder, int position) {
        holder.bindToRecycler(suggestionIds.get(position), position);
    }

    @NonNull
    @Override
    public StartupSuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, so the RecyclerView can add the view to itself when it needs
        // to.
        return new StartupSuggestionViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_explore_profile_suggestion_component, parent, false), context, user, session, viewModel);
    }

    @Override
    public int getItemCount() {
        return suggestionIds.size();
    }
}
