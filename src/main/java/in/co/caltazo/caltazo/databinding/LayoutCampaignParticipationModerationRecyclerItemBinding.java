/*
 * Binds one moderation list row whose root is a LinearLayout rather than a ConstraintLayout, so
 * getRoot and the rootView field are typed LinearLayout. inflate builds the row from
 * R.layout.layout_campaign_participation_moderation_recycler_item, optionally attaches it, and
 * calls bind. bind resolves eight children in a fixed order: the moderation icon, the profile
 * picture, two nested containers, a separator and three text views. The constructor only stores
 * the views, and every check happens in bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;

public final class LayoutCampaignParticipationModerationRecyclerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageIconModeration;

  @NonNull
  public final ShapeableImageView imageParticipantProfilePic;

  /**
   * A nested LinearLayout found by id below the root, so it is a different object from rootView.
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * A nested container found by id, and since each lookup searches all descendants it may sit at
   * any depth under the root.
   */
  @NonNull
  public final ConstraintLayout layoutParticipantDetails;

  @NonNull
  public final View separator0;

  @NonNull
  public final TextView textModerationReason;

  @NonNull
  public final TextView textProfileName;

  @NonNull
  public final TextView textSerialNumber;

  public LayoutCampaignParticipationModerationRecyclerItemBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView imageIconModeration,
      @NonNull ShapeableImageView imageParticipantProfilePic,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutParticipantDetails,
      @NonNull View separator0, @NonNull TextView textModerationReason,
      @NonNull TextView textProfileName, @NonNull TextView textSerialNumber) {
    this.rootView = rootView;
    this.imageIconModeration = imageIconModeration;
    this.imageParticipantProfilePic = imageParticipantProfilePic;
    this.layoutContent = layoutContent;
    this.layoutParticipantDetails = layoutParticipantDetails;
    this.separator0 = separator0;
    this.textModerationReason = textModerationReason;
    this.textProfileName = textProfileName;
    this.textSerialNumber = textSerialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignParticipationModerationRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignParticipationModerationRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The row is added after inflation, and
    // bind then reads the same root view.
    View root = inflater.inflate(R.layout.layout_campaign_participation_moderation_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignParticipationModerationRecyclerItemBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_icon_moderation;
      ImageView imageIconModeration = ViewBindings.findChildViewById(rootView, id);
      if (imageIconModeration == null) {
        break missingId;
      }

      id = R.id.image_participant_profile_pic;
      ShapeableImageView imageParticipantProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageParticipantProfilePic == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_participant_details;
      ConstraintLayout layoutParticipantDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipantDetails == null) {
        break missingId;
      }

      // separator_0 is also looked up by the moderation header binding, but each binding searches
      // only inside its own root, so the shared id does not clash.
      id = R.id.separator_0;
      View separator0 = ViewBindings.findChildViewById(rootView, id);
      if (separator0 == null) {
        break missingId;
      }

      id = R.id.text_moderation_reason;
      TextView textModerationReason = ViewBindings.findChildViewById(rootView, id);
      if (textModerationReason == null) {
        break missingId;
      }

      id = R.id.text_profile_name;
      TextView textProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textProfileName == null) {
        break missingId;
      }

      id = R.id.text_serial_number;
      TextView textSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (textSerialNumber == null) {
        break missingId;
      }

      // Casting to LinearLayout here throws ClassCastException if the layout's top view is another
      // class, even when all children were found.
      return new LayoutCampaignParticipationModerationRecyclerItemBinding((LinearLayout) rootView,
          imageIconModeration, imageParticipantProfilePic, layoutContent, layoutParticipantDetails,
          separator0, textModerationReason, textProfileName, textSerialNumber);
    }
    // For example, if text_profile_name is missing while the earlier six lookups succeed, id holds
    // R.id.text_profile_name here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
