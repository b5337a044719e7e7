/*
 * Wraps the views of one athlete list item layout: a profile picture, a details container, name,
 * sport, participation level, age-and-gender and value texts, plus a dot image and a vertical line
 * separator. Both inflate overloads inflate
 * R.layout.layout_explore_athletes_component_recycler_item and delegate to bind, which can also be
 * called on an already inflated view. bind checks nine child ids one after another and constructs
 * the binding only after every one is found; the first missing id ends the search and is reported
 * in a NullPointerException. The constructor copies its ten arguments straight into final fields,
 * so field values are fixed for the binding's life.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;

/**
 * Fields are final and filled only by the constructor; getRoot exposes the top ConstraintLayout.
 */
@SuppressWarnings("unused")
public final class LayoutExploreAthletesComponentRecyclerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView, so the view with id dot_separators must be that class or later
   * access fails at the assignment in bind.
   */
  @NonNull
  public final ShapeableImageView dotSeparators;

  @NonNull
  public final ShapeableImageView imageAthleteProfilePic;

  /**
   * Kept as a LinearLayout reference, so bind requires that id to belong to a LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutAthleteDetails;

  @NonNull
  public final TextView textAgeAndGender;

  @NonNull
  public final TextView textAthleteName;

  @NonNull
  public final TextView textAthleteParticipationLevel;

  @NonNull
  public final TextView textAthleteSport;

  @NonNull
  public final TextView textAthleteValue;

  /**
   * Typed as a plain View, so any view class carrying vr_line_separator satisfies bind.
   */
  @NonNull
  public final View vrLineSeparator;

  public LayoutExploreAthletesComponentRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView dotSeparators,
      @NonNull ShapeableImageView imageAthleteProfilePic,
      @NonNull LinearLayout layoutAthleteDetails, @NonNull TextView textAgeAndGender,
      @NonNull TextView textAthleteName, @NonNull TextView textAthleteParticipationLevel,
      @NonNull TextView textAthleteSport, @NonNull TextView textAthleteValue,
      @NonNull View vrLineSeparator) {
    this.rootView = rootView;
    this.dotSeparators = dotSeparators;
    this.imageAthleteProfilePic = imageAthleteProfilePic;
    this.layoutAthleteDetails = layoutAthleteDetails;
    this.textAgeAndGender = textAgeAndGender;
    this.textAthleteName = textAthleteName;
    this.textAthleteParticipationLevel = textAthleteParticipationLevel;
    this.textAthleteSport = textAthleteSport;
    this.textAthleteValue = textAthleteValue;
    this.vrLineSeparator = vrLineSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreAthletesComponentRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreAthletesComponentRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout params; attaching is done by addView below
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_explore_athletes_component_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreAthletesComponentRecyclerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, dot_separators first and vr_line_separator last. Example: a
    // layout lacking text_athlete_sport and vr_line_separator reports text_athlete_sport, since
    // the search stops at the seventh check.
    missingId: {
      id = R.id.dot_separators;
      ShapeableImageView dotSeparators = ViewBindings.findChildViewById(rootView, id);
      if (dotSeparators == null) {
        break missingId;
      }

      id = R.id.image_athlete_profile_pic;
      ShapeableImageView imageAthleteProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageAthleteProfilePic == null) {
        break missingId;
      }

      id = R.id.layout_athlete_details;
      LinearLayout layoutAthleteDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutAthleteDetails == null) {
        break missingId;
      }

      id = R.id.text_age_and_gender;
      TextView textAgeAndGender = ViewBindings.findChildViewById(rootView, id);
      if (textAgeAndGender == null) {
        break missingId;
      }

      id = R.id.text_athlete_name;
      TextView textAthleteName = ViewBindings.findChildViewById(rootView, id);
      if (textAthleteName == null) {
        break missingId;
      }

      id = R.id.text_athlete_participation_level;
      TextView textAthleteParticipationLevel = ViewBindings.findChildViewById(rootView, id);
      if (textAthleteParticipationLevel == null) {
        break missingId;
      }

      id = R.id.text_athlete_sport;
      TextView textAthleteSport = ViewBindings.findChildViewById(rootView, id);
      if (textAthleteSport == null) {
        break missingId;
      }

      id = R.id.text_athlete_value;
      TextView textAthleteValue = ViewBindings.findChildViewById(rootView, id);
      if (textAthleteValue == null) {
        break missingId;
      }

      id = R.id.vr_line_separator;
      View vrLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vrLineSeparator == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new LayoutExploreAthletesComponentRecyclerItemBinding((ConstraintLayout) rootView,
          dotSeparators, imageAthleteProfilePic, layoutAthleteDetails, textAgeAndGender,
          textAthleteName, textAthleteParticipationLevel, textAthleteSport, textAthleteValue,
          vrLineSeparator);
    }
    // The message names the missing view by resource name, not by the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
