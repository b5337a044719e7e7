/*
 * Gives typed access to the views of the fragment_home_new layout. Both inflate overloads create
 * the view tree and pass its root to bind. bind looks up three children by ID and hands them, with
 * the root, to the constructor. The lookups run in a fixed order and stop at the first absent ID,
 * which is reported in a NullPointerException.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.chip.ChipRecycler;

public final class FragmentHomeNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ChipRecycler chipRecyclerTab;

  @NonNull
  public final ExtendedFloatingActionButton homeButtonCreatePost;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentHomeNewBinding(@NonNull FrameLayout rootView,
      @NonNull ChipRecycler chipRecyclerTab,
      @NonNull ExtendedFloatingActionButton homeButtonCreatePost,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chipRecyclerTab = chipRecyclerTab;
    this.homeButtonCreatePost = homeButtonCreatePost;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and it returns
    // the layout's own root; inflating with true would return parent, which bind could not cast.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the ID that was not found. For example, with
    // home_button_createPost absent the message ends in package:id/home_button_createPost.
    missingId: {
      id = R.id.chip_recycler_tab;
      ChipRecycler chipRecyclerTab = ViewBindings.findChildViewById(rootView, id);
      if (chipRecyclerTab == null) {
        break missingId;
      }

      id = R.id.home_button_createPost;
      ExtendedFloatingActionButton homeButtonCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonCreatePost == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentHomeNewBinding((FrameLayout) rootView, chipRecyclerTab,
          homeButtonCreatePost, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
