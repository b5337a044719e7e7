/*
 * Lists the contracts a sponsor holds and reloads them from the server on every resume and on
 * swipe-to-refresh. loadContracts empties the shared contracts list, posts an authenticated JSON
 * request through the Volley queue and leaves the success path to a ContractsResponseListener
 * built around this fragment; only the error path is handled here. The adapter receives the same
 * contracts list together with the id argument, user and session read in onCreate, so onCreate
 * must run before onCreateView, which the fragment lifecycle ensures.
 */
package in.co.caltazo.caltazo.Valuation.SponsorSide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.SponsorSide.Adapters.SelectedAthletesAdapter;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.networking.JsonObjectAuthRequest;
import in.co.caltazo.caltazo.core.networking.VolleySingleton;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ContractsResponseListener;

public class SelectedAthletesFragment extends Fragment
{
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout noContentLayout;
    public TextView headingText, subheadingText;
    public RecyclerView athletesList;
    public SelectedAthletesAdapter athletesAdapter;
    /**
     * Raw list given to the adapter as its data, so clearing it empties the screen once the
     * adapter is notified.
     */
    public ArrayList contracts;
    public static final int DEFAULT_INDEX = 0;
    public String userId;
    public User user;
    public SessionV2 session;

    /**
     * Clears the screen before the request, so stale rows never sit beside a new answer, then
     * starts the spinner unless a swipe has already started it.
     */
    public void loadContracts()
    {
        contracts.clear();
        athletesAdapter.notifyDataSetChanged();
        if (!refreshLayout.isRefreshing())
        {
            refreshLayout.setRefreshing(true);
        }
        JSONObject object = new JSONObject();
        try
        {
            // If userId is null, org.json's put removes the key, and the body is sent without
            // user_id.
            object.put("user_id", userId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String url = String.format("%s/api/valuation/sponsorship/contract/my?for=sponsor", "https://api.service.example");
        // Success handling lives in this listener, which is given the fragment to update.
        ContractsResponseListener loadAthletesRequest = new ContractsResponseListener(this);
        Response.ErrorListener errorListener = new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // An answer after the user left the screen is dropped, as ContractsResponseListener does.
                if (!isAdded()) return;
                // Stops the spinner and shows a network-error toast; the list stays empty because
                // it was cleared before the request.
                refreshLayout.setRefreshing(false);
                error.printStackTrace();
                Toast.makeText(getContext(), getString(R.string.activity_user_profile_toast_network_error_txt), Toast.LENGTH_SHORT).show();
                athletesAdapter.notifyDataSetChanged();
            }
        };

        // requireContext throws IllegalStateException if the fragment is not attached when
        // loadContracts runs.
        JsonObjectAuthRequest jsObjRequest = new JsonObjectAuthRequest(requireContext(),
                Request.Method.POST,
                url,
                object,
                loadAthletesRequest,
                errorListener);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(jsObjRequest);
    }

    /**
     * Same contract as the explore screen's showStatus: no text keeps the current strings,
     * otherwise both heading and subheading are required, or text[1] throws.
     */
    public void showStatus(boolean show, String... text)
    {
        if (show)
        {
            noContentLayout.setVisibility(View.VISIBLE);
            athletesList.setVisibility(View.GONE);

        }
        else
        {
            noContentLayout.setVisibility(View.GONE);
            athletesList.setVisibility(View.VISIBLE);
        }

        if (text.length > 0)
        {
            headingText.setText(text[0]);
            subheadingText.setText(text[1]);
        }
    }

    /**
     * Reads the session and user once from the activity-scoped SessionViewModel; userId stays null
     * when no "id" argument was given.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        SessionViewModel sessionViewModel = new ViewModelProvider(this.requireActivity()).get(SessionViewModel.class);
        this.session = sessionViewModel.getActiveSession().getValue();
        this.user = sessionViewModel.getActiveUser().getValue();

        if (getArguments() != null)
        {
            this.userId = getArguments().getString("id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Reuses the explore layout, so the same ids (parentLayout, recyclerView, noContentLayout,
        // heading, subheading) are found here.
        View view = inflater.inflate(R.layout.fragment_explore_athletes, container, false);
        refreshLayout = view.findViewById(R.id.parentLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadContracts();
            }
        });
        ValuationAPI valuationApi = new ValuationAPI(getContext());
        noContentLayout = view.findViewById(R.id.noContentLayout);
        headingText = view.findViewById(R.id.heading);
        subheadingText = view.findViewById(R.id.subheading);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        athletesList = view.findViewById(R.id.recyclerView);
        athletesList.setHasFixedSize(true);
        athletesList.setLayoutManager(mLayoutManager);

        contracts = new ArrayList<>();
        // Built from fields set in onCreate; the list's contents change later only through the
        // shared contracts list.
        athletesAdapter = new SelectedAthletesAdapter(
                getContext(),
                contracts,
                this.userId,
                this.user,
                this.session
        );
        athletesList.setAdapter(athletesAdapter);

        // Default status is Contracts not available...
        showStatus(false, getString(R.string.selected_athletes_fragment_layout_status_txt_no_athlete_sponsored), getString(R.string.selected_athletes_fragment_layout_status_txt_not_sponsoring_athlete));

        return view;
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Loading from onResume rather than onCreateView means the contracts are fetched again
        // each time the user comes back to this screen.
        loadContracts();
    }

    public interface OnSponsorshipPaymentListener
    {
        void onStatusChange(int position, Bundle bundle);
    }
}
