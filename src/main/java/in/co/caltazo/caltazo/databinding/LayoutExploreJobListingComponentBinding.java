/*
 * Binds the job listing component: inflate builds the view tree from its layout resource and
 * passes the root to bind, which looks up a RecyclerView and two TextViews beneath a
 * ConstraintLayout root and keeps them in final fields. bind either returns a binding with all
 * three views found or throws, so a caller never gets a binding holding a null field.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutExploreJobListingComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewJobs;

  @NonNull
  public final TextView textViewJobComponentHeader;

  @NonNull
  public final TextView textViewJobComponentSeeAllJobs;

  public LayoutExploreJobListingComponentBinding(@NonNull TextView textViewJobComponentHeader,
      @NonNull TextView textViewJobComponentSeeAllJobs, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewJobs) {
    this.rootView = rootView;
    this.recyclerViewJobs = recyclerViewJobs;
    this.textViewJobComponentHeader = textViewJobComponentHeader;
    this.textViewJobComponentSeeAllJobs = textViewJobComponentSeeAllJobs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreJobListingComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreJobListingComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; false makes inflate return the new
    // root rather than the parent, and attaching is done by hand, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_explore_job_listing_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreJobListingComponentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight out with id still holding the ID that
    // was not found; lookups run in the order listed and stop at the first absent view.
    missingId: {
      id = R.id.recyclerView_jobs;
      RecyclerView recyclerViewJobs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewJobs == null) {
        break missingId;
      }

      id = R.id.textView_jobComponentHeader;
      TextView textViewJobComponentHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewJobComponentHeader == null) {
        break missingId;
      }

      id = R.id.textView_jobComponentSeeAllJobs;
      TextView textViewJobComponentSeeAllJobs = ViewBindings.findChildViewById(rootView, id);
      if (textViewJobComponentSeeAllJobs == null) {
        break missingId;
      }

      return new LayoutExploreJobListingComponentBinding(textViewJobComponentHeader,
          textViewJobComponentSeeAllJobs, (ConstraintLayout) rootView, recyclerViewJobs);
    }
    // getResourceName turns the numeric ID into a "package:id/name" string, so if
    // textView_jobComponentSeeAllJobs is absent the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
