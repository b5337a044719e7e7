/*
 * Shows sponsors a paged list of athletes, fetched one page at a time through ValuationAPI, and
 * lets them narrow it with a full-screen filter dialog of sport checkboxes and five budget ranges.
 * Each fetched page is appended to allAthletes, while filteredAthletes is the list the adapter
 * displays. applyFilters rebuilds filteredAthletes from allAthletes whenever a budget or any sport
 * is selected. The checkbox and radio listeners update selectedSports and budgetRange as the user
 * taps, but the list changes only when Apply is pressed or the next page arrives. Swipe-to-refresh
 * clears the filters and both lists and starts again from page 1, and scrolling to the end
 * requests more pages up to totalPages.
 */
package in.co.caltazo.caltazo.Valuation.SponsorSide;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.SponsorSide.Adapters.ExploreAthletesAdapter;
import in.co.caltazo.caltazo.Valuation.SponsorSide.Models.ExploreAthleteModel;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;
import in.co.caltazo.caltazo.core.data.enums.Sport;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.listeners.PaginationScrollListener;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

/**
 * Implements ScreenAnalytics so that onResume can log a screen view, with the name and class given
 * by the two getters at the end.
 */
public class ExploreAthletesFragment extends Fragment implements ScreenAnalytics
{
    /**
     * Budget buckets chosen in the dialog's radio group; the radio button's child index 0 to 4
     * maps to these constants in order. applyFilters treats both ends of every bucket as
     * inclusive, so a value of exactly 50,000 passes both the first and the second bucket.
     */
    public enum Budget_Range
    {
        OK_5OK,// 0 - 50,000
        O5OK_O1LAC,// 50,000 - 100,000
        O1LAC_O5LAC,// 100,000 - 500,000
        O5LAC_O1OLAC,// 500,000 - 1,000,000
        O1OLAC_MORE// >1,000,000
    }

    public interface OnSponsorshipStatusChangeListener
    {
        void onStatusChange(int position, boolean isSponsored);
    }

    public ValuationAPI valuationApi;
    public SwipeRefreshLayout refreshLayout;
    public Dialog filterDialog;
    public LinearLayout noContentLayout, budgetLayout, budgetTextLayout, sportLayout;
    public TextView headingText, subheadingText, clearFilterText, budgetText, sportText;
    public RecyclerView athletesList;
    public ShimmerFrameLayout shimmerLayout;
    public FloatingActionButton searchFab;
    public Button cancelButton, applyButton;
    public ImageView backButton;
    public RadioGroup budgetRadioGroup;
    public Budget_Range budgetRange;
    /**
     * Raw ArrayLists: allAthletes holds every ExploreAthleteModel fetched so far, filteredAthletes
     * is the very list object the adapter renders, and sportCodes supplies the checkbox labels and
     * the strings stored in selectedSports.
     */
    public ArrayList filteredAthletes, allAthletes, sportCodes;
    public ExploreAthletesAdapter athletesAdapter;
    /**
     * One checkbox per entry of sportCodes, at the same index; each box's view id is set to that
     * index, which its change listener uses to find its code.
     */
    public CheckBox sportCheckBoxes[];
    public static final int DEFAULT_INDEX = 0;
    public User user;
    /**
     * currentPage is the page most recently requested, starting at 1; totalPages stays 0 until the
     * first successful response sets it.
     */
    public int currentPage = 1, totalPages;
    public String fragmentId;
    /**
     * String forms of the checked sport codes; being a set, it keeps one entry per sport however
     * often a box is ticked.
     */
    public HashSet<String> selectedSports;
    /**
     * True while a page request is in flight; it is reported to the pagination listener through
     * isLoading.
     */
    public boolean loading = false;

    /**
     * Rebuilds filteredAthletes from allAthletes using budgetRange and selectedSports, then
     * switches between the list and the empty-state layout. It is static and takes the fragment
     * explicitly. Both callers clear filteredAthletes first, which the sport-only branch needs
     * because that branch only appends. Each athlete's value string goes through
     * Double.parseDouble, so a value that is not a number throws NumberFormatException out of this
     * method.
     */
    public static void applyFilters(ExploreAthletesFragment fragment)
    {
        // no budget selected
        if (fragment.budgetRange == null)
        {
            // filter only on sports
            if (!fragment.selectedSports.isEmpty())
            {
                // Sport only: an athlete is kept when its primary sport is among the checked
                // codes, whatever its value. With two sports checked, athletes of either sport are
                // kept.
                for (int i = 0; i < fragment.allAthletes.size(); i++)
                {
                    if (fragment.selectedSports.contains(((ExploreAthleteModel) fragment.allAthletes.get(i)).getUser().getPrimarySport()))
                    {
                        fragment.filteredAthletes.add((ExploreAthleteModel) fragment.allAthletes.get(i));
                    }
                }
            }
            else
            {   // reset
                // Neither filter is set, so the displayed list becomes a copy of every page loaded
                // so far.
                fragment.filteredAthletes.clear();
                fragment.filteredAthletes.addAll(fragment.allAthletes);
            }
        }
        else
        {
            // either filter on budget or filter on budget and sport
            fragment.filteredAthletes.clear();
            if (fragment.selectedSports.isEmpty())
            {   // Filter only on budget, switch and take one by one
                // Budget only: each case keeps athletes whose parsed value lies in the bucket,
                // bounds included. With O5OK_O1LAC, a value of "75000" parses to 75000.0 and is
                // kept, while "120000" is skipped.
                switch (fragment.budgetRange)
                {
                    case OK_5OK:
                    {   // 0 - 50,000
                        for (int i = 0; i < fragment.allAthletes.size(); i++)
                        {
                            double amount = Double.parseDouble(((ExploreAthleteModel) fragment.allAthletes.get(i)).getValue());
                            if (0 <= amount && amount <= 50000)
                            {
                                fragment.filteredAthletes.add((ExploreAthleteModel) fragment.allAthletes.get(i));
                            }
                        }
                        fragment.athletesAdapter.notifyDataSetChanged();
                        break;
                    }
                    case O5OK_O1LAC:
                    {   // 50,000 - 100,000
                        for (int i = 0; i < fragment.allAthletes.size(); i++)
                        {
                            double amount = Double.parseDouble(((ExploreAthleteModel) fragment.allAthletes.get(i)).getValue());
                            if (50000 <= amount && amount <= 100000)
                            {
                                fragment.filteredAthletes.add((ExploreAthleteModel) fragment.allAthletes.get(i));
                            }
                        }
                        fragment.athletesAdapter.notifyDataSetChanged();
                        break;
                    }
                    case O1LAC_O5LAC:
                    {   // 100,000 - 500,000
                        for (int i = 0; i < fragment.allAthletes.size(); i++)
                        {
                            double amount = Double.parseDouble(((ExploreAthleteModel) fragment.allAthletes.get(i)).getValue());
                            if (100000 <= amount && amount <= 500000)
                            {
                                fragment.filteredAthletes.add((ExploreAthleteModel) fragment.allAthletes.get(i));
                            }
                        }
                        fragment.athletesAdapter.notifyDataSetChanged();
                        break;
                    }
                    case O5LAC_O1OLAC:
                    {   // 500,000 - 1,000,000
                        for (int i = 0; i < fragment.allAthletes.size(); i++)
                        {
                            double amount = Double.parseDouble(((ExploreAthleteModel) fragment.allAthletes.get(i)).getValue());
                            if (500000 <= amount && amount <= 1000000)
                            {
                                fragment.filteredAthletes.add((ExploreAthleteModel) fragment.allAthletes.get(i));
                            }
                        }
                        fragment.athletesAdapter.notifyDataSetChanged();
                        break;
                    }
                    case O1OLAC_MORE:
                    {   // >1,000,000
                        for (int i = 0; i < fragment.allAthletes.size(); i++)
                        {
                            double amount = Double.parseDouble(((ExploreAthleteModel) fragment.allAthletes.get(i)).getValue());
                            // The top bucket has no upper bound; 1,000,000 itself passes here and
                            // in O5LAC_O1OLAC.
                            if (amount >= 1000000)
                            {
                                fragment.filteredAthletes.add((ExploreAthleteModel) fragment.allAthletes.get(i));
                            }
                        }
                        fragment.athletesAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
            else
            {   // Filter on both budget and sport
                // Budget and sport: the same bucket tests as above with the primary-sport test
                // added, so an athlete must pass both to be kept.
                switch (fragment.budgetRange)
                {
                    case OK_5OK:
                    {   // 0 - 50,000
                        for (int i = 0; i < fragment.allAthletes.size(); i++)
                        {
                            double amount = Double.parseDouble(((ExploreAthleteModel) fragment.allAthletes.get(i)).getValue());
                            if (0 <= amount && amount <= 50000 && fragment.selectedSports.contains(((ExploreAthleteModel) fragment.allAthletes.get(i)).getUser().getPrimarySport()))
                            {
                                fragment.filteredAthletes.add((ExploreAthleteModel) fragment.allAthletes.get(i));
                            }
                        }
                        fragment.athletesAdapter.notifyDataSetChanged();
                        break;
                    }
                    case O5OK_O1LAC:
                    {   // 50,000 - 100,000
                        for (int i = 0; i < fragment.allAthletes.size(); i++)
                        {
                            double amount = Double.parseDouble(((ExploreAthleteModel) fragment.allAthletes.get(i)).getValue());
                            if (50000 <= amount && amount <= 100000 && fragment.selectedSports.contains(((ExploreAthleteModel) fragment.allAthletes.get(i)).getUser().getPrimarySport()))
                            {
                                fragment.filteredAthletes.add((ExploreAthleteModel) fragment.allAthletes.get(i));
                            }
                        }
                        fragment.athletesAdapter.notifyDataSetChanged();
                        break;
                    }
                    case O1LAC_O5LAC:
                    {   // 100,000 - 500,000
                        for (int i = 0; i < fragment.allAthletes.size(); i++)
                        {
                            double amount = Double.parseDouble(((ExploreAthleteModel) fragment.allAthletes.get(i)).getValue());
                            if (100000 <= amount && amount <= 500000 && fragment.selectedSports.contains(((ExploreAthleteModel) fragment.allAthletes.get(i)).getUser().getPrimarySport()))
                            {
                                fragment.filteredAthletes.add((ExploreAthleteModel) fragment.allAthletes.get(i));
                            }
                        }
                        fragment.athletesAdapter.notifyDataSetChanged();
                        break;
                    }
                    case O5LAC_O1OLAC:
                    {   // 500,000 - 1,000,000
                        for (int i = 0; i < fragment.allAthletes.size(); i++)
                        {
                            double amount = Double.parseDouble(((ExploreAthleteModel) fragment.allAthletes.get(i)).getValue());
                            if (500000 <= amount && amount <= 1000000 && fragment.selectedSports.contains(((ExploreAthleteModel) fragment.allAthletes.get(i)).getUser().getPrimarySport()))
                            {
                                fragment.filteredAthletes.add((ExploreAthleteModel) fragment.allAthletes.get(i));
                            }
                        }
                        fragment.athletesAdapter.notifyDataSetChanged();
                        break;
                    }
                    case O1OLAC_MORE:
                    {   // >1,000,000
                        for (int i = 0; i < fragment.allAthletes.size(); i++)
                        {
                            double amount = Double.parseDouble(((ExploreAthleteModel) fragment.allAthletes.get(i)).getValue());
                            if (amount >= 1000000 && fragment.selectedSports.contains(((ExploreAthleteModel) fragment.allAthletes.get(i)).getUser().getPrimarySport()))
                            {
                                fragment.filteredAthletes.add((ExploreAthleteModel) fragment.allAthletes.get(i));
                            }
                        }
                        fragment.athletesAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }

        // check if filter returned values
        if (fragment.filteredAthletes.isEmpty())
        {
            // An empty result replaces the list with the no-athletes-in-this-range message. The
            // selections stay in place, so pages loaded later are filtered the same way.
            fragment.showStatus(true, fragment.getString(R.string.explore_athletes_fragment_layout_status_txt_all_done), fragment.getString(R.string.explore_athletes_fragment_layout_status_txt_no_athlete_with_range_sport));
        }
        else
        {   // show the layout with new values
            fragment.showStatus(false);
            fragment.athletesAdapter.notifyDataSetChanged();
        }
        // Runs on every path, the empty one included, so the adapter also drops rows the filter
        // removed.
        fragment.athletesAdapter.notifyDataSetChanged();
    }

    /**
     * Starts over from page 1 on swipe-to-refresh. The filters are reset first, so the first
     * response takes the unfiltered branch of onSuccess. Both lists are cleared and the adapter
     * notified before the request, so rows from old pages never sit beside the new ones. The
     * shimmer shown here stays up until onSuccess or onFailure hides it, while the refresh spinner
     * is stopped as soon as the request has been handed to loadAthletes.
     */
    public void RESET_PAGINATION_AND_LOAD_AGAIN()
    {
        shimmerLayout.setVisibility(View.VISIBLE);
        resetFilters();
        currentPage = 1;
        filteredAthletes.clear();
        allAthletes.clear();
        athletesAdapter.notifyDataSetChanged();
        loadAthletes();
        refreshLayout.setRefreshing(false);
    }

    /**
     * Requests currentPage and keeps loading true until a response arrives. On success the page is
     * appended to allAthletes. With any filter active, the whole filtered list is rebuilt from
     * allAthletes; otherwise only the new page is passed to the adapter. The response's page count
     * replaces totalPages, which bounds later page requests.
     */
    public void loadAthletes()
    {
        if (!refreshLayout.isRefreshing())
        {
            refreshLayout.setRefreshing(true);
        }
        loading = true;
        valuationApi.loadExploreAthletes(currentPage, new ValuationAPI.ExploreAthleteListener()
        {
            @Override
            public void onSuccess(int currentPage, ArrayList<ExploreAthleteModel> contracts, int totalPage)
            {
                shimmerLayout.setVisibility(View.GONE);
                allAthletes.addAll(contracts);
                // Checks the live selections, which the dialog's listeners may have changed since
                // Apply was last pressed.
                if (budgetRange != null || !selectedSports.isEmpty())
                {
                    filteredAthletes.clear();
                    applyFilters(ExploreAthletesFragment.this);
                }
                else
                {
                    athletesAdapter.addNewAthletes(contracts);
                    showStatus(false);
                }
                ExploreAthletesFragment.this.totalPages = totalPage;
                refreshLayout.setRefreshing(false);
                loading = false;
            }

            @Override
            public void onFailure(int responseCode, JSONArray errors)
            {
                shimmerLayout.setVisibility(View.GONE);
                showStatus(true, getString(R.string.explore_athletes_fragment_layout_status_txt_something_went_wrong), getString(R.string.explore_athletes_fragment_layout_status_txt_try_again_later));
                refreshLayout.setRefreshing(false);
                loading = false;
                // Stepping back one page means the next scroll to the end asks for the same page
                // again instead of skipping it.
                currentPage--;
            }
        });
    }

    /**
     * Swaps between the empty-state layout and the list. The text is optional but must come as a
     * pair, heading then subheading: a single string makes text[1] throw
     * ArrayIndexOutOfBoundsException, and with no strings the current texts are kept.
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
     * Clears every filter selection, in the dialog's widgets and in the fields, without running
     * applyFilters. Unchecking a box fires its listener, which removes that code already.
     * clearCheck fires the radio listener with no button checked, which yields index -1 and leaves
     * budgetRange alone. Hence the explicit clear and null at the end.
     */
    public void resetFilters()
    {
        for (int i = 0; i < sportCodes.size(); i++)
        {
            if (sportCheckBoxes[i].isChecked())
            {
                sportCheckBoxes[i].setChecked(false);
            }
        }
        budgetTextLayout.setVisibility(View.GONE);
        budgetRadioGroup.clearCheck();
        selectedSports.clear();
        budgetRange = null;
    }

    /**
     * Reads the active user once from the activity-scoped SessionViewModel; it must be non-null by
     * onCreateView, which reads its category. The "id" argument, when present, is passed on to the
     * adapter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        SessionViewModel sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        SessionV2 activeSession = sessionViewModel.getActiveSession().getValue();
        user = sessionViewModel.getActiveUser().getValue();

        if (getArguments() != null) fragmentId = getArguments().getString("id");
    }

    /**
     * Builds the list, the filter dialog and all their listeners. Both lists and the adapter are
     * created before loadAthletes can run, since onSuccess writes to them, and the dialog's views
     * are looked up only after setContentView.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_explore_athletes, container, false);
        valuationApi = new ValuationAPI(getContext());

        refreshLayout = view.findViewById(R.id.parentLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                RESET_PAGINATION_AND_LOAD_AGAIN();
            }
        });
        // sportCodes, selectedSports and sportCheckBoxes are created together, so every index into
        // sportCodes is also valid for sportCheckBoxes.
        sportCodes = Sport.Companion.asCodesList();
        selectedSports = new HashSet<>();
        boolean[] isChecked = new boolean[sportCodes.size()];
        sportCheckBoxes = new CheckBox[sportCodes.size()];

        filterDialog = new Dialog(getContext());
        filterDialog.setContentView(R.layout.filter_dialog);
        // -1 for both width and height is MATCH_PARENT, so the dialog fills the screen.
        Objects.requireNonNull(filterDialog.getWindow()).setLayout(-1, -1);

        shimmerLayout = view.findViewById(R.id.shimmer_linear);
        noContentLayout = view.findViewById(R.id.noContentLayout);
        headingText = view.findViewById(R.id.heading);
        subheadingText = view.findViewById(R.id.subheading);

        searchFab = view.findViewById(R.id.search_fab);
        searchFab.show();
        searchFab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                filterDialog.show();
            }
        });

        final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        athletesList = view.findViewById(R.id.recyclerView);
        athletesList.setHasFixedSize(true);
        athletesList.setLayoutManager(mLayoutManager);
        athletesList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        filteredAthletes = new ArrayList<>();
        allAthletes = new ArrayList<>();
        // The adapter is given filteredAthletes itself, so every change applyFilters makes to that
        // list shows after notifyDataSetChanged.
        athletesAdapter = new ExploreAthletesAdapter(getContext(), filteredAthletes, fragmentId);
        athletesList.setAdapter(athletesAdapter);

        // Load the next page when the list is scrolled to its end
        athletesList.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) mLayoutManager)
        {
            @Override
            public void loadMoreItems()
            {
                // currentPage is advanced before the bound check. Past the last page no request is
                // sent and loading stays true, which isLoading then reports.
                loading = true;
                currentPage++;

                if (currentPage <= totalPages) loadAthletes();
            }

            @Override
            public int getTotalPageCount()
            {
                return totalPages;
            }

            @Override
            public boolean isLastPage()
            {
                // Always false; the end of paging is enforced instead by the currentPage <=
                // totalPages check in loadMoreItems.
                return false;
            }

            @Override
            public boolean isLoading()
            {
                return loading;
            }
        });

        // Default status is athletes not available...
        showStatus(false, getString(R.string.explore_athletes_fragment_layout_status_txt_no_athletes_available), getString(R.string.explore_athletes_fragment_layout_status_txt_stay_tuned));

        // Athletes are loaded only for users of category 691
        if (user.getCategory() == 691)
        {
            // For any other category nothing is requested here, and the list stays empty until a
            // swipe-to-refresh calls loadAthletes.
            loadAthletes();
        }

        cancelButton = filterDialog.findViewById(R.id.cancel);
        applyButton = filterDialog.findViewById(R.id.apply);
        backButton = filterDialog.findViewById(R.id.backButton);
        budgetText = filterDialog.findViewById(R.id.budgetText);
        sportText = filterDialog.findViewById(R.id.sportText);
        clearFilterText = filterDialog.findViewById(R.id.clearFilter);
        budgetLayout = filterDialog.findViewById(R.id.budgetLayout);
        sportLayout = filterDialog.findViewById(R.id.sportLayout);
        budgetTextLayout = filterDialog.findViewById(R.id.budgetTextLayout);
        TextView budgetSelected = filterDialog.findViewById(R.id.budgetSelected);
        budgetRadioGroup = filterDialog.findViewById(R.id.radioGrp);

        // clear all the filters set if required
        clearFilterText.setOnClickListener(new View.OnClickListener()
        {
            // Does the same clearing as resetFilters, from inside the dialog. The list is not
            // filtered again until Apply is pressed.
            @Override
            public void onClick(View v)
            {
                for (int i = 0; i < sportCodes.size(); i++)
                {   // uncheck all the checkboxes
                    if (sportCheckBoxes[i].isChecked())
                    {
                        sportCheckBoxes[i].setChecked(false);
                    }
                }
                if (budgetTextLayout.getVisibility() == View.VISIBLE)
                {   // hide the budget Text
                    budgetTextLayout.setVisibility(View.GONE);
                }

                budgetRadioGroup.clearCheck();

                selectedSports.clear();

                budgetRange = null;
            }
        });

        // CHECKBOX for filter
        for (int i = 0; i < sportCodes.size(); i++)
        {
            // The checkboxes are built at runtime, one per sport code, and added to the dialog's
            // sportLayout. setId(i) lets the listener map a box back to sportCodes.get(i).
            sportCheckBoxes[i] = new CheckBox(getContext());
            sportCheckBoxes[i].setId(i);
            CompoundButtonCompat.setButtonTintList(sportCheckBoxes[i], ColorStateList.valueOf(Color.parseColor("#FF005580")));
            sportCheckBoxes[i].setText((CharSequence) sportCodes.get(i));
            sportLayout.addView(sportCheckBoxes[i]);
        }
        for (int i = 0; i < sportCodes.size(); i++)
        {   // set tick listener to check boxes
            // A tick changes selectedSports at once, even if the dialog is later cancelled, so a
            // cancelled choice still affects the next page load and the next Apply.
            sportCheckBoxes[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    if (isChecked)
                    {
                        selectedSports.add(sportCodes.get(buttonView.getId()).toString());
                    }
                    else
                    {
                        selectedSports.remove(sportCodes.get(buttonView.getId()).toString());
                    }
                }
            });
        }

        // budget options
        budgetText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {   // show the RadioButton group
                budgetTextLayout.setVisibility(View.VISIBLE);
            }
        });

        // sport options
        sportText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {   // hide the radio button group if showing at this moment
                budgetTextLayout.setVisibility(View.GONE);
            }
        });

        // Budget Range Listener
        budgetRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // find the radiobutton by returned id
                RadioButton radioButton = filterDialog.findViewById(checkedId);
                // This is the position among the group's children, so the radio buttons must be
                // its first five children in ascending budget order. A cleared group gives -1,
                // which matches no case and leaves budgetRange unchanged.
                int index = budgetRadioGroup.indexOfChild(radioButton);
                switch (index)
                {
                    case 0:
                    {
                        budgetRange = Budget_Range.OK_5OK;
                        break;
                    }
                    case 1:
                    {
                        budgetRange = Budget_Range.O5OK_O1LAC;
                        break;
                    }
                    case 2:
                    {
                        budgetRange = Budget_Range.O1LAC_O5LAC;
                        break;
                    }
                    case 3:
                    {
                        budgetRange = Budget_Range.O5LAC_O1OLAC;
                        break;
                    }
                    case 4:
                    {
                        budgetRange = Budget_Range.O1OLAC_MORE;
                        break;
                    }
                }
            }
        });

        // cancel button
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Dismissing keeps whatever was ticked or chosen, since the listeners have already
                // stored it.
                filterDialog.dismiss();
            }
        });

        // hide the back button
        backButton.setVisibility(View.GONE);

        // Apply Button
        applyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // filteredAthletes is cleared first because the sport-only branch of applyFilters
                // only appends.
                filteredAthletes.clear();
                applyFilters(ExploreAthletesFragment.this);
                filterDialog.dismiss();
            }
        });
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Logs a screen view on every resume, not only the first time the fragment is shown.
        logScreenViewEvent();
    }

    @NonNull
    @Override
    public String getScreenName()
    {
        return "explore_athletes_screen";
    }

    @NonNull
    @Override
    public String getScreenClass()
    {
        return ExploreAthletesFragment.class.getSimpleName();
    }

}
