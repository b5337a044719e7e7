/*
 * Inflates the dialog_campaign_leaderboard layout and holds typed references to its root
 * LinearLayout and seven child views found by ID. Callers use inflate, which builds the view tree
 * and hands it to bind, or call bind directly on a tree they already have. bind resolves every
 * child before the constructor runs, so a returned instance never carries a null field. If any
 * expected ID is absent, bind throws rather than returning a partial binding, naming the first ID
 * it failed to find. The fields are final and set once, so a binding stays tied to the one view
 * tree it was made from.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ExtendedShimmerLayout;
import android.widget.TextView;

public final class DialogCampaignLeaderboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationNoContent;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerViewCampaignLeaderboard;

  @NonNull
  public final ExtendedShimmerLayout shimmerCampaignParticipation;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout emptyStateCampaignLeaderboard;

  @NonNull
  public final TextView textViewNoContent;

  /**
   * Stores the given views without checking them; bind is the path that ensures each argument was
   * found in the same tree as rootView.
   */
  public DialogCampaignLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationNoContent, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView recyclerViewCampaignLeaderboard,
      @NonNull ExtendedShimmerLayout shimmerCampaignParticipation,
      @NonNull MaterialToolbar toolbar, @NonNull LinearLayout emptyStateCampaignLeaderboard, @NonNull TextView textViewNoContent) {
    this.rootView = rootView;
    this.animationNoContent = animationNoContent;
    this.appBarLayout = appBarLayout;
    this.recyclerViewCampaignLeaderboard = recyclerViewCampaignLeaderboard;
    this.shimmerCampaignParticipation = shimmerCampaignParticipation;
    this.toolbar = toolbar;
    this.emptyStateCampaignLeaderboard = emptyStateCampaignLeaderboard;
    this.textViewNoContent = textViewNoContent;
  }

  /**
   * Returns the top-level view of the layout, the one a dialog or parent should display; it is the
   * same object bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCampaignLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCampaignLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params that suit it, while
    // attaching is done separately with addView below.
    View root = inflater.inflate(R.layout.dialog_campaign_leaderboard, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; when
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCampaignLeaderboardBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, while id
    // keeps the value of the lookup that failed; for example, if the toolbar is absent, the first
    // four lookups succeed, id ends as R.id.toolbar and the message names that ID.
    missingId: {
      id = R.id.animation_noContent;
      LottieAnimationView animationNoContent = ViewBindings.findChildViewById(rootView, id);
      if (animationNoContent == null) {
        break missingId;
      }
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView_campaignLeaderboard;
      RecyclerView recyclerViewCampaignLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCampaignLeaderboard == null) {
        break missingId;
      }
      id = R.id.shimmer_campaign_participation;
      ExtendedShimmerLayout shimmerCampaignParticipation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCampaignParticipation == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.empty_state_campaign_leaderboard;
      LinearLayout emptyStateCampaignLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateCampaignLeaderboard == null) {
        break missingId;
      }

      id = R.id.text_view_no_content;
      TextView textViewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type ends in a
      // ClassCastException here rather than the missing-view error.
      return new DialogCampaignLeaderboardBinding((LinearLayout) rootView, animationNoContent,
          appBarLayout, recyclerViewCampaignLeaderboard, shimmerCampaignParticipation, toolbar, emptyStateCampaignLeaderboard, textViewNoContent);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
