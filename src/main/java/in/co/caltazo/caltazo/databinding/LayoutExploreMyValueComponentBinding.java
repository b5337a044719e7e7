/*
 * Binds the explore "my value" component: a LinearLayout root and nine views found beneath it, two
 * ImageViews, six TextViews (one a ResizableDrawableTextView) and a MyValueWidget. inflate creates
 * the tree and passes its root to bind, which resolves each ID in turn and builds the binding only
 * when all nine are found, otherwise throwing a NullPointerException naming the first absent one.
 * Fields are final, so a binding keeps pointing at the views of the tree it was built from.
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
import in.co.caltazo.caltazo.discoveryandexplore.explore.component.MyValueWidget;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class LayoutExploreMyValueComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageIconMyValue;

  @NonNull
  public final ImageView imageProfilePic;

  @NonNull
  public final TextView label1;

  @NonNull
  public final ResizableDrawableTextView label2;

  @NonNull
  public final TextView labelMyValue;

  @NonNull
  public final TextView textButtonUpdateNow;

  @NonNull
  public final TextView textLastUpdatedAt;

  @NonNull
  public final MyValueWidget textMyValue;

  @NonNull
  public final TextView textPlayerName;

  public LayoutExploreMyValueComponentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIconMyValue, @NonNull ImageView imageProfilePic,
      @NonNull TextView label1, @NonNull ResizableDrawableTextView label2,
      @NonNull TextView labelMyValue, @NonNull TextView textButtonUpdateNow,
      @NonNull TextView textLastUpdatedAt, @NonNull MyValueWidget textMyValue,
      @NonNull TextView textPlayerName) {
    this.rootView = rootView;
    this.imageIconMyValue = imageIconMyValue;
    this.imageProfilePic = imageProfilePic;
    this.label1 = label1;
    this.label2 = label2;
    this.labelMyValue = labelMyValue;
    this.textButtonUpdateNow = textButtonUpdateNow;
    this.textLastUpdatedAt = textLastUpdatedAt;
    this.textMyValue = textMyValue;
    this.textPlayerName = textPlayerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreMyValueComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreMyValueComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; false makes inflate return the LinearLayout itself,
    // and addView is then called by hand, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_explore_my_value_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreMyValueComponentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still set to that lookup's ID, so only the first absent
    // view in this order, starting at image_icon_my_value and ending at text_player_name, is
    // reported.
    missingId: {
      id = R.id.image_icon_my_value;
      ImageView imageIconMyValue = ViewBindings.findChildViewById(rootView, id);
      if (imageIconMyValue == null) {
        break missingId;
      }

      id = R.id.image_profile_pic;
      ImageView imageProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageProfilePic == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      // The cast to ResizableDrawableTextView happens on assignment, so a plain TextView under
      // label2 throws ClassCastException rather than reaching the null check.
      ResizableDrawableTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_my_value;
      TextView labelMyValue = ViewBindings.findChildViewById(rootView, id);
      if (labelMyValue == null) {
        break missingId;
      }

      id = R.id.text_button_update_now;
      TextView textButtonUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (textButtonUpdateNow == null) {
        break missingId;
      }

      id = R.id.text_last_updated_at;
      TextView textLastUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (textLastUpdatedAt == null) {
        break missingId;
      }

      id = R.id.text_my_value;
      // Although its ID reads like a text view, this child must be a MyValueWidget, or the
      // assignment throws ClassCastException.
      MyValueWidget textMyValue = ViewBindings.findChildViewById(rootView, id);
      if (textMyValue == null) {
        break missingId;
      }

      id = R.id.text_player_name;
      TextView textPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (textPlayerName == null) {
        break missingId;
      }

      // The root is cast last, after all children are found, and throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new LayoutExploreMyValueComponentBinding((LinearLayout) rootView, imageIconMyValue,
          imageProfilePic, label1, label2, labelMyValue, textButtonUpdateNow, textLastUpdatedAt,
          textMyValue, textPlayerName);
    }
    // getResourceName turns the ID into "package:id/name", so the exception names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
