/*
 * Shows an athlete's professional profile, with experiences grouped by level into four collapsible
 * sections and a list of achievements. onCreateView inflates the shared coach profile layout.
 * onViewCreated reads the fragment arguments, binds the views and starts fetching an
 * AthleteProfileModel. updateUI clears every list and recycler, sorts the model's experiences by
 * type code and shows or hides each section through showExperienceSection. Clicks on the section
 * labels expand or collapse a section, the edit action opens a dialog on the last shown model, and
 * onResume logs a screen view using getScreenName and getScreenClass.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.Analytics;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.exceptions.InsufficientDataException;
import in.co.caltazo.caltazo.ui.recycler.AchievementsRecycler;
import in.co.caltazo.caltazo.ui.recycler.ExperiencesRecycler;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AthleteEditProfessionalDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.AthleteProfileModel;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.ExperienceModel;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import unnamed.ProfessionalProfileCallback;
import unnamed.SearchErrorListener;

public class AthleteProfessionalProfileFragment
        extends AbstractUserProfessionalProfileFragment<AthleteProfileModel> implements View.OnClickListener, ScreenAnalytics {

    public ResizableDrawableTextView internationalLabel;
    public LinearLayout internationalLayout;
    /**
     * Raw list holding the ExperienceModel items whose type is "INT"; it is emptied and refilled
     * on every updateUI, and the national, state and other lists below follow the same rule.
     */
    public ArrayList internationalExperiences;
    public ExperiencesRecycler internationalRecycler;

    public ResizableDrawableTextView nationalLabel;
    public LinearLayout nationalLayout;
    public ArrayList nationalExperiences;
    public ExperiencesRecycler nationalRecycler;

    public ResizableDrawableTextView stateLabel;
    public LinearLayout stateLayout;
    public ArrayList stateExperiences;
    public ExperiencesRecycler stateRecycler;

    public ResizableDrawableTextView othersLabel;
    public LinearLayout otherLayout;
    public ArrayList otherExperiences;
    public ExperiencesRecycler othersRecycler;

    public ResizableDrawableTextView achievementsLabel;
    public TextView experienceLabel;

    public AchievementsRecycler achievementsRecycler;
    public ArrayList achievements;

    /**
     * Holds the model's full experience list, including entries whose type code matches none of
     * the four sections.
     */
    public ArrayList allExperiences;

    /**
     * Last model passed to updateUI, and the one handed to the edit dialog; it stays null until
     * updateUI has run.
     */
    public AthleteProfileModel profile;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // If the arguments are insufficient, the method returns before bindUI, so no views are
        // bound and no fetch is started.
        try {
            parseIncomingFragmentArguments();
        } catch (InsufficientDataException e) {
            e.printStackTrace();
            return;
        }
        // Binding comes before the fetch so that the views and lists updateUI reads exist before
        // any data is requested.
        bindUI(view);
        fetchProfessionalProfileData(new ProfessionalProfileCallback(this, 0), AthleteProfileModel.class);
    }

    @Override
    public void bindUI(@NonNull View view) {
        ProgressBar bar = view.findViewById(R.id.progress_bar);
        LinearLayout layout = view.findViewById(R.id.layout_coaching_experience);
        // The layout is shared with the coach profile, so its coaching-experience block and the
        // separator after it are hidden for athletes.
        layout.setVisibility(View.GONE);
        View separator = view.findViewById(R.id.separator_coaching_experience_and_experience);
        separator.setVisibility(View.GONE);

        allExperiences = new ArrayList<>();

        // International experience
        internationalLayout = view.findViewById(R.id.layout_international_experience);
        internationalLabel = view.findViewById(R.id.label_international_experience);
        internationalLabel.setOnClickListener(this);
        internationalExperiences = new ArrayList();
        internationalRecycler = view.findViewById(R.id.recyclerView_international_experience);

        // National experience
        nationalLayout = view.findViewById(R.id.layout_national_experience);
        nationalLabel = view.findViewById(R.id.label_national_experience);
        nationalLabel.setOnClickListener(this);
        nationalExperiences = new ArrayList();
        nationalRecycler = view.findViewById(R.id.recyclerView_national_experience);

        // State experience
        stateLayout = view.findViewById(R.id.layout_state_experience);
        stateLabel = view.findViewById(R.id.label_state_experience);
        stateLabel.setOnClickListener(this);
        stateExperiences = new ArrayList();
        stateRecycler = view.findViewById(R.id.recyclerView_state_experience);

        // Other experience
        otherLayout = view.findViewById(R.id.layout_other_experience);
        othersLabel = view.findViewById(R.id.label_others);
        othersLabel.setOnClickListener(this);
        otherExperiences = new ArrayList();
        othersRecycler = view.findViewById(R.id.recyclerView_others);

        // Achievements
        achievements = new ArrayList();
        achievementsLabel = view.findViewById(R.id.label_achievements);
        achievementsRecycler = view.findViewById(R.id.recyclerView_achievements);

        // Experience label
        experienceLabel = view.findViewById(R.id.label_experience);
    }

    // Shows the section with its item count, or hides it when there are no items.
    public final void showExperienceSection(@NonNull ArrayList experiences,
                                       @NonNull ResizableDrawableTextView experienceLabel,
                                       @NonNull ExperiencesRecycler experienceRecycler,
                                       @NonNull CoachProfessionalProfileFragment.Labels categoryLabel,
                                       @NonNull LinearLayout layout) {
        // For example, three items set the label to the category text followed by " (3)",
        // formatted with the app locale; an empty list hides both the label and the surrounding
        // layout.
        if (experiences.size() > 0) {
            experienceLabel.setText(String.format(CaltaZo.getLocale(), "%s (%d)", getString(categoryLabel.getLabel()), experiences.size()));
            experienceLabel.setVisibility(View.VISIBLE);
            // addItems appends to the recycler, so this relies on updateUI having cleared the
            // recycler first; otherwise a second update would show duplicates.
            experienceRecycler.addItems(experiences);
            layout.setVisibility(View.VISIBLE);
        } else {
            experienceLabel.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.label_international_experience:
                toggleExperienceSection(internationalLabel, internationalRecycler);
                break;

            case R.id.label_national_experience:
                toggleExperienceSection(nationalLabel, nationalRecycler);
                break;

            case R.id.label_state_experience:
                toggleExperienceSection(stateLabel, stateRecycler);
                break;

            case R.id.label_others:
                toggleExperienceSection(othersLabel, othersRecycler);
                break;

            default:
                break;

        }
    }

    // Expands or collapses the section's list and flips the arrow icon.
    public final void toggleExperienceSection(@NonNull ResizableDrawableTextView label, @NonNull ExperiencesRecycler recycler) {
        // The new state depends only on the recycler's current visibility, so the first click
        // collapses a section that starts out visible in the layout.
        if (recycler.getVisibility() == View.VISIBLE) {
            recycler.setVisibility(View.GONE);
            label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);
        } else {
            recycler.setVisibility(View.VISIBLE);
            label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0);
        }
    }

    @Override
    public void onEditProfessionalProfileClick() {
        Analytics.INSTANCE.userProfileEditProfessionalProfile(UserCategory.ATHLETE.getCategoryNumericCode());
        // The dialog receives whatever model updateUI last stored, which is null if no data has
        // been shown yet.
        new AthleteEditProfessionalDialog(profile, new SearchErrorListener(this)).show(getChildFragmentManager(), AthleteProfessionalProfileFragment.class.getSimpleName());
    }

    @Override
    public void updateUI(AthleteProfileModel model) {
        // getString needs an attached context and throws IllegalStateException when the fragment
        // is detached, so a late result is ignored.
        if (!isAdded()) {
            return;
        }
        profile = model;
        // Every list and recycler is emptied before refilling, so repeated updates, such as after
        // an edit, replace the old content rather than adding to it.
        otherExperiences.clear();
        internationalExperiences.clear();
        nationalExperiences.clear();
        stateExperiences.clear();
        allExperiences.clear();
        internationalRecycler.clear();
        nationalRecycler.clear();
        stateRecycler.clear();
        othersRecycler.clear();
        achievements.clear();

        // A null or empty experience list sets the "not available" text; every section then stays
        // empty and showExperienceSection hides it.
        if (model.getExperienceList() != null && model.getExperienceList().size() > 0) {
            allExperiences.addAll(model.getExperienceList());
            experienceLabel.setText(R.string.user_profile_activity_professional_details_fragment_label_experience);
        } else {
            experienceLabel.setText(R.string.user_profile_activity_professional_details_fragment_label_experience_not_available);
        }

        // For example, types INT, INT, NAT and XYZ give an international count of 2 and a national
        // count of 1, hide the state and other sections, and leave XYZ out of every section.
        for(Object experience: allExperiences) {
            ExperienceModel experienceModel = (ExperienceModel) experience;
            switch (experienceModel.getType()) {
                case "INT":
                    internationalExperiences.add(experienceModel);
                    break;

                case "NAT":
                    nationalExperiences.add(experienceModel);
                    break;

                case "STA":
                    stateExperiences.add(experienceModel);
                    break;

                case "OTH":
                    otherExperiences.add(experienceModel);
                    break;

                // Unrecognised type codes fall through here and stay only in allExperiences.
                default:
            }
        }

        showExperienceSection(internationalExperiences, internationalLabel, internationalRecycler, CoachProfessionalProfileFragment.Labels.INTERNATIONAL_EXPERIENCE, internationalLayout);
        showExperienceSection(nationalExperiences, nationalLabel, nationalRecycler, CoachProfessionalProfileFragment.Labels.NATIONAL_EXPERIENCE, nationalLayout);
        showExperienceSection(stateExperiences, stateLabel, stateRecycler, CoachProfessionalProfileFragment.Labels.STATE_EXPERIENCE, stateLayout);
        showExperienceSection(otherExperiences, othersLabel, othersRecycler, CoachProfessionalProfileFragment.Labels.OTHERS_EXPERIENCE, otherLayout);

        // Unlike the experience sections, the achievements label stays visible in both branches,
        // and only its text and the recycler's visibility change.
        if (model.getAchievementList() != null && model.getAchievementList().size() > 0) {
            achievements.addAll(model.getAchievementList());
            achievementsLabel.setText(String.format(CaltaZo.getLocale(), "%s (%d)", getString(CoachProfessionalProfileFragment.Labels.ACHIEVEMENTS.getLabel()), model.getAchievementList().size()));
            // setItems is given the whole achievements list, which was cleared above and then
            // filled from the model.
            achievementsRecycler.setItems(achievements);
            achievementsRecycler.setVisibility(View.VISIBLE);
        } else {
            // The "not available" format string gets the achievements category label in its
            // placeholder.
            achievementsLabel.setText(String.format(getString(R.string.user_profile_activity_professional_details_fragment_format_not_available), getString(CoachProfessionalProfileFragment.Labels.ACHIEVEMENTS.getLabel())));
            achievementsRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground logs a screen view, not only the first display.
        logScreenViewEvent();
    }

    @NonNull
    @Override
    public String getScreenName() {
        // Fixed screen name reported with the analytics screen-view event.
        return "athlete_professional_profile_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return AthleteProfessionalProfileFragment.class.getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The coach profile layout is reused here, which is why bindUI hides its coaching-only
        // views.
        return inflater.inflate(R.layout.layout_professional_coach_profile, container, false);
    }
}
