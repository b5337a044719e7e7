/*
 * Holds typed references to the root LinearLayout and the single TextView of the view-more-winners
 * layout. There are two ways to get an instance. The inflate methods build the view tree and pass
 * it to bind. bind can also be called directly on a root that is already inflated. bind is the
 * only place the child lookup and its failure check happen.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutExploreCampaignWinnersComponentInnerViewMoreWinnersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textLabelMoreWinnners;

  public LayoutExploreCampaignWinnersComponentInnerViewMoreWinnersBinding(
      @NonNull LinearLayout rootView, @NonNull TextView textLabelMoreWinnners) {
    this.rootView = rootView;
    this.textLabelMoreWinnners = textLabelMoreWinnners;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreCampaignWinnersComponentInnerViewMoreWinnersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the new root gets no layout params from any parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreCampaignWinnersComponentInnerViewMoreWinnersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params, and the
    // attach is then done by hand below; with attachToParent true the parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_explore_campaign_winners_component_inner_view_more_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreCampaignWinnersComponentInnerViewMoreWinnersBinding bind(
      @NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, so
    // the code after the block can name it in the error.
    missingId: {
      id = R.id.text_label_more_winnners;
      TextView textLabelMoreWinnners = ViewBindings.findChildViewById(rootView, id);
      if (textLabelMoreWinnners == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutExploreCampaignWinnersComponentInnerViewMoreWinnersBinding((LinearLayout) rootView, textLabelMoreWinnners);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
