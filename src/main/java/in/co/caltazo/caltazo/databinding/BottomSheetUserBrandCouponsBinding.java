/*
 * Holds typed references to the views of the bottom_sheet_user_brand_coupons layout, whose root is
 * a LinearLayout. Callers either use an inflate overload, which builds the view tree and hands its
 * root to bind, or call bind directly on a tree they already have. bind looks up each of the seven
 * required children by id and builds an instance only when all are found. After that, the final
 * fields point at the same views for the instance's whole life. A missing child ends the lookup
 * with a NullPointerException that names it.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class BottomSheetUserBrandCouponsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationNoContent;

  @NonNull
  public final AppBarLayout appBarlayout;

  @NonNull
  public final SwipeRefreshLayout parentSwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerViewBrandCoupons;

  @NonNull
  public final TextView textViewScreenSubtitle;

  @NonNull
  public final ResizableDrawableTextView textViewScreenTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  public BottomSheetUserBrandCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationNoContent, @NonNull AppBarLayout appBarlayout,
      @NonNull SwipeRefreshLayout parentSwipeRefreshLayout,
      @NonNull RecyclerView recyclerViewBrandCoupons, @NonNull TextView textViewScreenSubtitle,
      @NonNull ResizableDrawableTextView textViewScreenTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.animationNoContent = animationNoContent;
    this.appBarlayout = appBarlayout;
    this.parentSwipeRefreshLayout = parentSwipeRefreshLayout;
    this.recyclerViewBrandCoupons = recyclerViewBrandCoupons;
    this.textViewScreenSubtitle = textViewScreenSubtitle;
    this.textViewScreenTitle = textViewScreenTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view the instance was built with, which is the same root bind received; hosts
    // add or show this view, not the binding itself.
    return rootView;
  }

  @NonNull
  public static BottomSheetUserBrandCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUserBrandCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the next step, so bind sees the same detached-or-attached root either way.
    View root = inflater.inflate(R.layout.bottom_sheet_user_brand_coupons, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUserBrandCouponsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding the missing view's id. Falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.animation_noContent;
      LottieAnimationView animationNoContent = ViewBindings.findChildViewById(rootView, id);
      if (animationNoContent == null) {
        break missingId;
      }

      id = R.id.appBarlayout;
      AppBarLayout appBarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarlayout == null) {
        break missingId;
      }

      id = R.id.parentSwipeRefreshLayout;
      SwipeRefreshLayout parentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_brandCoupons;
      RecyclerView recyclerViewBrandCoupons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBrandCoupons == null) {
        break missingId;
      }

      id = R.id.textView_screenSubtitle;
      TextView textViewScreenSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewScreenSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_screenTitle;
      ResizableDrawableTextView textViewScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewScreenTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here, even after all child lookups passed.
      return new BottomSheetUserBrandCouponsBinding((LinearLayout) rootView, animationNoContent,
          appBarlayout, parentSwipeRefreshLayout, recyclerViewBrandCoupons, textViewScreenSubtitle,
          textViewScreenTitle, toolbar);
    }
    // Only the first missing id is reported, because the block exits on it. Example: if
    // appBarlayout is absent, id holds R.id.appBarlayout and the message ends with that id's full
    // name in package:type/entry form, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
