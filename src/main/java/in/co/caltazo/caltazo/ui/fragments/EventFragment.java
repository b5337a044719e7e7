/*
 * Hosts three sports-event lists as swipeable pages in a ViewPager that is kept in step with a
 * TabLayout, plus a floating share button. onCreate reads the active user and session from the
 * activity-scoped SessionViewModel. The pager adapter later reads that user each time it builds a
 * page, so the user must already be set when pages are created. Every page receives the user's id
 * in its arguments, and the second page also receives the user's name. onResume logs a screen-view
 * event under this screen's class and name.
 */
package in.co.caltazo.caltazo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.sports_events.AllEventsFragment;
import in.co.caltazo.caltazo.sports_events.InterestedEventsFragment;
import in.co.caltazo.caltazo.sports_events.MyEventsFragment;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import org.jetbrains.annotations.NotNull;

import unnamed.ScreenAnalyticsLogger;
import unnamed.ShareAppClickListener;

public class EventFragment extends Fragment implements ScreenAnalytics {
    public static final String TAG = "EventFragment";
    public User user;
    public SessionV2 session;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is scoped to the activity, so this fragment gets the same SessionViewModel
        // instance as the activity's other fragments. getValue() takes a one-time snapshot without
        // observing, so later changes to the active user or session are not seen here.
        SessionViewModel sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        user = sessionViewModel.getActiveUser().getValue();
        session = sessionViewModel.getActiveSession().getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        ViewPager viewPager = view.findViewById(R.id.viewpager);

        FloatingActionButton shareButton = view.findViewById(R.id.fab);
        shareButton.setOnClickListener(fabClickListener);
        // The child fragment manager makes the page fragments belong to this fragment and go away
        // with it.
        EventPagerAdapter adapter = new EventPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // These two listeners link both directions: a swipe selects the matching tab, and a tab
        // tap moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return TAG;
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "sports_events_root_screen";
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenViewEvent(this);
    }

    @NonNull
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event, container, false);
    }

    /**
     * FragmentPagerAdapter calls getItem when it needs a page fragment that its manager does not
     * yet hold. The arguments therefore reflect the user as it was when that page was first built.
     */
    public final class EventPagerAdapter extends FragmentPagerAdapter {

        public EventPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NotNull
        @Override
        public final Fragment getItem(int position) {

            // Position 0 is all events, 1 is the user's own events, which also get the name, and 2
            // is interested events. getCount keeps the positions within 0 to 2.
            Fragment fragment = null;
            Bundle arguments = new Bundle();
            arguments.putString("id", user.getId());

            switch (position) {
                case 0:
                    fragment = new AllEventsFragment();
                    break;
                case 1:
                    fragment = new MyEventsFragment();
                    arguments.putString("name", user.getName());
                    break;

                case 2:
                    fragment = new InterestedEventsFragment();
                    break;
            }

            fragment.setArguments(arguments);


            return fragment;
        }

        @Override
        public final int getCount() {
            // This count must match the number of cases handled in getItem.
            return 3;
        }
    }

    /**
     * Field initializers run when the fragment is constructed, so this listener exists before
     * onViewCreated attaches it to the share button.
     */
    public final ShareAppClickListener fabClickListener =
            new ShareAppClickListener(this, 6);
}
