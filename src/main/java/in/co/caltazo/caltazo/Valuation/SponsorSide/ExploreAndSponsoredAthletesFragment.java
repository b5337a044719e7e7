/*
 * Shows two tabs in a ViewPager, the athlete explorer first and the sponsored athletes second,
 * with the tab strip labelled from the adapter's page titles. The toolbar in the inflated layout
 * is hidden, so only the tabs and pages show.
 */
package in.co.caltazo.caltazo.Valuation.SponsorSide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.co.caltazo.caltazo.R;

public class ExploreAndSponsoredAthletesFragment extends Fragment
{
    public final static String TAG = ExploreAndSponsoredAthletesFragment.class.getSimpleName();

    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_valuation_sponsor_explore_athlete, container, false);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The shared layout has its own toolbar, which is hidden here, so this screen shows no
        // second title bar.
        toolbar.setVisibility(View.GONE);

        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewpager);
        // getChildFragmentManager makes the page fragments children of this fragment rather than
        // of the activity.
        SponsorPagerAdapter adapter = new SponsorPagerAdapter(getContext(), getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds one tab per page and labels each with getPageTitle, so the
        // tabs follow the adapter's count and titles.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    /**
     * Maps page positions 0 and 1 to their fragments and titles; getCount, getItem and
     * getPageTitle must agree on the same two positions.
     */
    public static final class SponsorPagerAdapter extends FragmentPagerAdapter
    {
        public final Context context;

        public SponsorPagerAdapter(Context context, FragmentManager fm)
        {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position)
        {
            // Returns a new page fragment for the position; position 0 is the explorer and
            // position 1 the sponsored list.
            switch (position)
            {
                case 0:
                    return new ExploreAthletesFragment();
                case 1:
                    return new SponsoredAthleteFragment();
            }
            // getCount limits the pager to positions 0 and 1, so this null is not returned to it.
            return null;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position)
        {
            // Titles come from string resources through the context passed at construction.
            switch (position)
            {
                case 0:
                {
                    return context.getString(R.string.activity_main_botton_sponsor_explore_athlete_title);
                }
                case 1:
                {
                    return context.getString(R.string.explore_and_sponsored_athletes_fragment_page_title_title_1);
                }
            }
            return "";
        }

        @Override
        public int getCount()
        {
            // Must match the cases in getItem and getPageTitle; a larger count would reach the
            // null and empty-title fallbacks.
            return 2;
        }
    }
}
