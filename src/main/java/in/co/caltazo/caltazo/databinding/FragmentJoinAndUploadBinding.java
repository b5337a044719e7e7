/*
 * Binds the fragment_join_and_upload layout to typed fields. inflate builds the tree and calls
 * bind, which resolves a LottieAnimationView, a ResizableDrawableTextView and a TextView by ID
 * before it builds the object. A missing child stops the lookup at that ID and raises a
 * NullPointerException, and the root itself must be a ConstraintLayout.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class FragmentJoinAndUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ResizableDrawableTextView buttonRetry;

  @NonNull
  public final TextView textViewInformation;

  public FragmentJoinAndUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ResizableDrawableTextView buttonRetry,
      @NonNull TextView textViewInformation) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.buttonRetry = buttonRetry;
    this.textViewInformation = textViewInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinAndUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a container here, so the caller adds getRoot() to one
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinAndUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_join_and_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinAndUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the labeled block can exit carrying the failing ID.
    // Later IDs are not searched once one is missing, so only the first gap in the order
    // animationView, button_retry, textView_information is reported.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.button_retry;
      ResizableDrawableTextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.textView_information;
      TextView textViewInformation = ViewBindings.findChildViewById(rootView, id);
      if (textViewInformation == null) {
        break missingId;
      }

      return new FragmentJoinAndUploadBinding((ConstraintLayout) rootView, animationView,
          buttonRetry, textViewInformation);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message; it throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
