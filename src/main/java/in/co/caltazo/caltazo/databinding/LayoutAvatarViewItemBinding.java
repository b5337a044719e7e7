package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;

/**
 * A view binding for {@code res/layout/layout_avatar_view_item.xml}.
 */
public final class LayoutAvatarViewItemBinding implements ViewBinding {
  @NonNull
  public final ShapeableImageView rootView;

  /**
   * The layout is a single ShapeableImageView, so this field and rootView always refer to the same
   * object.
   */
  @NonNull
  public final ShapeableImageView imageAvatar;

  public LayoutAvatarViewItemBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView imageAvatar) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LayoutAvatarViewItemBinding} for use with {@link ViewGroup#addView(View)}.
   *
   * @param inflater The LayoutInflater
   * @return The generated binding
   */
  @NonNull
  public static LayoutAvatarViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LayoutAvatarViewItemBinding} for use with {@link ViewGroup#addView(View)}.
   *
   * @param inflater The LayoutInflater
   * @param parent The parent that this view will eventually be attached to
   * @return The generated binding
   */
  @NonNull
  public static LayoutAvatarViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from it but still return
    // the inflated view, which bind needs; attaching is done below.
    View root = inflater.inflate(R.layout.layout_avatar_view_item, parent, false);
    // attachToParent requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View to a new instance of {@link LayoutAvatarViewItemBinding}.
   *
   * @param rootView A View from which to get bindings.
   *     This View will always be set as the root.
   * @return The generated binding.
   */
  @NonNull
  public static LayoutAvatarViewItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so null is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ShapeableImageView.
    ShapeableImageView imageAvatar = (ShapeableImageView) rootView;

    return new LayoutAvatarViewItemBinding((ShapeableImageView) rootView, imageAvatar);
  }
}
