/*
 * Runs a full-screen dialog for editing a coach's professional profile as three lists: general
 * experiences, coaching experiences and achievements. It reuses the athlete edit layout, makes its
 * coaching-experience section visible, and fills each list from the profile. The add buttons open
 * the inherited experience or achievement dialogs and put each result at the top of the matching
 * list. The profile is stored as JSON in the fragment arguments so a recreated dialog can restore
 * it in onCreate, and the listener then forwards the edit through CoachUpdateCallback to the
 * parent CoachProfessionalProfileFragment. Submit builds a new CoachProfileModel from the three
 * lists, notifies the listener and dismisses.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.recycler.AchievementsRecycler;
import in.co.caltazo.caltazo.ui.recycler.ExperiencesRecycler;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.CoachProfessionalProfileFragment;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.CoachProfileModel;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import unnamed.CoachUpdateCallback;

public class CoachEditProfessionalDialog extends AbstractEditProfessionalDialog implements ScreenAnalytics {

    public static final int DEFAULT_STYLE = STYLE_NORMAL;


    //Views
    public ExperiencesRecycler experiencesRecycler, coachingExperiencesRecycler;
    public AchievementsRecycler achievementsRecycler;
    public MaterialButton addCoachingButton;

    //Components
    public CoachProfileModel profile;
    public final OnEditCompleteListener<CoachProfileModel> listener;


    /**
     * Used when the dialog is recreated: onCreate reads the profile back from the arguments, and the
     * edited profile goes to the profile fragment that shows the dialog.
     */
    public CoachEditProfessionalDialog() {
        super();
        // A new CoachUpdateCallback is built for each completed edit, wrapping the parent fragment
        // as it is at that moment. The cast requires the parent to be a
        // CoachProfessionalProfileFragment.
        this.listener = newProfileData ->
                new CoachUpdateCallback((CoachProfessionalProfileFragment) getParentFragment()).onEditComplete(newProfileData);
    }

    public CoachEditProfessionalDialog(@Nullable CoachProfileModel profile,
                                       @Nullable OnEditCompleteListener<CoachProfileModel> listener) {
        this.profile = profile != null ? profile : new CoachProfileModel();
        this.listener = listener;
        // Serialised after the null fallback, so the arguments always hold a profile. The key must
        // match the one onCreate reads.
        Bundle arguments = new Bundle();
        arguments.putString("profile", new Gson().toJson(this.profile));
        setArguments(arguments);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken only on recreation. requireArguments throws if no arguments were set.
        if (profile == null) {
            profile = new Gson().fromJson(requireArguments().getString("profile"), CoachProfileModel.class);
        }
        setStyle(DEFAULT_STYLE, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Shares the athlete layout. This dialog switches on the coaching views and uses the
        // layout's own submit button instead of a toolbar item.
        return inflater.inflate(R.layout.dialog_edit_athlete_profile, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    @Override
    public void onStart() {
        super.onStart();

        //noinspection ConstantConditions
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup ToolBar
        MaterialToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(__ -> dismiss());
        toolbar.setTitle(R.string.dialog_edit_academy_professional_profile_toolbar_title);

        //Locate Views
        experiencesRecycler = view.findViewById(R.id.recyclerView_experience);
        achievementsRecycler = view.findViewById(R.id.recyclerView_achievements);
        coachingExperiencesRecycler = view.findViewById(R.id.recyclerView_coaching_experience);
        TextView coachingExperienceTitle = view.findViewById(R.id.textView_labelCoachingExperience);
        TextView experienceTitle = view.findViewById(R.id.textView_labelExperience);
        TextView achievementTitle = view.findViewById(R.id.textView_labelAchievements);
        View experienceSeperator = view.findViewById(R.id.separator_view_experience_and_coaching_experience);
        View coachingExperienceSeperator = view.findViewById(R.id.separator_view_coaching_experience_and_achievements);
        View achievementsSeperator = view.findViewById(R.id.separator_view_achievements_and_bottom);
        MaterialButton addExperienceBtn = view.findViewById(R.id.button_addExperience);
        MaterialButton addAchievementBtn = view.findViewById(R.id.button_addAchievement);
        addCoachingButton = view.findViewById(R.id.button_addCoachingExperience);
        MaterialButton submitButton = view.findViewById(R.id.submit);

        //Setup views
        coachingExperiencesRecycler.setVisibility(View.VISIBLE);
        coachingExperienceTitle.setVisibility(View.VISIBLE);
        coachingExperienceSeperator.setVisibility(View.VISIBLE);
        addCoachingButton.setVisibility(View.VISIBLE);

        //Setup onClickListeners
        addExperienceBtn.setOnClickListener(__ ->
                provideExperienceDialog(experience -> experiencesRecycler.addItemTop(experience)));

        addAchievementBtn.setOnClickListener(__ ->
                provideAchievementDialog(achievement -> achievementsRecycler.addItemTop(achievement)));

        // Coaching entries use the same experience dialog as general experiences; only the target
        // recycler differs.
        addCoachingButton.setOnClickListener(__ ->
                provideExperienceDialog(experience -> coachingExperiencesRecycler.addItemTop(experience)));

        // A single divider decoration instance is added to all three lists.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        experiencesRecycler.addItemDecoration(itemDecorator);
        coachingExperiencesRecycler.addItemDecoration(itemDecorator);
        achievementsRecycler.addItemDecoration(itemDecorator);

        // The constructor takes experiences, then coaching experiences, then achievements.
        // Swapping the first two recyclers would silently exchange the lists.
        submitButton.setOnClickListener(__ -> {
            if (listener != null) {
                listener.onEditComplete(
                        new CoachProfileModel(
                                experiencesRecycler.getRecyclerItems(),
                                coachingExperiencesRecycler.getRecyclerItems(),
                                achievementsRecycler.getRecyclerItems()
                        ));
            }
            dismiss();
        });

        //According to Profile
        experiencesRecycler.setItems(profile.getExperienceList());
        coachingExperiencesRecycler.setItems(profile.getCoachingExperienceList());
        achievementsRecycler.setItems(profile.getAchievementList());
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return CoachEditProfessionalDialog.class.getSimpleName();
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "coach_profile_update_screen";
    }
}
