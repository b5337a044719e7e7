/*
 * Wraps a layout that consists of a single ShapeableImageView root with no child views. inflate
 * builds it from R.layout.layout_explore_campagin_winners_component_inner_view_camapigns and
 * passes it to bind. bind only checks the root for null and casts it.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;

public final class LayoutExploreCampaginWinnersComponentInnerViewCamapignsBinding implements ViewBinding {
  @NonNull
  public final ShapeableImageView rootView;

  public LayoutExploreCampaginWinnersComponentInnerViewCamapignsBinding(
      @NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreCampaginWinnersComponentInnerViewCamapignsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreCampaginWinnersComponentInnerViewCamapignsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the image view itself; attaching is done by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_explore_campagin_winners_component_inner_view_camapigns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreCampaginWinnersComponentInnerViewCamapignsBinding bind(
      @NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently.
    // Here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a ShapeableImageView.
    return new LayoutExploreCampaginWinnersComponentInnerViewCamapignsBinding((ShapeableImageView) rootView);
  }
}
