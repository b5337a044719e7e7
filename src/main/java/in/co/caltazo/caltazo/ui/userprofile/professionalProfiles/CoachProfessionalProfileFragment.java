/*
 * Shows a coach's professional profile: coaching experience and general experience, each split
 * into four collapsible sections by type code, plus a list of achievements. onViewCreated parses
 * the fragment arguments, binds the views in bindUI, shows the progress bar and hands a
 * CoachDataCallback and the CoachProfileModel class to the inherited fetchProfessionalProfileData.
 * updateUI resets every list and recycler, sorts the model's entries into per-type buckets and
 * fills each section through populateExperienceSection. Tapping a section label runs
 * toggleExperienceSection. bindUI must run before updateUI, because updateUI clears lists and
 * recyclers that only bindUI creates.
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
import androidx.annotation.StringRes;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.Analytics;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.exceptions.InsufficientDataException;
import in.co.caltazo.caltazo.ui.recycler.AchievementsRecycler;
import in.co.caltazo.caltazo.ui.recycler.ExperiencesRecycler;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.CoachEditProfessionalDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.CoachProfileModel;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.ExperienceModel;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import unnamed.CoachDataCallback;
import unnamed.CoachUpdateCallback;
import unnamed.ScreenAnalyticsLogger;

/**
 * The type argument ties the inherited fetch and update flow to CoachProfileModel. The class is
 * also the click listener for the eight section labels registered in bindUI.
 */
public class CoachProfessionalProfileFragment
        extends AbstractUserProfessionalProfileFragment<CoachProfileModel>
        implements View.OnClickListener, ScreenAnalytics {

    public static final int DEFAULT_INDEX = 0;

    public ProgressBar progressBar;

    /**
     * Headers of the four coaching sections. populateExperienceSection sets their text to the
     * section label plus an entry count, and toggleExperienceSection swaps their end arrow.
     */
    public ResizableDrawableTextView internationalCoachingLabel;
    public ResizableDrawableTextView nationalCoachingLabel;
    public ResizableDrawableTextView stateCoachingLabel;
    public ResizableDrawableTextView othersCoachingLabel;

    /**
     * Headers of the four general-experience sections. They get the same count text and arrow
     * handling as the coaching headers.
     */
    public ResizableDrawableTextView internationalExperienceLabel;
    public ResizableDrawableTextView nationalExperienceLabel;
    public ResizableDrawableTextView stateExperienceLabel;
    public ResizableDrawableTextView othersExperienceLabel;

    /**
     * Not registered for clicks, so the achievements list cannot be collapsed. Its text is either
     * the not-available string or the label followed by the entry count.
     */
    public ResizableDrawableTextView achievementsLabel;

    /**
     * These two titles are written only when the model's matching list is null or empty, and then
     * they get the not-available text.
     */
    public TextView experienceLabel;
    public TextView coachingExperienceLabel;

    public AchievementsRecycler achievementsRecycler;

    public ExperiencesRecycler internationalCoachingRecycler;
    public ExperiencesRecycler nationalCoachingRecycler;
    public ExperiencesRecycler stateCoachingRecycler;
    public ExperiencesRecycler othersCoachingRecycler;

    public ExperiencesRecycler internationalExperienceRecycler;
    public ExperiencesRecycler nationalExperienceRecycler;
    public ExperiencesRecycler stateExperienceRecycler;
    public ExperiencesRecycler othersExperienceRecycler;

    /**
     * This holds a copy of the model's coaching entries. The list is raw and is cast to
     * ExperienceModel when updateUI iterates it.
     */
    public ArrayList coachingExperienceList;

    public ArrayList experienceList;
    public ArrayList achievementList;

    /**
     * Per-type buckets, filled from coachingExperienceList by the INT, NAT, STA and OTH codes and
     * then passed to populateExperienceSection.
     */
    public ArrayList internationalCoachingItems;
    public ArrayList nationalCoachingItems;
    public ArrayList stateCoachingItems;
    public ArrayList othersCoachingItems;

    public ArrayList internationalExperienceItems;
    public ArrayList nationalExperienceItems;
    public ArrayList stateExperienceItems;
    public ArrayList othersExperienceItems;

    /**
     * The model last passed to updateUI, which onEditProfessionalProfileClick hands to the edit
     * dialog. It stays null until the first update.
     */
    public CoachProfileModel profileModel;

    /**
     * Section containers. Each one is hidden when its bucket is empty, so no header or list shows
     * for that type.
     */
    public LinearLayout internationalCoachingLayout;
    public LinearLayout nationalCoachingLayout;
    public LinearLayout stateCoachingLayout;
    public LinearLayout othersCoachingLayout;

    public LinearLayout internationalExperienceLayout;
    public LinearLayout nationalExperienceLayout;
    public LinearLayout stateExperienceLayout;
    public LinearLayout othersExperienceLayout;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, as the fragment framework adds the returned
        // root itself.
        return inflater.inflate(R.layout.layout_professional_coach_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // When the arguments are insufficient, the method returns before bindUI, so no views are
        // bound and nothing is fetched.
        try {
            parseIncomingFragmentArguments();
        } catch (InsufficientDataException exception) {
            exception.printStackTrace();
            return;
        }

        // bindUI has to come first, because the progress bar and the callback's later update both
        // use fields it assigns.
        bindUI(view);
        progressBar.setVisibility(View.VISIBLE);
        fetchProfessionalProfileData(new CoachDataCallback(this, 1), CoachProfileModel.class);
    }

    /**
     * Every section is bound the same way: find its layout, find its label and register this class
     * as listener, create an empty bucket, then find its recycler. Each label id used here must
     * match a case in onClick, or taps on that label do nothing.
     */
    @Override
    public void bindUI(@NonNull final View view) {
        progressBar = view.findViewById(R.id.progress_bar);

        // The lists are created here and not at declaration, so each rebind starts with new, empty
        // lists.
        coachingExperienceList = new ArrayList<>();

        internationalCoachingLayout = view.findViewById(
                R.id.layout_international_coaching_experience);
        internationalCoachingLabel = view.findViewById(
                R.id.label_international_coaching_experience);
        internationalCoachingLabel.setOnClickListener(this);
        internationalCoachingItems = new ArrayList<>();
        internationalCoachingRecycler = view.findViewById(
                R.id.recyclerView_international_coaching_experience);

        nationalCoachingLayout = view.findViewById(R.id.layout_national_coaching_experience);
        nationalCoachingLabel = view.findViewById(R.id.label_national_coaching_experience);
        nationalCoachingLabel.setOnClickListener(this);
        nationalCoachingItems = new ArrayList<>();
        nationalCoachingRecycler= view.findViewById(R.id.recyclerView_national_coaching_experience);

        stateCoachingLayout = view.findViewById(R.id.layout_state_coaching_experience);
        stateCoachingLabel = view.findViewById(R.id.label_state_coaching_experience);
        stateCoachingLabel.setOnClickListener(this);
        stateCoachingItems = new ArrayList<>();
        stateCoachingRecycler = view.findViewById(R.id.recyclerView_state_coaching_experience);

        othersCoachingLayout = view.findViewById(R.id.layout_other_coaching_experience);
        othersCoachingLabel = view.findViewById(R.id.label_others_coaching_experience);
        othersCoachingLabel.setOnClickListener(this);
        othersCoachingItems = new ArrayList<>();
        othersCoachingRecycler = view.findViewById(R.id.recyclerView_others_coaching_experience);

        experienceList = new ArrayList<>();

        internationalExperienceLayout = view.findViewById(R.id.layout_international_experience);
        internationalExperienceLabel = view.findViewById(R.id.label_international_experience);
        internationalExperienceLabel.setOnClickListener(this);
        internationalExperienceItems = new ArrayList<>();
        internationalExperienceRecycler = view.findViewById(R.id.recyclerView_international_experience);

        nationalExperienceLayout = view.findViewById(R.id.layout_national_experience);
        nationalExperienceLabel = view.findViewById(R.id.label_national_experience);
        nationalExperienceLabel.setOnClickListener(this);
        nationalExperienceItems = new ArrayList<>();
        nationalExperienceRecycler = view.findViewById(R.id.recyclerView_national_experience);

        stateExperienceLayout = view.findViewById(R.id.layout_state_experience);
        stateExperienceLabel = view.findViewById(R.id.label_state_experience);
        stateExperienceLabel.setOnClickListener(this);
        stateExperienceItems = new ArrayList<>();
        stateExperienceRecycler = view.findViewById(R.id.recyclerView_state_experience);

        othersExperienceLayout = view.findViewById(R.id.layout_other_experience);
        // This section's label and recycler ids (label_others, recyclerView_others) do not follow
        // the pattern of the other sections. onClick matches on label_others to fit.
        othersExperienceLabel = view.findViewById(R.id.label_others);
        othersExperienceLabel.setOnClickListener(this);
        othersExperienceItems = new ArrayList<>();
        othersExperienceRecycler = view.findViewById(R.id.recyclerView_others);

        achievementList = new ArrayList<>();
        achievementsLabel = view.findViewById(R.id.label_achievements);
        achievementsRecycler = view.findViewById(R.id.recyclerView_achievements);

        experienceLabel= view.findViewById(R.id.label_experience);
        coachingExperienceLabel = view.findViewById(R.id.label_coaching_experience);
    }

    @Override
    public void onClick(final View view) {
        // Dispatches on the clicked view's id. An id that is not listed falls through with no
        // action.
        switch (view.getId()) {
            case R.id.label_international_coaching_experience:
                toggleExperienceSection(internationalCoachingLabel, internationalCoachingRecycler);
                break;
            case R.id.label_national_coaching_experience:
                toggleExperienceSection(nationalCoachingLabel, nationalCoachingRecycler);
                break;
            case R.id.label_state_coaching_experience:
                toggleExperienceSection(stateCoachingLabel, stateCoachingRecycler);
                break;
            case R.id.label_others_coaching_experience:
                toggleExperienceSection(othersCoachingLabel, othersCoachingRecycler);
                break;
            case R.id.label_international_experience:
                toggleExperienceSection(internationalExperienceLabel, internationalExperienceRecycler);
                break;
            case R.id.label_national_experience:
                toggleExperienceSection(nationalExperienceLabel, nationalExperienceRecycler);
                break;
            case R.id.label_state_experience:
                toggleExperienceSection(stateExperienceLabel, stateExperienceRecycler);
                break;
            case R.id.label_others:
                toggleExperienceSection(othersExperienceLabel, othersExperienceRecycler);
                break;
        }
    }

    @Override
    public void onEditProfessionalProfileClick() {
        // Logs the edit action with the COACH category code. It then opens the dialog as a child
        // fragment tagged with this class's simple name, passing whatever model updateUI last
        // stored.
        Analytics.INSTANCE.userProfileEditProfessionalProfile(UserCategory.COACH.getCategoryNumericCode());
        new CoachEditProfessionalDialog(profileModel, new CoachUpdateCallback(this)).show(getChildFragmentManager(),
                CoachProfessionalProfileFragment.class.getSimpleName());
    }

    @Override
    public void updateUI(CoachProfileModel profileModel) {
        // getString further down needs an attached fragment, so a result that arrives after detach
        // is dropped.
        if (!isAdded()) return;
        this.profileModel = profileModel;
        // Every list and recycler is cleared first, because populateExperienceSection appends with
        // addItems. Without this, a second update (for example after an edit) would show each
        // entry twice.
        coachingExperienceList.clear();
        experienceList.clear();
        internationalCoachingItems.clear();
        nationalCoachingItems.clear();
        stateCoachingItems.clear();
        othersCoachingItems.clear();
        othersExperienceItems.clear();
        internationalExperienceItems.clear();
        nationalExperienceItems.clear();
        stateExperienceItems.clear();
        achievementList.clear();
        internationalCoachingRecycler.clear();
        nationalCoachingRecycler.clear();
        stateCoachingRecycler.clear();
        othersCoachingRecycler.clear();
        internationalExperienceRecycler.clear();
        nationalExperienceRecycler.clear();
        stateExperienceRecycler.clear();
        othersExperienceRecycler.clear();

        // A null or empty list sets the not-available title and leaves the buckets empty, so all
        // four coaching sections are hidden below.
        if (profileModel.getCoachingExperienceList() != null &&
                profileModel.getCoachingExperienceList().size() > 0) {
            coachingExperienceList.addAll(profileModel.getCoachingExperienceList());
        } else {
            coachingExperienceLabel.setText(
                    R.string.user_profile_activity_professional_details_fragment_lable_coaching_experience_not_available);
        }

        // Entries are bucketed by type code. A code other than the four listed is dropped, and a
        // null type throws a NullPointerException from the String switch. Example: types INT, OTH
        // and XYZ give one international entry, one other entry, and nothing for XYZ.
        for (ExperienceModel experienceModel : (ArrayList<ExperienceModel>) coachingExperienceList) {
            switch (experienceModel.getType()) {
                case "INT":
                    internationalCoachingItems.add(experienceModel);
                    break;
                case "NAT":
                    nationalCoachingItems.add(experienceModel);
                    break;
                case "STA":
                    stateCoachingItems.add(experienceModel);
                    break;
                case "OTH":
                    othersCoachingItems.add(experienceModel);
                    break;
            }
        }
        // Each bucket fills its own section, and an empty bucket hides that section's label and
        // layout.
        populateExperienceSection(internationalCoachingItems, internationalCoachingLabel,
                internationalCoachingRecycler, Labels.INTERNATIONAL_COACHING_EXPERIENCE, internationalCoachingLayout);
        populateExperienceSection(nationalCoachingItems, nationalCoachingLabel,
                nationalCoachingRecycler, Labels.NATIONAL_COACHING_EXPERIENCE, nationalCoachingLayout);
        populateExperienceSection(stateCoachingItems, stateCoachingLabel,
                stateCoachingRecycler, Labels.STATE_COACHING_EXPERIENCE, stateCoachingLayout);
        populateExperienceSection(othersCoachingItems, othersCoachingLabel,
                othersCoachingRecycler, Labels.OTHERS_COACHING_EXPERIENCE, othersCoachingLayout);

        // This repeats the coaching pass for general experience, using its own list, buckets,
        // sections and not-available text.
        if (profileModel.getExperienceList() != null &&
                profileModel.getExperienceList().size() > 0) {
            experienceList.addAll(profileModel.getExperienceList());
        } else {
            experienceLabel.setText(R.string.user_profile_activity_professional_details_fragment_label_experience_not_available);
        }

        for (ExperienceModel experienceModel : (ArrayList<ExperienceModel>) experienceList) {
            switch (experienceModel.getType()) {
                case "INT":
                    internationalExperienceItems.add(experienceModel);
                    break;
                case "NAT":
                    nationalExperienceItems.add(experienceModel);
                    break;
                case "STA":
                    stateExperienceItems.add(experienceModel);
                    break;
                case "OTH":
                    othersExperienceItems.add(experienceModel);
                    break;
            }
        }
        populateExperienceSection(internationalExperienceItems, internationalExperienceLabel,
                internationalExperienceRecycler, Labels.INTERNATIONAL_EXPERIENCE, internationalExperienceLayout);
        populateExperienceSection(nationalExperienceItems, nationalExperienceLabel,
                nationalExperienceRecycler, Labels.NATIONAL_EXPERIENCE, nationalExperienceLayout);
        populateExperienceSection(stateExperienceItems, stateExperienceLabel,
                stateExperienceRecycler, Labels.STATE_EXPERIENCE, stateExperienceLayout);
        populateExperienceSection(othersExperienceItems, othersExperienceLabel,
                othersExperienceRecycler, Labels.OTHERS_EXPERIENCE, othersExperienceLayout);

        // With entries present, the recycler is shown. Otherwise the label gets the not-available
        // text and the recycler is hidden.
        if (profileModel.getAchievementList() != null &&
                profileModel.getAchievementList().size() > 0) {
            achievementList.addAll(profileModel.getAchievementList());
            achievementsRecycler.setVisibility(View.VISIBLE);
        } else {
            achievementsLabel.setText(
                    R.string.user_profile_activity_professional_details_fragment_lable_achievement_not_available);
            achievementsRecycler.setVisibility(View.GONE);
        }

        // This runs only when the list was filled above. The label text and count are joined as
        // "%s (%d)", so three achievements give the achievements label followed by " (3)". The
        // items are then passed with setItems.
        if (achievementList.size() > 0) {
            achievementsLabel.setText(String.format(CaltaZo.getLocale(), "%s (%d)",
                    getString(Labels.ACHIEVEMENTS.getLabel()), achievementList.size()));
            achievementsRecycler.setItems(achievementList);
            achievementsRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For a non-empty bucket it sets the label to the section text and count, appends the items,
     * and shows both label and layout; for example, two entries give the label followed by " (2)".
     * An empty bucket hides both. The recycler's own visibility is left alone, so a section the
     * user collapsed stays collapsed after a refresh. The caller must clear the recycler first,
     * since items are appended.
     */
    public final void populateExperienceSection(@NonNull ArrayList experienceList,
                                           @NonNull ResizableDrawableTextView experienceLabel,
                                           @NonNull ExperiencesRecycler experienceRecycler,
                                           @NonNull Labels labels, @NonNull LinearLayout layout) {
        if (experienceList.size() > 0) {
            experienceLabel.setText(String.format(CaltaZo.getLocale(), "%s (%d)",
                    getString(labels.getLabel()), experienceList.size()));
            experienceRecycler.addItems(experienceList);
            experienceLabel.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        } else {
            experienceLabel.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Checks only the recycler's visibility, so any state other than VISIBLE (GONE or INVISIBLE)
     * expands. The end drawable becomes a down arrow when collapsed and an up arrow when expanded.
     * A value of 0 leaves the other sides without a drawable.
     */
    public final void toggleExperienceSection(@NonNull ResizableDrawableTextView experienceLabel,
                                           @NonNull ExperiencesRecycler experienceRecycler) {
        if (experienceRecycler.getVisibility() == View.VISIBLE) {
            experienceRecycler.setVisibility(View.GONE);
            experienceLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);
        } else {
            experienceRecycler.setVisibility(View.VISIBLE);
            experienceLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0);
        }
    }

    /**
     * Maps each section to its string resource. getString resolves the resource when the label is
     * built, so the text follows the current locale.
     */
    public enum Labels {
        INTERNATIONAL_COACHING_EXPERIENCE(
                R.string.user_profile_activity_professional_details_fragment_lable_international_coaching_experience),
        NATIONAL_COACHING_EXPERIENCE(
                R.string.user_profile_activity_professional_details_fragment_lable_national_coaching_experience),
        STATE_COACHING_EXPERIENCE(
                R.string.user_profile_activity_professional_details_fragment_lable_state_coaching_experience),
        OTHERS_COACHING_EXPERIENCE(
                R.string.user_profile_activity_professional_details_fragment_lable_others_coaching_experience),
        INTERNATIONAL_EXPERIENCE(
                R.string.user_profile_activity_professional_details_fragment_lable_international_experience),
        NATIONAL_EXPERIENCE(
                R.string.user_profile_activity_professional_details_fragment_lable_national_experience),
        STATE_EXPERIENCE(
                R.string.user_profile_activity_professional_details_fragment_lable_state_experience),
        OTHERS_EXPERIENCE(
                R.string.user_profile_activity_professional_details_fragment_lable_others_experience),
        ACHIEVEMENTS(R.string.user_profile_activity_professional_details_fragment_label_achievements);

        @StringRes
        private final int label;
        Labels(@StringRes int label) {
            this.label = label;
        }

        @StringRes
        public int getLabel() {
            return label;
        }
    }

    @Override
    @NonNull
    public String getScreenName() {
        // A fixed name that ScreenAnalyticsLogger reports for this screen.
        return "coach_professional_profile_screen";
    }

    @Override
    @NonNull
    public String getScreenClass() {
        return CoachProfessionalProfileFragment.class.getSimpleName();
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenViewEvent(this);
    }

    /**
     * Logs a screen view on every resume, so each return to the foreground counts again.
     */
    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }
}
