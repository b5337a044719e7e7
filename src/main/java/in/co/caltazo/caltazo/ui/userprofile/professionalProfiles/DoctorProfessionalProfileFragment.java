/*
 * Shows a doctor's professional profile: a list of experience entries plus website, email and
 * phone text. onViewCreated parses the fragment arguments, binds the views, shows the progress bar
 * and hands a DoctorDataCallback and the DoctorProfileModel class to the inherited
 * fetchProfessionalProfileData. updateUI refills the list that backs the adapter, sets the
 * experience title and fills the three contact fields, falling back to a not-available string for
 * any null or empty value. The edit action opens DoctorEditProfessionalDialog with the model last
 * stored, and each resume logs a screen-view event.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.Analytics;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.exceptions.InsufficientDataException;
import in.co.caltazo.caltazo.ui.recycler.AchievementsAndExperienceAdapter;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.DoctorEditProfessionalDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.DoctorProfileModel;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.ExperienceModel;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import unnamed.DoctorDataCallback;
import unnamed.DoctorUpdateCallback;
import unnamed.ScreenAnalyticsLogger;

public class DoctorProfessionalProfileFragment extends AbstractUserProfessionalProfileFragment<DoctorProfileModel>
        implements ScreenAnalytics {

    /**
     * Serves as the emptiness threshold in updateUI, where a list counts as filled only when its
     * size is greater than this.
     */
    public static final int DEFAULT_ZERO4 = 0;

    public ProgressBar progressBar;

    public SocialTextView mobileNumberView;
    public SocialTextView emailView;
    public SocialTextView websiteView;

    /**
     * This same instance is given to the adapter in bindUI, so updateUI changes it in place and
     * then notifies the adapter. Assigning a new list would cut it off from the adapter.
     */
    public ArrayList experienceList;
    public RecyclerView experienceRecycler;
    public TextView experienceLabel;

    public AchievementsAndExperienceAdapter<ExperienceModel> experienceAdapter;

    public DoctorProfileModel profileModel;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_professional_doctor_profile,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // When the arguments are insufficient, the method returns before any view is bound or data
        // is fetched.
        try {
            parseIncomingFragmentArguments();
        } catch (InsufficientDataException exception) {
            exception.printStackTrace();
            return;
        }

        bindUI(view);
        progressBar.setVisibility(View.VISIBLE);
        fetchProfessionalProfileData(new DoctorDataCallback(this, 0), DoctorProfileModel.class);
    }

    @Override
    public void bindUI(@NonNull View view) {
        progressBar = view.findViewById(R.id.progress_bar);

        experienceLabel = view.findViewById(R.id.label_experience);
        experienceList = new ArrayList<>();
        experienceRecycler = view.findViewById(R.id.recycler_view_experiences);
        // The adapter reads straight from experienceList, which is why updateUI only clears and
        // refills that list.
        experienceAdapter = new AchievementsAndExperienceAdapter<>(experienceList, ExperienceModel.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        experienceRecycler.setLayoutManager(linearLayoutManager);
        experienceRecycler.setAdapter(experienceAdapter);
        // Adds a vertical divider between rows.
        experienceRecycler.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));

        mobileNumberView = view.findViewById(R.id.textView_mobile_number);
        emailView = view.findViewById(R.id.textView_emailID);
        websiteView = view.findViewById(R.id.textView_website);
    }

    @Override
    public void onEditProfessionalProfileClick() {
        // Logs the edit action with the PHYSIOTHERAPIST category code before opening the dialog
        // with the model last stored.
        Analytics.INSTANCE.userProfileEditProfessionalProfile(UserCategory.PHYSIOTHERAPIST.getCategoryNumericCode());
        new DoctorEditProfessionalDialog(profileModel, new DoctorUpdateCallback(this)).show(getChildFragmentManager(),
                DoctorProfessionalProfileFragment.class.getSimpleName());
    }

    @Override
    public void updateUI(DoctorProfileModel profileModel) {
        // getString below needs an attached fragment, so an update that arrives after detach is
        // ignored.
        if (!isAdded()) return;
        this.profileModel = profileModel;
        experienceList.clear();

        // When the list is empty, the adapter is not notified after the clear. Hiding the recycler
        // keeps the previous rows out of sight.
        if(profileModel.getDoctorExperienceList()!=null && profileModel.getDoctorExperienceList().size() > DEFAULT_ZERO4) {
            experienceList.addAll(profileModel.getDoctorExperienceList());
            experienceRecycler.setVisibility(View.VISIBLE);
        }
        else {
            experienceLabel.setText(R.string.user_profile_activity_professional_details_fragment_label_experience_not_available);
            experienceRecycler.setVisibility(View.GONE);
        }

        // Fills the experience format string with the entry count; for example, two entries put 2
        // into that format. The adapter is then told to redraw from the refilled list.
        if (experienceList.size() > DEFAULT_ZERO4) {
            experienceLabel.setText(String.format(CaltaZo.getLocale(), getString(
                    R.string.user_profile_activity_professional_details_fragment_format_experience),
                    experienceList.size()));
            experienceAdapter.notifyDataSetChanged();
        }
        //SET Website link
        websiteView.setText(
                profileModel.getWebsiteLink() != null && !profileModel.getWebsiteLink().isEmpty() ?
                        profileModel.getWebsiteLink() :
                        getString(R.string.user_profile_activity_professional_details_fragment_label_not_available));

        // SET Email
        emailView.setText( profileModel.getContactEmail() != null &&
                !profileModel.getContactEmail().isEmpty() ?
                profileModel.getContactEmail() :
                getString(R.string.user_profile_activity_professional_details_fragment_label_not_available));

        // SET Phone Number
        mobileNumberView.setText( profileModel.getContactPhone() != null &&
                !profileModel.getContactPhone().isEmpty() ?
                profileModel.getContactPhone() :
                getString(R.string.user_profile_activity_professional_details_fragment_label_not_available));
    }

    @Override
    @NonNull
    public String getScreenName() {
        return "doctor_professional_profile_screen";
    }

    @Override
    @NonNull
    public String getScreenClass() {
        return DoctorProfessionalProfileFragment.class.getSimpleName();
    }

    @Override
    public final void logScreenViewEvent() {
        // Passes this fragment to ScreenAnalyticsLogger, which records it using getScreenName and
        // getScreenClass.
        ScreenAnalyticsLogger.logScreenViewEvent(this);
    }

    @Override
    public void onResume() {
        // Logs a screen view on every resume, not only the first.
        super.onResume();
        logScreenViewEvent();
    }
}
