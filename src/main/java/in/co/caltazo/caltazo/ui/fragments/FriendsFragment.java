/*
 * Shows a two-tab screen with followers on the first tab and followings on the second. A
 * ViewPager2 gets its pages from the nested PagerAdapter, and a TabLayoutMediator puts a title on
 * each tab. The tab order in the mediator lambda must match the positions in createFragment,
 * because both rely on positions 0 and 1. Swiping is turned off, so the only way to change page is
 * to tap a tab. A screen-view event is reported on every resume, not only on the first one.
 */
package in.co.caltazo.caltazo.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.friendship.FollowersFragment;
import in.co.caltazo.caltazo.friendship.FollowingFragment;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

public class FriendsFragment extends Fragment implements ScreenAnalytics {

  public static final String TAG = "FriendsFragment";

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(
        R.layout.fragment_friend, container, false
    );
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs each time the fragment comes back to the foreground, so returning to this screen logs
    // it again.
    logScreenViewEvent();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ViewPager2 viewPager = view.findViewById(R.id.viewpager);
    // With user input off, the pager only moves when the mediator reacts to a tab selection.
    viewPager.setUserInputEnabled(false);
    // There are only two pages, so a limit of 2 keeps both page fragments built once the screen is
    // showing.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setAdapter(new PagerAdapter(this));

    TabLayout tabLayout = view.findViewById(R.id.tabLayout);
    // The lambda receives each page position and sets the tab text; any position past 1 gets an
    // empty title.
    TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
        tabLayout, viewPager, (tab, pos) -> {
      switch (pos) {
        case 0:
          tab.setText(getString(R.string.friends_your_followers));
          break;
        case 1:
          tab.setText(getString(R.string.friends_your_followings));
          break;
        default:
          tab.setText("");
          break;
      }
    }
    );
    // A mediator that was just built is never attached yet, so attach always runs here. That call
    // creates the tabs and links tab selection to the pager.
    if (!tabLayoutMediator.isAttached()) {
      tabLayoutMediator.attach();
    }
  }

  @NonNull
  @Override
  public String getScreenClass() {
    return TAG;
  }

  @NonNull
  @Override
  public String getScreenName() {
    return "friendship_root_screen";
  }

  /**
   * The adapter builds the page fragment for each position, and getItemCount limits the positions
   * to 0 and 1.
   */
  public static class PagerAdapter extends FragmentStateAdapter {

    public PagerAdapter(@NonNull Fragment fragment) {
      super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
      switch (position) {
        case 0:
          return new FollowersFragment();
        case 1:
          return new FollowingFragment();
        default:
          return null;
      }
    }

    @Override
    public int getItemCount() {
      return 2;
    }
  }
}
