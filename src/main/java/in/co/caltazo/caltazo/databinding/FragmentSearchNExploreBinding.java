/*
 * Binds fragment_search_n_explore, whose SwipeRefreshLayout root is exposed both as rootView and
 * as parentSwipeRefreshLayout. The recyclerView field is a Container from the im.ene.toro library
 * rather than a plain RecyclerView, and a TextView with id textView_openSearch sits beside it.
 * bind finds both children by id and throws a NullPointerException naming the first one absent.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.ene.toro.widget.Container;

import in.co.caltazo.caltazo.R;

public final class FragmentSearchNExploreBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout parentSwipeRefreshLayout;

  @NonNull
  public final Container recyclerView;

  @NonNull
  public final TextView textViewOpenSearch;

  public FragmentSearchNExploreBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout parentSwipeRefreshLayout, @NonNull Container recyclerView,
      @NonNull TextView textViewOpenSearch) {
    this.rootView = rootView;
    this.parentSwipeRefreshLayout = parentSwipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.textViewOpenSearch = textViewOpenSearch;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchNExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the parent only supplies layout params; the root is attached by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_n_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNExploreBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // even when both children exist.
    SwipeRefreshLayout parentSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

    int id;
    // recyclerView is checked first, so if both children are missing, the message names
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      Container recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView_openSearch;
      TextView textViewOpenSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpenSearch == null) {
        break missingId;
      }

      return new FragmentSearchNExploreBinding((SwipeRefreshLayout) rootView,
          parentSwipeRefreshLayout, recyclerView, textViewOpenSearch);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
