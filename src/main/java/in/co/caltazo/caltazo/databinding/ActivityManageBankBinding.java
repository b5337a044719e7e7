/*
 * Binds the activity_manage_bank layout, rooted at a SwipeRefreshLayout. inflate creates the
 * layout and passes it to bind. bind finds each required child by id and returns a binding only
 * when all are present; otherwise it throws, naming the first missing one. The root appears as
 * both rootView and swipeRefreshLayout.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class ActivityManageBankBinding implements ViewBinding {
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabAddBank;

  @NonNull
  public final ResizableDrawableTextView helper1;

  @NonNull
  public final ResizableDrawableTextView helper2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView: bind assigns the root to it without an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ActivityManageBankBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ExtendedFloatingActionButton fabAddBank, @NonNull ResizableDrawableTextView helper1,
      @NonNull ResizableDrawableTextView helper2, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.fabAddBank = fabAddBank;
    this.helper1 = helper1;
    this.helper2 = helper2;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so it stays detached and its root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manage_bank, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageBankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so on a break id names the view that was not found; success
    // returns from inside the block.
    missingId: {
      id = R.id.fab_addBank;
      ExtendedFloatingActionButton fabAddBank = ViewBindings.findChildViewById(rootView, id);
      if (fabAddBank == null) {
        break missingId;
      }

      id = R.id.helper1;
      ResizableDrawableTextView helper1 = ViewBindings.findChildViewById(rootView, id);
      if (helper1 == null) {
        break missingId;
      }

      id = R.id.helper2;
      ResizableDrawableTextView helper2 = ViewBindings.findChildViewById(rootView, id);
      if (helper2 == null) {
        break missingId;
      }

      // The id is the bare name recyclerView, matching the field name exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast of the root, with no lookup, so it can fail only with ClassCastException, never by
      // breaking out.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityManageBankBinding((SwipeRefreshLayout) rootView, fabAddBank, helper1,
          helper2, recyclerView, swipeRefreshLayout);
    }
    // For example, with fab_addBank and helper1 present but helper2 missing, id holds
    // R.id.helper2, and the exception message ends with a resource name ending in id/helper2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
