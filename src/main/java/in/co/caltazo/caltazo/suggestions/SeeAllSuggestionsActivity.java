/*
 * Screen that lists user suggestions for one category, with swipe-to-refresh and paging.
 * getStartIntent packs an initial page, the total page count, a category code and a last-page flag
 * under the keys that parseIncomingData reads back in onCreate. The parsed category sets the
 * action bar title and the bottom tag. The suggestions list and paging fields are handed, through
 * this activity or the list itself, to the adapter, the scroll listener and the result callback.
 * When no suggestions arrive with the intent, reloadSuggestions starts over from the first page.
 */
package in.co.caltazo.caltazo.suggestions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.util.Log;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel;
import in.co.caltazo.caltazo.exceptions.InsufficientDataException;
import in.co.caltazo.caltazo.suggestions.recycler.FeedSuggestionsItemsAdapter;
import in.co.caltazo.caltazo.ui.userprofile.OtherUser;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActiveSessionAccessor;
import unnamed.SeeAllRefreshListener;
import unnamed.SuggestionsResultCallback;
import unnamed.SuggestionsScrollListener2;

public class SeeAllSuggestionsActivity extends SessionActivity implements ScreenAnalytics {

    public static final String TAG = SeeAllSuggestionsActivity.class.getSimpleName();

    /**
     * Backing list given to the adapter. Being final, it is filled in place and never reassigned,
     * so the adapter always reads the current contents.
     */
    public final ArrayList<OtherUser> suggestions = new ArrayList<>();
    /**
     * Paging state. currentPage and totalPages restart at 1 on reload, and category is the numeric
     * code read from the intent.
     */
    public int currentPage = 1, totalPages = 1, category;
    public boolean loading = false, lastPage = false;

    public FeedSuggestionsItemsAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ExploreViewModel viewModel;

    /**
     * The list is stored as a Serializable extra, so the list passed in must be serializable. A
     * null list is allowed and leads the screen to load fresh data.
     */
    public static Intent getStartIntent(@NonNull Context context, @Nullable List<OtherUser> suggestions, int totalPages, int category, boolean lastPage) {
        Intent intent = new Intent(context, SeeAllSuggestionsActivity.class);
        intent.putExtra("x-total-pages", totalPages);
        intent.putExtra("x-category", category);
        intent.putExtra("x-list-suggestions", (Serializable) suggestions);
        intent.putExtra("x-is-last-page", lastPage);
        return intent;
    }

    /**
     * Resets paging, empties the list and notifies the adapter before requesting the first page,
     * so old rows do not mix with the new ones.
     */
    public final void reloadSuggestions() {
        refreshLayout.setRefreshing(true);
        currentPage = totalPages = 1;
        lastPage = false;
        loading = true;
        suggestions.clear();
        adapter.notifyDataSetChanged();
        // 10 is the page size
        viewModel.getUserSuggestions(UserCategory.Companion.fromNumericCode(category), currentPage, 10, new SuggestionsResultCallback(this, 0));
        loading = false;
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all_suggestion);
        try {
            // If parsing fails the error is only logged, and setup carries on with whatever values
            // were read before the failure.
            parseIncomingData(getIntent());
        } catch (InsufficientDataException e) {
            Log.e(TAG, "Insufficient Data to Proceed", e);
        }

        viewModel = new ViewModelProvider(this).get(ExploreViewModel.class);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(UserCategory.Companion.getDisplayString(category));
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        this.refreshLayout = SwipeRefreshLayout.class.cast(findViewById(R.id.parentLayout));
        this.refreshLayout.setOnRefreshListener(new SeeAllRefreshListener(this));

        this.recyclerView = RecyclerView.class.cast(findViewById(R.id.recyclerView));
        final TextView bottomTag = TextView.class.cast(findViewById(R.id.bottomTag));
        // A category whose display text is "Coaches" gives the tag "#Coaches".
        bottomTag.setText(String.format("#%s", getString(UserCategory.Companion.getDisplayString(this.category))));

        // One layout manager instance is shared by the scroll listener and the RecyclerView, so
        // the listener reads positions from the manager that actually lays out the rows.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        this.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        this.recyclerView.addOnScrollListener(new SuggestionsScrollListener2(this, layoutManager));
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setHasFixedSize(true);

        this.adapter = new FeedSuggestionsItemsAdapter(this.suggestions, this, true, category,
                ActiveSessionAccessor.getActiveSession(new ViewModelProvider(this).get(SessionViewModel.class)));

        this.recyclerView.setAdapter(adapter);

        // True only when the intent carried no list or an empty one.
        if (this.suggestions.isEmpty()) {
            this.reloadSuggestions();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.homeAsUp) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not just the first creation, so returning to the screen is
        // counted again.
        logScreenViewEvent();
    }

    @SuppressWarnings("unchecked")
    public final void parseIncomingData(Intent intent) throws InsufficientDataException {
        if (intent == null) {
            throw new InsufficientDataException("null Intent");
        }
        List<OtherUser> list = (List<OtherUser>) intent.getSerializableExtra("x-list-suggestions");
        if (list != null) {
            suggestions.addAll(list);
        }

        // Defaults are one page, not the last page, and category 0. Category 0 counts as missing
        // and throws only after the list and paging values have been stored.
        totalPages = intent.getIntExtra("x-total-pages", 1);
        lastPage = intent.getBooleanExtra("x-is-last-page", false);
        category = intent.getIntExtra("x-category", 0);

        if (category == 0) {
            throw new InsufficientDataException("No category defined");
        }
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "see_all_suggestions_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return TAG;
    }
}
