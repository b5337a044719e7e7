/*
 * Holds direct references to the seven child views of one inflated list item, plus its
 * LinearLayout root. inflate builds the view tree and hands it to bind, which looks up each child
 * by id in a fixed order and passes them all to the constructor. A missing child ends bind with a
 * NullPointerException naming the first absent id, so any binding that bind returns has all fields
 * filled.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class LayoutCampaignAvailableCampaignItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageAuthorProfilePic;

  /**
   * A container held as a single field; bind checks only that it exists, not which views it holds.
   */
  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView textCampaignTitle;

  /**
   * Typed as the app's ResizableDrawableTextView, so the generic lookup in bind casts to that
   * class when it assigns the result.
   */
  @NonNull
  public final ResizableDrawableTextView textCampaignWinningAmount;

  @NonNull
  public final TextView textLabelCampaignState;

  @NonNull
  public final TextView textLabelFreeAndResults;

  @NonNull
  public final TextView textParticipationLabel;

  /**
   * Keeps the arguments as given without null checks; only bind confirms that each view was found.
   */
  public LayoutCampaignAvailableCampaignItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageAuthorProfilePic, @NonNull ConstraintLayout layoutHeader,
      @NonNull TextView textCampaignTitle,
      @NonNull ResizableDrawableTextView textCampaignWinningAmount,
      @NonNull TextView textLabelCampaignState, @NonNull TextView textLabelFreeAndResults,
      @NonNull TextView textParticipationLabel) {
    this.rootView = rootView;
    this.imageAuthorProfilePic = imageAuthorProfilePic;
    this.layoutHeader = layoutHeader;
    this.textCampaignTitle = textCampaignTitle;
    this.textCampaignWinningAmount = textCampaignWinningAmount;
    this.textLabelCampaignState = textLabelCampaignState;
    this.textLabelFreeAndResults = textLabelFreeAndResults;
    this.textParticipationLabel = textParticipationLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignAvailableCampaignItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent for layout params but never attaches. Attaching is done by
   * addView only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static LayoutCampaignAvailableCampaignItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_campaign_available_campaign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so a break out of the labeled block leaves the
   * failing id there for the error message.
   */
  @NonNull
  public static LayoutCampaignAvailableCampaignItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_author_profile_pic;
      ShapeableImageView imageAuthorProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageAuthorProfilePic == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.text_campaign_title;
      TextView textCampaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCampaignTitle == null) {
        break missingId;
      }

      id = R.id.text_campaign_winning_amount;
      // A view of a different class under this id fails here with ClassCastException rather than
      // with the missing-id error.
      ResizableDrawableTextView textCampaignWinningAmount = ViewBindings.findChildViewById(rootView, id);
      if (textCampaignWinningAmount == null) {
        break missingId;
      }

      id = R.id.text_label_campaign_state;
      TextView textLabelCampaignState = ViewBindings.findChildViewById(rootView, id);
      if (textLabelCampaignState == null) {
        break missingId;
      }

      id = R.id.text_label_free_and_results;
      TextView textLabelFreeAndResults = ViewBindings.findChildViewById(rootView, id);
      if (textLabelFreeAndResults == null) {
        break missingId;
      }

      id = R.id.text_participation_label;
      TextView textParticipationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textParticipationLabel == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new LayoutCampaignAvailableCampaignItemBinding((LinearLayout) rootView,
          imageAuthorProfilePic, layoutHeader, textCampaignTitle, textCampaignWinningAmount,
          textLabelCampaignState, textLabelFreeAndResults, textParticipationLabel);
    }
    // Converts the numeric id to its resource name, so the thrown message names the view that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
