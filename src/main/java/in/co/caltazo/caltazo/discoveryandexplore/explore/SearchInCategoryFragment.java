/*
 * Lists seven user categories in a three-column grid and opens SearchActivity for the tapped
 * category. The constructor fills the list once. onCreateView inflates the layout. onViewCreated
 * finds the RecyclerView and gives it a CategoryGridLayoutManager and an ExploreAdapter that sends
 * taps back to this fragment's onItemClick. Long clicks do nothing.
 */
package in.co.caltazo.caltazo.discoveryandexplore.explore;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.search.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchInCategoryFragment extends Fragment implements ListItemInteractionListener<UserCategory> {

    public RecyclerView recyclerView;

    public ExploreAdapter adapter;

    /**
     * Order here is display order; with three columns the seven entries fill rows of 3, 3 and 1.
     */
    public final ArrayList<UserCategory> categories = new ArrayList<>();

    public SearchInCategoryFragment() {
        // Filled in the no-arg constructor, so a fragment the system recreates through this
        // constructor gets the same list.
        categories.addAll(Arrays.asList(
                UserCategory.ATHLETE,
                UserCategory.COACH,
                UserCategory.ACADEMY,
                UserCategory.SPONSOR,
                UserCategory.PHYSIOTHERAPIST,
                UserCategory.ASSOCIATION,
                UserCategory.NUTRITIONIST
        ));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The superclass result is not used; the inflated layout below is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_explore, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new CategoryGridLayoutManager(getContext());
        // Passing this as the listener routes each cell tap to onItemClick below.
        adapter = new ExploreAdapter(getContext(), categories, this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, @NonNull UserCategory item) {
        // requireContext throws if the fragment is detached; taps only arrive while its view is
        // shown.
        Intent intent = SearchActivity.Companion.getStartIntent(requireContext(), item);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position, @NonNull UserCategory item, @NonNull View view) {

    }
}
