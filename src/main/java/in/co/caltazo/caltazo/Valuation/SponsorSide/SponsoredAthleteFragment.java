/*
 * Shows a sponsor's sponsored athletes, loaded as contracts through ValuationAPI into a
 * pull-to-refresh list that reuses the explore-athletes layout. onCreate takes the user from the
 * activity's SessionViewModel. onCreateView binds the views, creates the adapter over the
 * fragment's athletes list and sets the empty-state texts. Each onResume reloads the list through
 * refreshAthletes, but only for users whose category is 691. A swipe is handed to a listener built
 * with this fragment.
 */
package in.co.caltazo.caltazo.Valuation.SponsorSide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.SponsorSide.Adapters.SponsoredAthletesAdapter;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;
import in.co.caltazo.caltazo.core.data.models.User;

import java.util.ArrayList;

import unnamed.LoadContractsCallback;
import unnamed.ProfileEditCompleteListener;

public class SponsoredAthleteFragment extends Fragment {

    public static final int DEFAULT_INT = 0;

    public User user;

    public RecyclerView athletesRecyclerView;
        public TextView headingView;
        public TextView subheadingView;
        public ArrayList athletes;
        public LinearLayout noContentLayout;
        public SwipeRefreshLayout refreshLayout;
        public ShimmerFrameLayout shimmerLayout;

    public ValuationAPI valuationApi;

    public SponsoredAthletesAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the active session once, at creation. The activity-scoped view model must already
        // hold a session, since a null value here throws NullPointerException.
        user = new ViewModelProvider(requireActivity())
                .get(SessionViewModel.class)
                .getActiveSession()
                .getValue()
                .getUser();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_explore_athletes, container, false);

        refreshLayout = v.findViewById(R.id.parentLayout);
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new ProfileEditCompleteListener(this, 1));

        shimmerLayout = v.findViewById(R.id.shimmer_linear);

        valuationApi = new ValuationAPI(getContext());

        noContentLayout = v.findViewById(R.id.noContentLayout);
        headingView = v.findViewById(R.id.heading);
        subheadingView = v.findViewById(R.id.subheading);

        athletesRecyclerView = v.findViewById(R.id.recyclerView);
        athletesRecyclerView.setHasFixedSize(true);
        athletesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets this same list, so refreshAthletes clears it in place and whatever
        // later fills it shows after a notify call.
        athletes = new ArrayList();
        adapter = new SponsoredAthletesAdapter(getContext(), athletes);
        athletesRecyclerView.setAdapter(adapter);

        // Index 0 is the heading and index 1 the subheading. The no-content layout starts hidden
        // with the list visible, so these texts appear only once something makes that layout
        // visible.
        String[] placeholderTxts = {getString(R.string.selected_athletes_fragment_layout_status_txt_no_athlete_sponsored), getString(R.string.selected_athletes_fragment_layout_status_txt_not_sponsoring_athlete)};

        noContentLayout.setVisibility(View.GONE);
        athletesRecyclerView.setVisibility(View.VISIBLE);
        headingView.setText(placeholderTxts[DEFAULT_INT]);
        subheadingView.setText(placeholderTxts[DEFAULT_INT + 1]);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (user.getCategory().intValue() == 691) {
            refreshAthletes();
        }
    }

    /**
     * Shows the shimmer and empties the list, notifying the adapter at once so no old row stays on
     * screen during loading. The spinner is turned on only if it isn't already spinning, as after
     * a swipe. The load then runs with a LoadContractsCallback holding this fragment.
     */
    public final void refreshAthletes() {
        shimmerLayout.setVisibility(View.VISIBLE);
        athletes.clear();
        adapter.notifyDataSetChanged();
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        valuationApi.loadContracts(null, DEFAULT_INT, new LoadContractsCallback(this, 3));
    }


}
