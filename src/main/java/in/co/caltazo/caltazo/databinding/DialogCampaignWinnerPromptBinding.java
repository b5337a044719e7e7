/*
 * Inflates the dialog_campaign_winner_prompt layout and keeps typed references to its root
 * LinearLayout and four child views: an animation view, a ResizableDrawableTextView and two
 * TextViews. inflate creates the tree and passes it to bind, which looks up each child by ID and
 * only then calls the constructor, so every field of a returned binding is non-null. A missing
 * child makes bind throw with that child's resource name.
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

import com.airbnb.lottie.LottieAnimationView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class DialogCampaignWinnerPromptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewWinner;

  @NonNull
  public final ResizableDrawableTextView buttonCheckWallet;

  @NonNull
  public final TextView textViewRank;

  @NonNull
  public final TextView textViewReward;

  public DialogCampaignWinnerPromptBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationViewWinner, @NonNull ResizableDrawableTextView buttonCheckWallet,
      @NonNull TextView textViewRank, @NonNull TextView textViewReward) {
    this.rootView = rootView;
    this.animationViewWinner = animationViewWinner;
    this.buttonCheckWallet = buttonCheckWallet;
    this.textViewRank = textViewRank;
    this.textViewReward = textViewReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCampaignWinnerPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCampaignWinnerPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_campaign_winner_prompt, parent, false);
    // Inflating with attachToRoot false and then calling addView means the returned root is the
    // layout's own view either way; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCampaignWinnerPromptBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Checks run in field order: animation, button, rank, reward. With the rank TextView missing,
    // the first two succeed and the exception names R.id.textView_rank.
    missingId: {
      id = R.id.animationView_winner;
      LottieAnimationView animationViewWinner = ViewBindings.findChildViewById(rootView, id);
      if (animationViewWinner == null) {
        break missingId;
      }
      id = R.id.button_checkWallet;
      ResizableDrawableTextView buttonCheckWallet = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckWallet == null) {
        break missingId;
      }
      id = R.id.textView_rank;
      TextView textViewRank = ViewBindings.findChildViewById(rootView, id);
      if (textViewRank == null) {
        break missingId;
      }
      id = R.id.textView_reward;
      TextView textViewReward = ViewBindings.findChildViewById(rootView, id);
      if (textViewReward == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so the layout's top view must be of that type or a
      // ClassCastException follows.
      return new DialogCampaignWinnerPromptBinding((LinearLayout) rootView, animationViewWinner,
          buttonCheckWallet, textViewRank, textViewReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
