/*
 * Shows a two-page screen, a discovery page and a category search page, under a toolbar with back
 * navigation and a search menu action. onCreate sets a ViewPager2's adapter to
 * DiscoverFragmentAdapter, then uses TabLayoutMediator to label one tab per page by position.
 * Swiping is turned off, so pages change only through the tabs. The search menu item opens
 * SearchActivity. Each onResume logs a screen view, using the screen class and name this activity
 * reports through ScreenAnalytics.
 */
package in.co.caltazo.caltazo.discoveryandexplore.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.discoveryandexplore.explore.SearchInCategoryFragment;
import in.co.caltazo.caltazo.search.SearchActivity;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

public class DiscoverActivity extends SessionActivity implements ScreenAnalytics {
    public static final String TAG = "DiscoverActivity";
    /**
     * Must match the cases in createFragment and in the tab-label switch. With 3, createFragment
     * would throw for position 2 and the third tab would get no text.
     */
    public static final int NUM_OF_PAGES = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        setSupportActionBar(toolbar);
        setShowBackNavigation();
        ViewPager2 viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        DiscoverFragmentAdapter discoverFragmentAdapter = new DiscoverFragmentAdapter(this);
        viewPager.setAdapter(discoverFragmentAdapter);
        // Turns off swiping between pages; tapping a tab still switches pages through the
        // mediator.
        viewPager.setUserInputEnabled(false);
        setToolbarTitle(getString(R.string.discover_activity_action_bar_title));
        // The mediator calls this once for each page to label its tab. Positions other than 0 and
        // 1 leave the tab without text.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            switch (position) {
                case 0: {
                    tab.setText("Discover");
                    break;
                }
                case 1: {
                    tab.setText("Search");
                    break;
                }
            }
        });
        // Must run after setAdapter above, because TabLayoutMediator reads the pager's adapter on
        // attach and throws IllegalStateException if none is set.
        tabLayoutMediator.attach();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.discovery_activity_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Only the search item is handled here, and every item, this one included, still reaches
        // super.
        if (id == R.id.ac_search) {
            Intent intent = SearchActivity.Companion.getStartIntent(this);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Supplies the fragment for each page on demand; the FragmentStateAdapter superclass keeps and
     * restores them through the activity's fragment manager.
     */
    public static final class DiscoverFragmentAdapter extends FragmentStateAdapter {

        public DiscoverFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0: {
                    return new DiscoveryFragment();
                }
                case 1: {
                    return new SearchInCategoryFragment();
                }
                default: {
                    // Reached only for a position outside 0 and 1, which cannot happen while
                    // getItemCount returns NUM_OF_PAGES.
                    throw new IllegalStateException("more fragments not supported");
                }
            }
        }

        @Override
        public int getItemCount() {
            return NUM_OF_PAGES;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from SearchActivity logs another screen view.
        logScreenViewEvent();
    }

    /**
     * This value and getScreenName label the screen view logged in onResume.
     */
    @NonNull
    @Override
    public String getScreenClass() {
        return DiscoverActivity.TAG;
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "discover_root_screen";
    }
}
