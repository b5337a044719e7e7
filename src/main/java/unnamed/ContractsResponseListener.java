/*
 * Handles the sponsor's contracts response for SelectedAthletesFragment. The refresh spinner
 * stops, and the fragment's contract list is rebuilt from the "data" array. The adapter is then
 * refreshed, and the status view is shown or hidden depending on whether any contract came back.
 */
package unnamed;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.SponsorSide.Models;
import in.co.caltazo.caltazo.Valuation.SponsorSide.SelectedAthletesFragment;
import in.co.caltazo.caltazo.core.serialize.GsonSingleton;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The sponsor's contracts: they fill the selected-athletes list, or the empty status shows.
 */
public class ContractsResponseListener implements Response.Listener<JSONObject> {
    public final SelectedAthletesFragment fragment;

    public ContractsResponseListener(SelectedAthletesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(JSONObject response) {
        // A detached fragment is skipped, because getString and its views need it to be attached.
        if (!fragment.isAdded()) return;
        fragment.refreshLayout.setRefreshing(false);
        JSONArray data = response.optJSONArray("data");
        // The list is cleared before parsing, so a response without a "data" array leaves it empty
        // and shows the no-athletes status.
        fragment.contracts.clear();
        if (data != null) {
            List<Models.SelectedAthleteModel> contracts = GsonSingleton.getInstance().fromJson(data.toString(),
                    new TypeToken<List<Models.SelectedAthleteModel>>() {}.getType());
            fragment.contracts.addAll(contracts);
        }
        // After the rebuild the adapter is refreshed as a whole, since every row may have changed.
        fragment.athletesAdapter.notifyDataSetChanged();
        // With no contracts, the status shows a title and a message; otherwise showStatus(false)
        // hides it.
        if (fragment.contracts.isEmpty()) {
            fragment.showStatus(true, fragment.getString(R.string.selected_athletes_fragment_layout_status_txt_no_athlete_sponsored),
                    fragment.getString(R.string.selected_athletes_fragment_layout_status_txt_not_sponsoring_athlete));
        } else {
            fragment.showStatus(false);
        }
    }
}
