/*
 * Hosts a three-step wizard for editing athlete valuation data: social media, experiences, then
 * achievements, shown in a non-swipeable pager with a stepper indicator. Each page fragment calls
 * onNextButtonPressed with its FragmentType. The activity then moves the pager one step forward,
 * or on the last step returns RESULT_OK and finishes. The isDataSubmitted intent extra lets the
 * wizard open on the second step.
 */
package in.co.caltazo.caltazo.myvalue;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.badoualy.stepperindicator.StepperIndicator;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.ui.widget.NonSwipeableViewPager;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

public class EditMyValueDataActivity extends SessionActivity implements OnNavigateFragmentListener, ScreenAnalytics {

    /**
     * Values correspond to pager positions 0, 1 and 2, in declaration order.
     */
    public enum FragmentType {
        SOCIAL_MEDIA, PLAYER_EXPERIENCES, PLAYER_ACHIEVEMENTS
    }

    /**
     * Label order must match the page order in getItem and getPageTitle.
     */
    public final String[] stepLabels = {"Social Media", "Experiences", "Achievements"};
    public NonSwipeableViewPager viewPager;

    /**
     * Set once from the isDataSubmitted intent extra; it stays false when there are no extras.
     */
    public boolean dataSubmitted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_athlete_data_new);
        setToolbarTitle("Athlete Data");

        // set the metadata
        if (getIntent().getExtras() != null) {
            dataSubmitted = getIntent().getBooleanExtra("isDataSubmitted", false);
        }

        StepperIndicator indicator = findViewById(R.id.stepIndicator);
        indicator.setLabels(stepLabels);

        viewPager = findViewById(R.id.viewpager);
        MyValuePagerAdapter pagerAdapter = new MyValuePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        indicator.setViewPager(viewPager);

        // When data was already submitted, the wizard opens at position 1 (experiences), skipping
        // the social media step.
        if (dataSubmitted) {
            viewPager.setCurrentItem(1, true);
        }
    }

    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    @Override
    public void onNextButtonPressed(FragmentType fragmentType) {
        // Navigation is only forward. The last step ends the activity with RESULT_OK.
        if (fragmentType == FragmentType.SOCIAL_MEDIA) {
            viewPager.setCurrentItem(1, true);
        } else if (fragmentType == FragmentType.PLAYER_EXPERIENCES) {
            viewPager.setCurrentItem(2, true);
        } else if (fragmentType == FragmentType.PLAYER_ACHIEVEMENTS) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackButtonPressed(FragmentType fragmentType) {
    }

    public final class MyValuePagerAdapter extends FragmentPagerAdapter {
        public MyValuePagerAdapter(@NonNull FragmentManager fragmentManager) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, so
            // a page's onResume, and its screen logging, fires only when that page is shown.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isDataSubmitted", dataSubmitted);

            // Positions 0 to 2 map to the social media, experiences and achievements fragments.
            // getCount returns 3, so the pager never requests the default case.
            switch (i) {
                case 0:
                    EditSocialMediaInsightsFragment employeeHomeFragment = new EditSocialMediaInsightsFragment();
                    return employeeHomeFragment;
                case 1:
                    EditExperiencesFragment messagesFragment = new EditExperiencesFragment();
                    return messagesFragment;
                case 2:
                    EditAchievementsFragment achievementsFragment = new EditAchievementsFragment();
                    return achievementsFragment;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Must match the number of cases in getItem and getPageTitle.
            return 3;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Social Media";
                case 1:
                    return "Experiences";
                case 2:
                    return "Achievements";
                default:
                    return "";
            }
        }
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "edit_my_value_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return EditMyValueDataActivity.class.getSimpleName();
    }
}
