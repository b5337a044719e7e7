package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.co.caltazo.caltazo.R;

/**
 * A view binding for {@code res/layout/layout_avatar_view_remaining_item.xml}.
 */
public final class LayoutAvatarViewRemainingItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * The layout is one TextView, so this field and rootView are always the same object; setting its
   * text changes the root.
   */
  @NonNull
  public final TextView remainCount;

  public LayoutAvatarViewRemainingItemBinding(@NonNull TextView rootView,
      @NonNull TextView remainCount) {
    this.rootView = rootView;
    this.remainCount = remainCount;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LayoutAvatarViewRemainingItemBinding} for use with {@link ViewGroup#addView(View)}.
   *
   * @param inflater The LayoutInflater
   * @return The generated binding
   */
  @NonNull
  public static LayoutAvatarViewRemainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LayoutAvatarViewRemainingItemBinding} for use with {@link ViewGroup#addView(View)}.
   *
   * @param inflater The LayoutInflater
   * @param parent The parent that this view will eventually be attached to
   * @return The generated binding
   */
  @NonNull
  public static LayoutAvatarViewRemainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater uses the parent only for layout params and returns the inflated
    // TextView rather than the parent.
    View root = inflater.inflate(R.layout.layout_avatar_view_remaining_item, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View to a new instance of {@link LayoutAvatarViewRemainingItemBinding}.
   *
   * @param rootView A View from which to get bindings.
   *     This View will always be set as the root.
   * @return The generated binding.
   */
  @NonNull
  public static LayoutAvatarViewRemainingItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, hence the explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView remainCount = (TextView) rootView;

    return new LayoutAvatarViewRemainingItemBinding((TextView) rootView, remainCount);
  }
}
