/*
 * Holds references to a progress bar and a remaining-time text that are inflated straight into a
 * container the caller supplies. The layout has no root of its own here: inflate adds its views to
 * the given parent and then binds against that parent, so rootView is the container itself.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutTimeBasedProgressViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressBar defaultBackground;

  @NonNull
  public final TextView textRemainingTime;

  public LayoutTimeBasedProgressViewBinding(@NonNull View rootView,
      @NonNull ProgressBar defaultBackground, @NonNull TextView textRemainingTime) {
    this.rootView = rootView;
    this.defaultBackground = defaultBackground;
    this.textRemainingTime = textRemainingTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeBasedProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent, so it is checked explicitly before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is then
    // run on parent rather than on a separate inflated root.
    inflater.inflate(R.layout.layout_time_based_progress_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTimeBasedProgressViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId:
    {
      id = R.id.default_background;
      ProgressBar defaultBackground = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackground == null) {
        break missingId;
      }

      id = R.id.text_remaining_time;
      TextView textRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (textRemainingTime == null) {
        break missingId;
      }

      return new LayoutTimeBasedProgressViewBinding(rootView, defaultBackground, textRemainingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
