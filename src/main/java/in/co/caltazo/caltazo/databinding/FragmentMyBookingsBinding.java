/*
 * Gives typed access to the views of the fragment_my_bookings layout through one object with a
 * final field for each required view. Both inflate overloads inflate that layout and then call
 * bind, and bind can also take a tree that is already inflated. bind looks up each required child
 * in a fixed order. It either builds the object or throws with the name of the first id it could
 * not find, so an instance built by bind never holds a null view.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.co.caltazo.caltazo.R;

public final class FragmentMyBookingsBinding implements ViewBinding {
  /**
   * The root of the tree and the value getRoot returns; bind passes this same object as
   * containerSwipeRefresh too.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * One object with rootView, because bind casts the root itself here instead of looking up a
   * child by id.
   */
  @NonNull
  public final SwipeRefreshLayout containerSwipeRefresh;

  @NonNull
  public final ExtendedFloatingActionButton fabContactSupport;

  @NonNull
  public final RecyclerView recyclerViewBookingsRecycler;

  @NonNull
  public final TextView textViewLabelMyBookingsScreenSubTitle;

  @NonNull
  public final TextView textViewLabelMyBookingsScreenTitle;

  /**
   * Only stores the references and does no lookup or check, so code that calls it directly, not
   * through bind, must pass matching views itself.
   */
  public FragmentMyBookingsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout containerSwipeRefresh,
      @NonNull ExtendedFloatingActionButton fabContactSupport,
      @NonNull RecyclerView recyclerViewBookingsRecycler,
      @NonNull TextView textViewLabelMyBookingsScreenSubTitle,
      @NonNull TextView textViewLabelMyBookingsScreenTitle) {
    this.rootView = rootView;
    this.containerSwipeRefresh = containerSwipeRefresh;
    this.fabContactSupport = fabContactSupport;
    this.recyclerViewBookingsRecycler = recyclerViewBookingsRecycler;
    this.textViewLabelMyBookingsScreenSubTitle = textViewLabelMyBookingsScreenSubTitle;
    this.textViewLabelMyBookingsScreenTitle = textViewLabelMyBookingsScreenTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it, while attaching waits for the step below.
    View root = inflater.inflate(R.layout.fragment_my_bookings, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBookingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the view passed in is not a SwipeRefreshLayout, before any
      // child is looked up.
      SwipeRefreshLayout containerSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.fab_contactSupport;
      ExtendedFloatingActionButton fabContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (fabContactSupport == null) {
        break missingId;
      }

      id = R.id.recyclerView_bookingsRecycler;
      RecyclerView recyclerViewBookingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBookingsRecycler == null) {
        break missingId;
      }

      id = R.id.textView_labelMyBookingsScreenSubTitle;
      TextView textViewLabelMyBookingsScreenSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelMyBookingsScreenSubTitle == null) {
        break missingId;
      }

      id = R.id.textView_labelMyBookingsScreenTitle;
      TextView textViewLabelMyBookingsScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelMyBookingsScreenTitle == null) {
        break missingId;
      }

      return new FragmentMyBookingsBinding((SwipeRefreshLayout) rootView, containerSwipeRefresh,
          fabContactSupport, recyclerViewBookingsRecycler, textViewLabelMyBookingsScreenSubTitle,
          textViewLabelMyBookingsScreenTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed. If the fab is
    // absent, for example, the message ends in id/fab_contactSupport and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
