/*
 * Inflates the dialog_wallet_transactions layout and holds typed references to its root
 * LinearLayout, a LottieAnimationView, an AppBarLayout, a RecyclerView and a MaterialToolbar.
 * inflate builds the tree and hands it to bind, which finds the four children by ID and constructs
 * the binding only once all are present, so no field of a returned binding is null. A missing
 * child makes bind throw with that child's resource name.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import in.co.caltazo.caltazo.R;

public final class DialogWalletTransactionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationNoContent;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerViewWalletTransactions;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the views unchanged; bind is what ensures they all come from one tree.
   */
  public DialogWalletTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationNoContent, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView recyclerViewWalletTransactions, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.animationNoContent = animationNoContent;
    this.appBarLayout = appBarLayout;
    this.recyclerViewWalletTransactions = recyclerViewWalletTransactions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wallet_transactions, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletTransactionsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookup order is animation, app bar, recycler view, toolbar; if the recycler view is missing,
    // two lookups succeed and id is left at R.id.recyclerView_walletTransactions for the message.
    missingId: {
      id = R.id.animation_noContent;
      LottieAnimationView animationNoContent = ViewBindings.findChildViewById(rootView, id);
      if (animationNoContent == null) {
        break missingId;
      }
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView_walletTransactions;
      RecyclerView recyclerViewWalletTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWalletTransactions == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new DialogWalletTransactionsBinding((LinearLayout) rootView, animationNoContent,
          appBarLayout, recyclerViewWalletTransactions, toolbar);
    }
    // getResourceName gives the readable package:type/entry form of the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
