/*
 * Binds the diamond wallet layout's views into one object with a field for each required view.
 * inflate builds the view tree from R.layout.fragment_diamond_wallet, optionally adds it to a
 * parent, and passes the root to bind. bind finds seven child views by ID in turn and either
 * builds the binding or throws, naming the first ID it could not find. getRoot exposes the
 * NestedScrollView at the top of the layout, which is the view a fragment returns as its content.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import in.co.caltazo.caltazo.R;

public final class FragmentDiamondWalletBinding implements ViewBinding {
  /**
   * Always the same object that was passed to bind, narrowed by cast to the layout's declared root
   * class.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView animationDiamondIcon;

  @NonNull
  public final Button buttonViewPassbook;

  @NonNull
  public final RecyclerView recyclerViewRechargePlans;

  @NonNull
  public final TextView textViewBuyDiamonds;

  @NonNull
  public final TextView textViewLabelWalletBalance1;

  @NonNull
  public final TextView textViewLabelWalletBalance2;

  @NonNull
  public final TextView textViewWalletBalance;

  /**
   * Only assigns fields. Non-null arguments are guaranteed only when the call comes from bind.
   */
  public FragmentDiamondWalletBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationDiamondIcon, @NonNull Button buttonViewPassbook,
      @NonNull RecyclerView recyclerViewRechargePlans, @NonNull TextView textViewBuyDiamonds,
      @NonNull TextView textViewLabelWalletBalance1, @NonNull TextView textViewLabelWalletBalance2,
      @NonNull TextView textViewWalletBalance) {
    this.rootView = rootView;
    this.animationDiamondIcon = animationDiamondIcon;
    this.buttonViewPassbook = buttonViewPassbook;
    this.recyclerViewRechargePlans = recyclerViewRechargePlans;
    this.textViewBuyDiamonds = textViewBuyDiamonds;
    this.textViewLabelWalletBalance1 = textViewLabelWalletBalance1;
    this.textViewLabelWalletBalance2 = textViewLabelWalletBalance2;
    this.textViewWalletBalance = textViewWalletBalance;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the root returned is the layout's own view, which
    // bind needs. The parent is still passed so that layout parameters are generated for it.
    View root = inflater.inflate(R.layout.fragment_diamond_wallet, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondWalletBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that comes back null jumps past the return to the error code, with id still
    // naming the view that failed. For example, a layout without textView_buy_diamonds leaves id
    // at R.id.textView_buy_diamonds, and the message reports that resource name.
    missingId: {
      id = R.id.animation_diamondIcon;
      LottieAnimationView animationDiamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (animationDiamondIcon == null) {
        break missingId;
      }

      id = R.id.button_viewPassbook;
      Button buttonViewPassbook = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewPassbook == null) {
        break missingId;
      }

      id = R.id.recyclerView_rechargePlans;
      RecyclerView recyclerViewRechargePlans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRechargePlans == null) {
        break missingId;
      }

      // Uses an underscore-separated ID, unlike its neighbours. The layout must use exactly this
      // name or the lookup returns null.
      id = R.id.textView_buy_diamonds;
      TextView textViewBuyDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuyDiamonds == null) {
        break missingId;
      }

      id = R.id.textView_labelWalletBalance1;
      TextView textViewLabelWalletBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelWalletBalance1 == null) {
        break missingId;
      }

      id = R.id.textView_labelWalletBalance2;
      TextView textViewLabelWalletBalance2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelWalletBalance2 == null) {
        break missingId;
      }

      id = R.id.textView_walletBalance;
      TextView textViewWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewWalletBalance == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast fails with ClassCastException if
      // the layout's root is not a NestedScrollView.
      return new FragmentDiamondWalletBinding((NestedScrollView) rootView, animationDiamondIcon,
          buttonViewPassbook, recyclerViewRechargePlans, textViewBuyDiamonds,
          textViewLabelWalletBalance1, textViewLabelWalletBalance2, textViewWalletBalance);
    }
    // Resolves the failed numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
