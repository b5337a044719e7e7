/*
 * Binds activity_payment_history, whose root is itself the SwipeRefreshLayout: bind casts the root
 * into parentLayout, then finds the list, shimmer and empty-text views beneath it, and throws a
 * NullPointerException for the first missing one.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import in.co.caltazo.caltazo.R;

/**
 * Typed references to the views of the activity_payment_history layout.
 */
public final class ActivityPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Always the same object as rootView, because bind fills it from the cast root.
   */
  @NonNull
  public final SwipeRefreshLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerViewPaymentHistory;

  @NonNull
  public final ShimmerFrameLayout shimmerLinear;

  @NonNull
  public final TextView txtEmptyOffers;

  /**
   * Private; bind is the only caller, so both root references are always the one view.
   */
  private ActivityPaymentHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout parentLayout, @NonNull RecyclerView recyclerViewPaymentHistory,
      @NonNull ShimmerFrameLayout shimmerLinear, @NonNull TextView txtEmptyOffers) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.recyclerViewPaymentHistory = recyclerViewPaymentHistory;
    this.shimmerLinear = shimmerLinear;
    this.txtEmptyOffers = txtEmptyOffers;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps root as the inflated layout, so bind sees the SwipeRefreshLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast instead of by id because findChildViewById searches only
      // descendants; a root of any other type throws ClassCastException before any lookup.
      SwipeRefreshLayout parentLayout = (SwipeRefreshLayout) rootView;

      // If the list is missing, id stays recyclerView_paymentHistory and the error reports that
      // name.
      id = R.id.recyclerView_paymentHistory;
      RecyclerView recyclerViewPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentHistory == null) {
        break missingId;
      }

      id = R.id.shimmer_linear;
      ShimmerFrameLayout shimmerLinear = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLinear == null) {
        break missingId;
      }

      id = R.id.txt_empty_offers;
      TextView txtEmptyOffers = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyOffers == null) {
        break missingId;
      }

      return new ActivityPaymentHistoryBinding((SwipeRefreshLayout) rootView, parentLayout,
          recyclerViewPaymentHistory, shimmerLinear, txtEmptyOffers);
    }
    // Builds the message from the resource name of the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
