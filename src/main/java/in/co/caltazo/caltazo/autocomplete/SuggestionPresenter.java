/*
 * Supplies suggestion rows for a popup list, fetching hashtags or usernames from ExploreAPI as the
 * query changes. onQuery empties the adapter at once and then, for a non-empty query, starts a
 * request of the kind set by suggestionType, handing this presenter to the request callback. The
 * adapter keeps a string list and builds one clickable text row per item, or a single placeholder
 * row when it has none. instantiateAdapter must run before onQuery, since onQuery uses the adapter
 * field it sets.
 */
package in.co.caltazo.caltazo.autocomplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.api.volley.ExploreAPI;
import in.co.caltazo.caltazo.core.data.models.SessionV2;

import java.util.ArrayList;
import java.util.List;

import unnamed.HashTagsCallback;
import unnamed.ReferralCodeFetchCallback;
import unnamed.SuggestionClickListener;
import unnamed.SuggestionType;

public class SuggestionPresenter extends RecyclerViewPresenter<String> {
    public final ExploreAPI exploreApi;
    public final SuggestionType suggestionType;
    public Adapter adapter;

    public SuggestionPresenter(@NonNull Context context, @NonNull SuggestionType suggestionType, SessionV2 session) {
        super(context);
        this.suggestionType = suggestionType;
        this.exploreApi = ExploreAPI.getInstance(context);
    }

    @NonNull
    @Override
    public AutocompletePresenter.PopupDimensions getPopupDimensions() {
        // Builds a new object on each call, with a fixed width of 600 and a height of -2.
        AutocompletePresenter.PopupDimensions popupDimensions = new AutocompletePresenter.PopupDimensions();
        popupDimensions.width = 600;
        popupDimensions.height = -2;
        return popupDimensions;
    }

    @Override
    public void onQuery(@Nullable CharSequence query) {
        // Old results are cleared and reported before any request, so a null or empty query leaves
        // only the placeholder row.
        adapter.clear();
        adapter.notifyDataSetChanged();
        if (query == null)
            return;

        String queryStr = query.toString();

        if (queryStr != null && !queryStr.isEmpty()) {

            // Other suggestion types make no request.
            if (suggestionType == SuggestionType.TAGS) {
                exploreApi.getHashTags(queryStr, new HashTagsCallback(this, 0));
            } else if (suggestionType == SuggestionType.USERNAME) {
                exploreApi.getUserTags(queryStr, new ReferralCodeFetchCallback(this, 0));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.Adapter instantiateAdapter() {
        this.adapter = new Adapter();
        return adapter;
    }

    public class Adapter extends RecyclerView.Adapter<Adapter.SuggestionViewHolder> {
        public List<String> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            boolean isEmpty = items == null || items.isEmpty();
            return isEmpty ? 1 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull SuggestionViewHolder holder, int position) {
            boolean isEmpty = items == null || items.isEmpty();
            // The placeholder row gets no new text and no click listener, so it keeps the text its
            // view already had and cannot be picked.
            if (isEmpty) {
                holder.suggestionText.setOnClickListener(null);
            } else {
                String item = items.get(position);
                holder.suggestionText.setText(item);
                // Each row's listener is built with this adapter and that row's item.
                holder.suggestionText.setOnClickListener(new SuggestionClickListener(0, this, item));
            }
        }

        @NonNull
        @Override
        public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            return new SuggestionViewHolder(inflater.inflate(R.layout.layout_suggestion_item, parent, false));
        }

        /**
         * Appends without notifying, so the list view changes only after a notify call elsewhere.
         */
        public void addData(@NonNull List<String> data) {
            this.items.addAll(data);
        }

        public void clear() {
            items.clear();
        }

        /**
         * Gives code that holds only the adapter a way back to its presenter.
         */
        public SuggestionPresenter getPresenter() {
            return SuggestionPresenter.this;
        }

        /**
         * Keeps the given list itself rather than a copy, so later clear or addData calls change
         * the caller's list.
         */
        public void setData(@Nullable List<String> data) {
            this.items = data;
        }

        public class SuggestionViewHolder extends RecyclerView.ViewHolder {
            public TextView suggestionText;

            public SuggestionViewHolder(@NonNull View itemView) {
                super(itemView);
                suggestionText = itemView.findViewById(R.id.textView_suggestion);
            }
        }

    }
}
