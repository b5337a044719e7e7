/*
 * Binds the app_bar_main layout, rooted at a CoordinatorLayout, to its AppBarLayout,
 * BottomNavigationView, MaterialToolbar, ViewPager2 and two ResizableDrawableTextView fields.
 * inflate creates the tree and hands the root to bind; bind resolves each id in order and returns
 * a binding whose fields all point into that one tree, or throws a NullPointerException for the
 * first id it cannot find. The class holds no other state and sets no view content.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class AppBarMainBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Read from R.id.appbarlayout, all lower case; that is a separate resource id from the
   * appBarLayout id looked up by ActivityWalletBinding, so the layout must use this exact
   * spelling.
   */
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final ResizableDrawableTextView textViewCoinAmount;

  @NonNull
  public final ResizableDrawableTextView textViewDiamondAmount;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Likewise bound to R.id.viewpager, which differs from the viewPager id that the wallet and
   * profile bindings look up.
   */
  @NonNull
  public final ViewPager2 viewpager;

  public AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarlayout,
      @NonNull BottomNavigationView navigation,
      @NonNull ResizableDrawableTextView textViewCoinAmount,
      @NonNull ResizableDrawableTextView textViewDiamondAmount, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.navigation = navigation;
    this.textViewCoinAmount = textViewCoinAmount;
    this.textViewDiamondAmount = textViewDiamondAmount;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated CoordinatorLayout itself, which bind later
    // casts; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // The two amount views are checked coin first, then diamond; if both are missing only
      // textView_coinAmount appears in the message.
      id = R.id.textView_coinAmount;
      ResizableDrawableTextView textViewCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoinAmount == null) {
        break missingId;
      }

      id = R.id.textView_diamondAmount;
      ResizableDrawableTextView textViewDiamondAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiamondAmount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes after all six lookups, so a wrong root type only surfaces
      // as ClassCastException when every child was found.
      return new AppBarMainBinding((CoordinatorLayout) rootView, appbarlayout, navigation,
          textViewCoinAmount, textViewDiamondAmount, toolbar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
