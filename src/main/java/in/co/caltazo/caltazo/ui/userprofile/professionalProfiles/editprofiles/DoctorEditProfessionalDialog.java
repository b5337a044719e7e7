/*
 * Runs a full-screen dialog for editing a doctor's professional profile: a list of experiences
 * plus a contact email, phone and website. The two-argument constructor stores the profile as JSON
 * in the fragment arguments. On recreation, the no-argument constructor installs a listener that
 * forwards edits through DoctorUpdateCallback to the parent DoctorProfessionalProfileFragment, and
 * onCreate restores the profile. onViewCreated wires the experience list, its add button and the
 * text inputs, then fills them from the profile. Submit sends a fresh DoctorProfileModel built
 * from the current inputs and closes the dialog.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.recycler.ExperiencesRecycler;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.DoctorProfessionalProfileFragment;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.DoctorProfileModel;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import unnamed.DoctorUpdateCallback;

public class DoctorEditProfessionalDialog extends AbstractEditProfessionalDialog implements ScreenAnalytics {

    public static final int DEFAULT_STYLE = STYLE_NORMAL;

    //Views
    public TextInputEditText emailInput, phoneInput, websiteInput;
    public ExperiencesRecycler experiencesRecycler;

    //Components
    public final OnEditCompleteListener<DoctorProfileModel> listener;
    /**
     * Null after the no-argument constructor until onCreate decodes it from the "profile"
     * argument.
     */
    public DoctorProfileModel profile;


    /**
     * Used when the dialog is recreated: onCreate reads the profile back from the arguments, and the
     * edited profile goes to the profile fragment that shows the dialog.
     */
    public DoctorEditProfessionalDialog() {
        super();
        // A new DoctorUpdateCallback is created per completed edit around the parent fragment
        // found at that time. The cast requires the parent to be a
        // DoctorProfessionalProfileFragment.
        this.listener = newProfileData ->
                new DoctorUpdateCallback((DoctorProfessionalProfileFragment) getParentFragment()).onEditComplete(newProfileData);
    }

    public DoctorEditProfessionalDialog(@Nullable DoctorProfileModel profile,
                                        @Nullable OnEditCompleteListener<DoctorProfileModel> listener) {
        // A null profile becomes an empty model before serialisation, so onCreate always finds
        // JSON to decode.
        this.profile = profile != null ? profile : new DoctorProfileModel();
        this.listener = listener;
        Bundle arguments = new Bundle();
        // The key "profile" must match the one onCreate reads back.
        arguments.putString("profile", new Gson().toJson(this.profile));
        setArguments(arguments);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reached only when the dialog was recreated through the no-argument constructor.
        // requireArguments throws if no arguments were set.
        if (profile == null) {
            profile = new Gson().fromJson(requireArguments().getString("profile"), DoctorProfileModel.class);
        }
        setStyle(DEFAULT_STYLE, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_edit_doctor_professional_profile, container, false);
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup ToolBar
        MaterialToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(__ -> dismiss());
        toolbar.setTitle("Professional Profile Update");

        //Setup RecyclerView
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        experiencesRecycler = view.findViewById(R.id.recyclerView_experience);
        experiencesRecycler.addItemDecoration(itemDecorator);

        //Setup Buttons
        MaterialButton addExperienceBtn = view.findViewById(R.id.button_addExperience);
        // Each experience returned by the inherited dialog is inserted at the top of the list.
        addExperienceBtn.setOnClickListener(__ ->
                provideExperienceDialog(experience -> experiencesRecycler.addItemTop(experience)));

        //Setup Text Inputs
        emailInput = view.findViewById(R.id.edit_text_email);
        phoneInput = view.findViewById(R.id.edit_text_mobile_number);
        websiteInput = view.findViewById(R.id.edit_text_websiteLink);

        //Setup Submit Button
        MaterialButton submitButton = view.findViewById(R.id.submit);
        submitButton.setOnClickListener(__ -> {
            if (listener != null) {
                // The text fields are passed untrimmed, so an empty field yields an empty string,
                // never null. The experience list comes from the recycler's current items.
                listener.onEditComplete(
                        new DoctorProfileModel(
                                experiencesRecycler.getRecyclerItems(),
                                emailInput.getText().toString(),
                                phoneInput.getText().toString(),
                                websiteInput.getText().toString()
                        )
                );
            }
            // Dismisses whether or not a listener was supplied.
            dismiss();
        });

        //Apply Profile Data
        experiencesRecycler.setItems(profile.getDoctorExperienceList() == null ? new ArrayList<>() : profile.getDoctorExperienceList());
        emailInput.setText(profile.getContactEmail() == null ? "" : profile.getContactEmail());
        phoneInput.setText(profile.getContactPhone() == null ? "" : profile.getContactPhone());
        websiteInput.setText(profile.getWebsiteLink() == null ? "" : profile.getWebsiteLink());
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return DoctorEditProfessionalDialog.class.getSimpleName();
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "doctors_profile_update_screen";
    }
}
