/*
 * Runs a full-screen dialog for editing an athlete's professional profile as two lists:
 * experiences and achievements. New entries come from the experience and achievement dialogs
 * inherited from AbstractEditProfessionalDialog and are added at the top of their lists.
 * Submitting through a toolbar menu item builds a fresh AthleteProfileModel from both lists and
 * passes it to the listener. Unlike the association, coach and doctor dialogs, nothing is stored
 * in the fragment arguments, so a dialog recreated through the no-argument constructor starts from
 * an empty profile with no listener.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.recycler.AchievementsRecycler;
import in.co.caltazo.caltazo.ui.recycler.ExperiencesRecycler;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.AthleteProfileModel;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

public class AthleteEditProfessionalDialog extends AbstractEditProfessionalDialog implements ScreenAnalytics {

    public static final int DEFAULT_STYLE = STYLE_NORMAL;


    //Views
    public ExperiencesRecycler experiencesRecycler;
    public AchievementsRecycler achievementsRecycler;

    //Components
    public final AthleteProfileModel profile;
    public final OnEditCompleteListener<AthleteProfileModel> listener;


    /**
     * Constructor used on recreation. It supplies an empty profile and no listener, so submitting
     * then only dismisses the dialog.
     */
    public AthleteEditProfessionalDialog() {
        this(null, null);
    }

    public AthleteEditProfessionalDialog(@Nullable AthleteProfileModel profile,
                                         @Nullable OnEditCompleteListener<AthleteProfileModel> listener) {
        // A null profile becomes an empty model, so onViewCreated can read its lists without a
        // null check.
        this.profile = profile != null ? profile : new AthleteProfileModel();
        this.listener = listener;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DEFAULT_STYLE, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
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
        toolbar.setTitle(R.string.dialog_edit_athlete_profile_toolbar_title);
        // In this dialog the submit action lives in the toolbar, and the layout's own submit
        // button is hidden further down.
        MenuItem item = toolbar.getMenu().add(R.string.text_submit);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The lambda reads the recycler fields at click time, so assigning them later in this
        // method is enough. Returning true marks the click as handled.
        item.setOnMenuItemClickListener(__ -> {
            if (listener != null) {
                listener.onEditComplete(
                        new AthleteProfileModel(
                                experiencesRecycler.getRecyclerItems(),
                                achievementsRecycler.getRecyclerItems()
                        ));
            }
            dismiss();
            return true;
        });

        //Setup
        experiencesRecycler = view.findViewById(R.id.recyclerView_experience);
        achievementsRecycler = view.findViewById(R.id.recyclerView_achievements);
        MaterialButton addExperienceBtn = view.findViewById(R.id.button_addExperience);
        MaterialButton addAchievementBtn = view.findViewById(R.id.button_addAchievement);
        (view.findViewById(R.id.submit)).setVisibility(View.GONE);

        //Setup onClickListeners
        addExperienceBtn.setOnClickListener(__ ->
                provideExperienceDialog(experience -> experiencesRecycler.addItemTop(experience)));

        addAchievementBtn.setOnClickListener(__ ->
                provideAchievementDialog(achievement -> achievementsRecycler.addItemTop(achievement)));

        // One vertical divider decoration is shared by both lists.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        experiencesRecycler.addItemDecoration(itemDecorator);
        // Loads the profile's current entries. Submit builds its model from the recyclers'
        // contents, so additions made in the dialog are included.
        experiencesRecycler.setItems(profile.getExperienceList());
        achievementsRecycler.setItems(profile.getAchievementList());
        achievementsRecycler.addItemDecoration(itemDecorator);
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return AthleteEditProfessionalDialog.class.getSimpleName();
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "athlete_profile_update_screen";
    }
}
