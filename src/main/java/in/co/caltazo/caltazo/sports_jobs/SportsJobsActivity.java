/*
 * Hosts the sports jobs section: a toolbar, three tabs in a ViewPager and a create-job floating
 * button. onCreate stops early when there is no active session. When launched with ACTION_VIEW, it
 * accepts only a deep link whose scheme and host are in AppConfiguration's allowed sets and whose
 * path starts with /sports-jobs/home. Any failure is logged, and onCreate returns before the
 * toolbar and tabs are set up. The active user's category code decides which fragment and title
 * tabs 1 and 2 get, and whether the button shows, both at start and on each page change.
 */
package in.co.caltazo.caltazo.sports_jobs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import in.co.caltazo.caltazo.AppConfiguration;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.authentication.GuestUserBottomSheet;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.exceptions.InsufficientDataException;
import in.co.caltazo.caltazo.util.UIUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import org.jetbrains.annotations.NotNull;

public class SportsJobsActivity extends SessionActivity implements View.OnClickListener, ScreenAnalytics {

    public FloatingActionButton fab;
    public User currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returns before any layout is inflated.
        if (notHasActiveSession()) return;

        setContentView(R.layout.activity_career);
        try {
            // Only ACTION_VIEW launches are validated; launches with any other action skip
            // straight to setup.
            if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {

                if (getIntent().getData() != null) {
                    Uri contentUri = getIntent().getData();
                    if (contentUri.getScheme() != null && contentUri.getHost() != null &&
                            AppConfiguration.VALID_DEEPLINK_SCHEMES.contains(contentUri.getScheme()) &&
                            AppConfiguration.VALID_DEEPLINK_HOSTS.contains(contentUri.getHost())) {
                        String path = contentUri.getPath();
                        boolean jobsHomeTap = path.startsWith("/sports-jobs/home");

                        if (!jobsHomeTap) {
                            throw new InsufficientDataException("no valid path found");
                        }
                    } else {
                        throw new InsufficientDataException("no valid scheme or host found");
                    }
                } else {
                    throw new InsufficientDataException("no valid data found");
                }
            }
        } catch (Exception e) {
            Log.e("SportsJobsActivity", "onCreate: error parsing intent", e);
            return;
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // currentUser is read by the pager adapter, so it must be set before the adapter is
        // created further down.
        currentUser = getActiveUser();
        setToolbarTitle(getString(R.string.sports_job_activity_toolbar_title));
        setShowBackNavigation();

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        final ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Codes 691, 751 and 826 keep the button gone. Codes 492, 694, 695 and 696 call
                // show() on tab 0 and hide() on tabs 1 and 2.
                switch (activeUser.getCategory()) {
                    case 691:
                    case 751:
                    case 826:
                        fab.setVisibility(View.GONE);
                        break;
                    case 492:
                    case 694:
                    case 695:
                    case 696:

                        if (position != 2 && position != 1) {
                            fab.show();
                        } else {
                            fab.hide();
                        }
                        fab.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Assigned after the page listener is registered; that listener only runs on later page
        // changes.
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(this);
        switch (getActiveUser().getCategory()) {
            case 691:
            case 751:
            case 826:
                fab.setVisibility(View.GONE);
                break;
            case 492:
            case 694:
            case 695:
            case 696:
                fab.setVisibility(View.VISIBLE);
                // The feature-discovery target is shown once, because the preference flag is
                // stored right after it is shown.
                if (!AppPreferenceManager.INSTANCE.getSportsJobsActivityTutorial()) {
                    TapTarget target = UIUtils.genTapTarget(
                            fab,
                            getString(R.string.activity_job_feature_discovery_item_create_job_title),
                            getString(R.string.activity_job_feature_discovery_item_create_job_desc));
                    TapTargetView.showFor(this, target
                            .cancelable(false)
                            .icon(getDrawable(R.drawable.ic_create)));
                    AppPreferenceManager.INSTANCE.setSportsJobsActivityTutorial(true);
                }
                break;
        }
        // The adapter is attached last, once currentUser and the button are ready.
        viewPager.setAdapter(new SportsJobsPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v == fab) {
            // Guest sessions get the guest bottom sheet instead of the create screen.
            if (isGuestSession()) {
                GuestUserBottomSheet.Companion.show(getSupportFragmentManager(), null);
                return;
            }
            Intent intent = new Intent(this, CreateJobActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "sports_jobs_root_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "SportsJobsActivity";
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    /**
     * Builds the three tabs; both getItem and getPageTitle branch on currentUser's category code
     * in the same way.
     */
    public final class SportsJobsPagerAdapter extends FragmentPagerAdapter {

        public SportsJobsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NotNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Every tab fragment receives the current user's id under the key "id".
            Bundle arguments = new Bundle();
            arguments.putString("id", currentUser.getId());
            switch (position) {
                // Tab 0 is the same for every category.
                case 0:
                    //AllJobPostsFragment
                    fragment = new AllJobPostsFragment();
                    break;
                // For codes 492, 694, 695 and 696 tab 1 lists the user's jobs; for 691, 751 and
                // 826 it lists the user's job requests.
                case 1:
                    switch (currentUser.getCategory()) {
                        case 492:
                        case 694:
                        case 695:
                        case 696:
                            fragment = new MyJobsFragment();
                            break;
                        case 691:
                        case 751:
                        case 826:
                            fragment = new MyJobRequestFragment();
                            break;
                    }
                    break;
                case 2:
                    // Every category except 492 and 696 gets the external career links here, while
                    // those two get the job request list as a third tab.
                    if (currentUser.getCategory() != 492
                            && currentUser.getCategory() != 696) {
                        fragment = new ExternalCareerLinksFragment();
                    } else {
                        fragment = new MyJobRequestFragment();
                    }
                    break;
            }
            fragment.setArguments(arguments);
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            switch (position) {
                case 0:
                    title = getString(R.string.sports_job_activity_pagetitle_position_0);
                    break;
                case 1:
                    switch (currentUser.getCategory()) {
                        case 492:
                        case 694:
                        case 695:
                        case 696:
                            title = getString(R.string.sports_job_activity_pagetitle_position_1_association);
                            break;
                        case 691:
                        case 751:
                        case 826:
                            title = getString(R.string.sports_job_activity_pagetitle_position_1_coach);
                            break;
                    }
                    break;
                case 2:
                    if (currentUser.getCategory() != 492
                            && currentUser.getCategory() != 696) {
                        title = getString(R.string.sports_job_activity_pagetitle_position_2_career_links);
                    } else {
                        // Codes 492 and 696 reuse the request-list title that tab 1 shows for the
                        // other group, matching the MyJobRequestFragment that getItem places here.
                        title = getString(R.string.sports_job_activity_pagetitle_position_1_coach);
                    }
                    break;
            }
            return title;
        }

        @Override
        public int getCount() {
            // Fixed at three, matching positions 0 to 2 handled in getItem and getPageTitle.
            return 3;
        }
    }
}
