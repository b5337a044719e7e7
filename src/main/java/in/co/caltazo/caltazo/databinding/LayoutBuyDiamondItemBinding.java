/*
 * Binds a purchase-plan item laid out in a LinearLayout, exposing the plan image and five text
 * fields. inflate creates the item and bind looks up the six children by ID in a fixed order,
 * throwing with the resource name of the first one missing. Only on success is the root cast to
 * LinearLayout and wrapped together with the found views.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutBuyDiamondItemBinding implements ViewBinding {
  /**
   * The inflated item itself, returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewPlanImage;

  @NonNull
  public final TextView textViewFinalPlanOffering;

  @NonNull
  public final TextView textViewHighlight;

  @NonNull
  public final TextView textViewPlanAmount;

  @NonNull
  public final TextView textViewPlanOffering;

  @NonNull
  public final TextView textViewPlanTitle;

  /**
   * Stores the views without checks; bind is the path that ensures all six were found.
   */
  public LayoutBuyDiamondItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewPlanImage, @NonNull TextView textViewFinalPlanOffering,
      @NonNull TextView textViewHighlight, @NonNull TextView textViewPlanAmount,
      @NonNull TextView textViewPlanOffering, @NonNull TextView textViewPlanTitle) {
    this.rootView = rootView;
    this.imageViewPlanImage = imageViewPlanImage;
    this.textViewFinalPlanOffering = textViewFinalPlanOffering;
    this.textViewHighlight = textViewHighlight;
    this.textViewPlanAmount = textViewPlanAmount;
    this.textViewPlanOffering = textViewPlanOffering;
    this.textViewPlanTitle = textViewPlanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyDiamondItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller adds the item to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyDiamondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the item rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_buy_diamond_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyDiamondItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first null stops the rest; if both the image and the
      // title are absent, only imageView_planImage is reported.
      id = R.id.imageView_planImage;
      ImageView imageViewPlanImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlanImage == null) {
        break missingId;
      }

      id = R.id.textView_finalPlanOffering;
      TextView textViewFinalPlanOffering = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinalPlanOffering == null) {
        break missingId;
      }

      id = R.id.textView_highlight;
      TextView textViewHighlight = ViewBindings.findChildViewById(rootView, id);
      if (textViewHighlight == null) {
        break missingId;
      }

      id = R.id.textView_planAmount;
      TextView textViewPlanAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanAmount == null) {
        break missingId;
      }

      id = R.id.textView_planOffering;
      TextView textViewPlanOffering = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanOffering == null) {
        break missingId;
      }

      id = R.id.textView_planTitle;
      TextView textViewPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanTitle == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type
      // would be.
      return new LayoutBuyDiamondItemBinding((LinearLayout) rootView, imageViewPlanImage,
          textViewFinalPlanOffering, textViewHighlight, textViewPlanAmount, textViewPlanOffering,
          textViewPlanTitle);
    }
    // Converts the numeric ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
