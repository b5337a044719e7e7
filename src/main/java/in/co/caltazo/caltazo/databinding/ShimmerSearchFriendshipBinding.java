/*
 * Wraps a layout whose root is itself a ShimmerFrameLayout. inflate builds the view, and bind
 * wraps the root without searching for any children.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.co.caltazo.caltazo.R;

public final class ShimmerSearchFriendshipBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLinear;

  public ShimmerSearchFriendshipBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLinear) {
    this.rootView = rootView;
    this.shimmerLinear = shimmerLinear;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSearchFriendshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSearchFriendshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.shimmer_search_friendship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerSearchFriendshipBinding bind(@NonNull View rootView) {
    // Makes a null root fail here with the message "rootView", before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // shimmerLinear is the root view itself, not a child, so both fields refer to the same object.
    // A root of any other type throws ClassCastException.
    ShimmerFrameLayout shimmerLinear = (ShimmerFrameLayout) rootView;

    return new ShimmerSearchFriendshipBinding((ShimmerFrameLayout) rootView, shimmerLinear);
  }
}
