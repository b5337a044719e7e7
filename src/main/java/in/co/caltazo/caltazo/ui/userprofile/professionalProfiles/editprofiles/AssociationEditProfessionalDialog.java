/*
 * Runs a full-screen dialog that edits an association's professional profile: the number of
 * coaches, a facility list chosen through Facility.FacilitySelectDialog, and a contact email,
 * phone and website. The two-argument constructor serialises the profile to JSON in the fragment
 * arguments. When the dialog is recreated through the no-argument constructor, onCreate rebuilds
 * the profile from those arguments, and the listener sends the result to the parent
 * AssociationProfessionalProfileFragment. On submit a new AssociationProfileModel is built from
 * the inputs and passed to the listener, leaving the original profile object untouched, and the
 * dialog then closes.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.enums.Facility;
import in.co.caltazo.caltazo.ui.recycler.FacilitiesRecycler;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.AssociationProfessionalProfileFragment;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.AssociationProfileModel;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

public class AssociationEditProfessionalDialog extends DialogFragment implements ScreenAnalytics {

    public static final int DEFAULT_STYLE = STYLE_NORMAL;


    //Views
    public TextInputEditText coachesInput, emailInput, phoneInput, websiteInput;
    public TextView facilitiesLabel;
    public FacilitiesRecycler facilitiesRecycler;

    //Components
    public final OnEditCompleteListener<AssociationProfileModel> listener;
    /**
     * Not final, because it is null after the no-argument constructor until onCreate restores it
     * from the arguments.
     */
    public AssociationProfileModel profile;


    /**
     * Used when the dialog is recreated: onCreate reads the profile back from the arguments, and the
     * edited profile goes to the profile fragment that shows the dialog.
     */
    public AssociationEditProfessionalDialog() {
        super();
        // The parent fragment is looked up only when an edit completes, once the dialog is
        // attached. The cast requires that the dialog was shown by an
        // AssociationProfessionalProfileFragment acting as its parent.
        this.listener = newProfileData ->
                ((AssociationProfessionalProfileFragment) getParentFragment()).updateUI(newProfileData);
    }

    public AssociationEditProfessionalDialog(@Nullable AssociationProfileModel profile,
                                             @Nullable OnEditCompleteListener<AssociationProfileModel> listener) {
        // A null profile becomes an empty model, and that empty model is what gets serialised into
        // the arguments.
        this.profile = profile != null ? profile : new AssociationProfileModel();
        this.listener = listener;
        Bundle arguments = new Bundle();
        // The key "profile" must match the one onCreate reads back.
        arguments.putString("profile", new Gson().toJson(this.profile));
        setArguments(arguments);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated dialog reaches this branch, since the two-argument constructor always
        // sets profile. requireArguments throws if no arguments were ever set.
        if (profile == null) {
            profile = new Gson().fromJson(requireArguments().getString("profile"), AssociationProfileModel.class);
        }
        setStyle(DEFAULT_STYLE, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_edit_association_professional_profile, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the highlighted-product dialog, the screen view is logged on each resume rather
        // than on start.
        logScreenViewEvent();
    }

    @Override
    public void onStart() {
        super.onStart();

        //noinspection ConstantConditions
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Both dimensions fill the screen, so the dialog covers the whole window.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Setup ToolBar
        MaterialToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.association_edit_professional_dialog_toolbar_title);
        toolbar.setNavigationOnClickListener(__ -> dismiss());

        //Locate Views
        coachesInput = view.findViewById(R.id.edit_text_no_of_coaches);
        facilitiesLabel = view.findViewById(R.id.textView_labelFacilities);
        facilitiesRecycler = view.findViewById(R.id.recycler_available_facilities);
        MaterialButton addFacilitiesBtn = view.findViewById(R.id.button_addFacilities);
        emailInput = view.findViewById(R.id.edit_text_email);
        phoneInput = view.findViewById(R.id.edit_text_mobile_number);
        websiteInput = view.findViewById(R.id.edit_text_websiteLink);
        MaterialButton submitButton = view.findViewById(R.id.submit);

        //Setup onClickListeners
        addFacilitiesBtn.setOnClickListener(__ -> new Facility.FacilitySelectDialog()
                .setScopeAndShow(getViewLifecycleOwner(), getChildFragmentManager(), facilities -> {
                    // The recycler receives the facilities chosen in the picker. The label is then
                    // reformatted with the list's new size, using the app locale for the number.
                    facilitiesRecycler.setItems(facilities);
                    facilitiesLabel.setText(String.format(CaltaZo.getLocale(),
                            getString(R.string.dialog_edit_academy_professional_profile_label_facilities_available_list_size),
                            facilitiesRecycler.getListSize()));
                }));

        submitButton.setOnClickListener(__ -> {
            // Facilities are converted back to codes with Facility.Companion.toCodes. A blank
            // coaches field becomes null; other text is trimmed and parsed, so " 12 " gives 12.
            // Email, phone and website are passed untrimmed, so an empty field yields an empty
            // string, not null.
            if (listener != null) listener.onEditComplete(
                    new AssociationProfileModel(
                            Facility.Companion.toCodes(facilitiesRecycler.getRecyclerItems()),
                            coachesInput.getText().toString().trim().isEmpty() ? null
                                    : Integer.valueOf(coachesInput.getText().toString().trim()),
                            emailInput.getText().toString(),
                            phoneInput.getText().toString(),
                            websiteInput.getText().toString()
                    )
            );
            // Dismisses whether or not a listener was supplied.
            dismiss();
        });

        //Apply values from profile
        coachesInput.setText(profile.getNumCoaches() == null ? "" : String.valueOf(profile.getNumCoaches()));
        if (profile.getFacilitiesList() != null) {
            facilitiesRecycler.setItems(Facility.Companion.fromCodes(profile.getFacilitiesList()));
            facilitiesLabel.setText(String.format(CaltaZo.getLocale(),
                    getString(R.string.dialog_edit_academy_professional_profile_label_facilities_available_list_size),
                    facilitiesRecycler.getListSize()));
        }
        emailInput.setText(profile.getContactEmail() == null ? "" : profile.getContactEmail());
        phoneInput.setText(profile.getContactPhone() == null ? "" : profile.getContactPhone());
        websiteInput.setText(profile.getWebsiteLink() == null ? "" : profile.getWebsiteLink());
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return AssociationEditProfessionalDialog.class.getSimpleName();
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "association_profile_update_screen";
    }
}
