/*
 * Shows an association's professional profile using the same load flow as the other profile
 * fragments. After the base class validates the arguments, the views are bound and an
 * AssociationProfileModel is fetched. updateUI fills in the coach count, the facilities list and
 * the contact fields; the edit dialog feeds its data back into updateUI. A failed or empty load
 * only hides the progress bar, so the views keep their layout defaults.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.Analytics;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.enums.Facility;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.exceptions.InsufficientDataException;
import in.co.caltazo.caltazo.ui.recycler.FacilitiesRecycler;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AssociationEditProfessionalDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.AssociationProfileModel;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

public class AssociationProfessionalProfileFragment extends AbstractUserProfessionalProfileFragment<AssociationProfileModel> implements ScreenAnalytics {
    public static final int DEFAULT_ZERO = 0;
    public ProgressBar progressBar;
    public TextView coachesCount;
    public TextView facilitiesLabel;
    /**
     * This is the list handed to the recycler; each update clears and refills it. It is created in
     * bindUI, so updateUI needs bindUI to have run first.
     */
    public ArrayList<Facility> facilitiesList;
    public FacilitiesRecycler facilitiesRecycler;
    public SocialTextView emailView;
    public SocialTextView websiteView;
    public SocialTextView phoneView;
    public AssociationProfileModel profile;

    public AssociationProfessionalProfileFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_professional_association_profile, container, false);
    }

    @Override
    public void bindUI(@NonNull View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        coachesCount = view.findViewById(R.id.text_view_number_of_coaches);
        facilitiesLabel = view.findViewById(R.id.label_Facilites);
        facilitiesList = new ArrayList<>();
        facilitiesRecycler = view.findViewById(R.id.recycler_facilities);
        emailView = view.findViewById(R.id.textView_emailID);
        websiteView = view.findViewById(R.id.textView_website);
        phoneView = view.findViewById(R.id.textView_mobile_number);
    }

    @Override
    public void onEditProfessionalProfileClick() {
        // The edit action is logged under the association category code before the dialog opens.
        Analytics.INSTANCE.userProfileEditProfessionalProfile(UserCategory.ASSOCIATION.getCategoryNumericCode());
        AssociationEditProfessionalDialog dialog = new AssociationEditProfessionalDialog(
                profile,
                newProfileData -> {
                    // Each time the dialog reports back, a toast is shown and the screen is
                    // re-rendered with the data it passed, with no null check.
                    Toast.makeText(getContext(), "Profile element updated!", Toast.LENGTH_SHORT).show();
                    updateUI(newProfileData);
                }
        );
        dialog.show(getChildFragmentManager(), "AssociationProfessionalProfileFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            // If the arguments are missing, the method returns before bindUI and the fetch,
            // leaving the inflated layout untouched.
            parseIncomingFragmentArguments();
        } catch (InsufficientDataException e) {
            e.printStackTrace();
            return;
        }
        bindUI(view);
        progressBar.setVisibility(View.VISIBLE);
        fetchProfessionalProfileData(
                (isSuccess, result) -> {
                    // Only success with non-null data is rendered; in every other case the
                    // progress bar is just hidden and no failure text is set.
                    if (isSuccess && result != null) {
                        progressBar.setVisibility(View.GONE);
                        updateUI(result);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                },
                AssociationProfileModel.class
        );
    }

    @Override
    public void updateUI(AssociationProfileModel profileModel) {
        // Results that arrive after the fragment is detached are dropped, because getString would
        // throw.
        if (!isAdded()) return;
        this.profile = profileModel;
        // Unlike the academy screen, a count of zero is treated like null here and shows not
        // available.
        coachesCount.setText(this.profile.getNumCoaches() == null || this.profile.getNumCoaches() == 0 ? getString(R.string.user_profile_activity_professional_details_fragment_label_not_available) : String.valueOf(this.profile.getNumCoaches()));
        if (this.profile.getFacilitiesList() != null && this.profile.getFacilitiesList().size() > 0) {
            // The list is cleared in both branches, so facilities from an earlier profile never
            // linger after an edit.
            facilitiesList.clear();
            facilitiesRecycler.setVisibility(View.VISIBLE);
            facilitiesList.addAll(Facility.Companion.fromCodes(this.profile.getFacilitiesList()));
        } else {
            facilitiesList.clear();
            facilitiesRecycler.setVisibility(View.GONE);
        }
        // setItems is called even with an empty list, and the label count below is read back from
        // the recycler, so the number shown always matches what the recycler holds.
        facilitiesRecycler.setItems(facilitiesList);
        facilitiesLabel.setText(String.format(CaltaZo.getLocale(), getString(R.string.user_profile_activity_professional_details_fragment_format_facilities_available), facilitiesRecycler.getListSize()));
        // Each contact field shows not available when it is null or empty, and otherwise shows the
        // raw value.
        emailView.setText(this.profile.getContactEmail() == null || this.profile.getContactEmail().isEmpty() ? getString(R.string.user_profile_activity_professional_details_fragment_label_not_available) : this.profile.getContactEmail());
        websiteView.setText(this.profile.getWebsiteLink() == null || this.profile.getWebsiteLink().isEmpty() ? getString(R.string.user_profile_activity_professional_details_fragment_label_not_available) : this.profile.getWebsiteLink());
        phoneView.setText(this.profile.getContactPhone() == null || this.profile.getContactPhone().isEmpty() ? getString(R.string.user_profile_activity_professional_details_fragment_label_not_available) : this.profile.getContactPhone());
    }

    @Override
    @NonNull
    public String getScreenClass() {
        // This screen class and the screen name below are the identifiers passed to screen-view
        // analytics.
        return "AssociationProfessionalProfileFragment";
    }

    @Override
    @NonNull
    public String getScreenName() {
        return "association_professional_profile_screen";
    }

}
