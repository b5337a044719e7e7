/*
 * Shows an academy's professional profile. onViewCreated validates the arguments through the base
 * class, binds the views, shows the progress bar and fetches an AcademyProfileModel, which
 * updateUI renders. The edit dialog is opened with the model last rendered and feeds edited data
 * back into updateUI. updateUI fills the details, fee, facilities, timing, open-day and contact
 * views, and shows a not-available string wherever a value is null or empty. The fee label toggles
 * between a single monthly-fee row and the full fee breakdown.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.co.caltazo.caltazo.R;
import androidx.core.content.ContextCompat;

import in.co.caltazo.caltazo.core.app.Analytics;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.enums.Facility;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.exceptions.InsufficientDataException;
import in.co.caltazo.caltazo.ui.recycler.FacilitiesRecycler;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AcademyEditProfessionalDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.AcademyProfileModel;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;
import in.co.caltazo.caltazo.util.NumberFormatUtils;
import in.co.caltazo.caltazo.util.TextUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;
import java.util.HashSet;

public class AcademyProfessionalProfileFragment extends AbstractUserProfessionalProfileFragment<AcademyProfileModel> implements ScreenAnalytics {
    /**
     * This constant hides the base class's constant of the same name. It is used as the fee
     * whenever a fee value is null, so a missing fee is shown as formatted zero.
     */
    public static final int DEFAULT_ZERO = 0;
    public ProgressBar progressBar;
    public ConstraintLayout detailsLayout;
    public ConstraintLayout timingLayout;
    public TextView detailsLabel;
    public TextView timingsLabel;
    public TextView coachesCount;
    public TextView ageGroup;
    public ResizableDrawableTextView feeStructureLabel;
    public LinearLayout outerMonthlyFeeLayout;
    public TextView outerMonthlyFee;
    public ConstraintLayout innerFeeLayout;
    public TextView firstMonthFee;
    public TextView monthlyFee;
    public TextView groundBookingFee;
    public TextView facilitiesLabel;
    public FacilitiesRecycler facilitiesRecycler;
    public SocialTextView emailView;
    public SocialTextView phoneView;
    public SocialTextView websiteView;
    public TextView morningTimings;
    public TextView eveningTimings;

    public TextView openOn;
    /**
     * A scratch list that each updateUI call refills from the model; it is created in bindUI, so
     * bindUI must run before updateUI.
     */
    public ArrayList<AcademyProfileModel.Timings> timingsList;

    /**
     * The model last rendered, which is also what the edit dialog is seeded with; it stays null
     * until the first updateUI call.
     */
    public AcademyProfileModel profile;

    public AcademyProfessionalProfileFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_professional_academy_profile, container, false);
    }

    @Override
    public void bindUI(@NonNull View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        detailsLayout = view.findViewById(R.id.layout_details);
        timingLayout = view.findViewById(R.id.layout_timing);
        detailsLabel = view.findViewById(R.id.label_details);
        timingsLabel = view.findViewById(R.id.label_Timings);
        coachesCount = view.findViewById(R.id.text_view_number_of_coaches);
        ageGroup = view.findViewById(R.id.textView_age_group);
        feeStructureLabel = view.findViewById(R.id.label_fee_structure);
        // The listener is registered before the fee layouts are looked up. That works because the
        // lambda reads those fields only when clicked, after bindUI has finished. When the
        // breakdown is expanded, a click collapses it to the outer monthly-fee row with a right
        // chevron; otherwise it expands the breakdown with a down chevron.
        feeStructureLabel.setOnClickListener(v -> {
            if (innerFeeLayout.getVisibility() == View.VISIBLE) {
                outerMonthlyFeeLayout.setVisibility(View.VISIBLE);
                innerFeeLayout.setVisibility(View.GONE);
                feeStructureLabel.setEndDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_navigation_chevron_right_grey));
            } else {
                outerMonthlyFeeLayout.setVisibility(View.GONE);
                innerFeeLayout.setVisibility(View.VISIBLE);
                feeStructureLabel.setEndDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_down_chevron));
            }
        });
        outerMonthlyFeeLayout = view.findViewById(R.id.layout_outer_monthly_fee);
        outerMonthlyFee = view.findViewById(R.id.textView_outer_monthly_fee);
        innerFeeLayout = view.findViewById(R.id.layout_inner_fee_structure);
        firstMonthFee = view.findViewById(R.id.textView_first_month_fee);
        monthlyFee = view.findViewById(R.id.textView_monthly_fee);
        groundBookingFee = view.findViewById(R.id.textView_ground_booking_fee);
        morningTimings = view.findViewById(R.id.textView_morning_timings);
        eveningTimings = view.findViewById(R.id.textView_evening_timings);
        openOn = view.findViewById(R.id.textView_open_on);
        facilitiesLabel = view.findViewById(R.id.label_Facilites);
        facilitiesRecycler = view.findViewById(R.id.recycler_facilities);
        emailView = view.findViewById(R.id.textView_emailID);
        phoneView = view.findViewById(R.id.textView_mobile_number);
        websiteView = view.findViewById(R.id.textView_website);
        timingsList = new ArrayList<>();
    }

    @Override
    public void onEditProfessionalProfileClick() {
        // The edit action is logged under the academy category code before the dialog opens.
        Analytics.INSTANCE.userProfileEditProfessionalProfile(UserCategory.ACADEMY.getCategoryNumericCode());
        AcademyEditProfessionalDialog dialog = new AcademyEditProfessionalDialog(
                profile,
                newProfileData -> {
                    // The dialog may hand back null; in that case nothing is shown or changed.
                    if (newProfileData != null) {
                        Toast.makeText(getContext(), "Profile element updated!", Toast.LENGTH_SHORT).show();
                        updateUI(newProfileData);
                    }
                }
        );
        // The child fragment manager ties the dialog's lifecycle to this fragment.
        dialog.show(getChildFragmentManager(), "AcademyProfessionalProfileFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is logged on every resume, not only when the fragment is first created.
        logScreenViewEvent();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            // If the arguments are missing, the method returns before bindUI, so no views are
            // bound and no request is sent; the layout stays as inflated.
            super.parseIncomingFragmentArguments();
        } catch (InsufficientDataException e) {
            e.printStackTrace();
            return;
        }
        bindUI(view);
        progressBar.setVisibility(View.VISIBLE);
        fetchProfessionalProfileData(
                (isSuccess, result) -> {
                    // Only success with non-null data is rendered. Success with null data and
                    // outright failure both end the same way: the progress bar is hidden and both
                    // section labels read "Failed to load".
                    if (isSuccess && result != null) {
                        progressBar.setVisibility(View.GONE);
                        updateUI(result);
                    } else if (isSuccess) {
                        progressBar.setVisibility(View.GONE);
                        detailsLabel.setText("Failed to load");
                        timingsLabel.setText("Failed to load");
                    } else {
                        progressBar.setVisibility(View.GONE);
                        detailsLabel.setText("Failed to load");
                        timingsLabel.setText("Failed to load");
                    }
                },
                AcademyProfileModel.class
        );
    }

    @Override
    public void updateUI(AcademyProfileModel profileModel) {
        // A response can arrive after the fragment has been detached, and getString would then
        // throw, so such late results are dropped.
        if (!isAdded())
            return;
        this.profile = profileModel;
        // The details section is shown if any one of the six values is non-null and nonzero; &&
        // binds tighter than ||, so each null check pairs with its own zero test. For example, if
        // every value is null except a ground booking fee of 500, the section is visible.
        if ((this.profile.getNumCoaches() != null && this.profile.getNumCoaches() != 0) || this.profile.getMinAge() != null && this.profile.getMinAge() != 0 || this.profile.getMaxAge() != null && this.profile.getMaxAge() != 0 || this.profile.getMonthlyFee() != null && this.profile.getMonthlyFee() != 0 || this.profile.getMembershipFee() != null && this.profile.getMembershipFee() != 0 || this.profile.getGroundBookingFee() != null && this.profile.getGroundBookingFee() != 0) {
            detailsLayout.setVisibility(View.VISIBLE);
            detailsLabel.setText(R.string.user_profile_activity_professional_details_fragment_label_details);
        } else {
            detailsLayout.setVisibility(View.GONE);
            detailsLabel.setText(R.string.user_profile_activity_professional_details_fragment_lable_details_not_available);
        }
        // Unlike the visibility test above, a count of 0 is shown here as "0"; only null shows not
        // available.
        coachesCount.setText(this.profile.getNumCoaches() == null ? getString(R.string.user_profile_activity_professional_details_fragment_label_not_available) : String.valueOf(this.profile.getNumCoaches()));
        // The age range is shown only when both bounds are present, with each bound passed through
        // createBoldSpan before formatting.
        ageGroup.setText(this.profile.getMaxAge() == null || this.profile.getMinAge() == null ? getString(R.string.user_profile_activity_professional_details_fragment_label_not_available) :
                String.format(getString(R.string.user_profile_activity_professional_details_fragment_format_age), TextUtils.createBoldSpan(this.profile.getMinAge().toString()), TextUtils.createBoldSpan(this.profile.getMaxAge().toString())));
        // The monthly fee fills both the collapsed row and the expanded breakdown, so the two
        // always match.
        outerMonthlyFee.setText(NumberFormatUtils.formatIndianCurrency(this.profile.getMonthlyFee() == null ? DEFAULT_ZERO : this.profile.getMonthlyFee()));
        monthlyFee.setText(NumberFormatUtils.formatIndianCurrency(this.profile.getMonthlyFee() == null ? DEFAULT_ZERO : this.profile.getMonthlyFee()));
        firstMonthFee.setText(NumberFormatUtils.formatIndianCurrency(this.profile.getMembershipFee() == null ? DEFAULT_ZERO : this.profile.getMembershipFee()));
        groundBookingFee.setText(NumberFormatUtils.formatIndianCurrency(this.profile.getGroundBookingFee() == null ? DEFAULT_ZERO : this.profile.getGroundBookingFee()));
        // The facility count is the size of the raw code list, or 0 when the list is null.
        facilitiesLabel.setText(String.format(CaltaZo.getLocale(), getString(R.string.user_profile_activity_professional_details_fragment_format_facilities_available), this.profile.getFacilitiesList() == null ? 0 : this.profile.getFacilitiesList().size()));
        if (this.profile.getFacilitiesList() != null && this.profile.getFacilitiesList().size() > 0) {
            facilitiesRecycler.setVisibility(View.VISIBLE);
            facilitiesRecycler.setItems(Facility.Companion.fromCodes(this.profile.getFacilitiesList()));
        } else {
            facilitiesRecycler.setVisibility(View.GONE);
        }
        // Clearing first stops timings from a previous render, for example before an edit, from
        // piling up.
        timingsList.clear();
        // The timing section is shown if there is at least one timing entry or at least one open
        // day.
        if ((this.profile.getTimingsList() != null && this.profile.getTimingsList().size() > 0) || (this.profile.getDaysOpen() != null && this.profile.getDaysOpen().size() > 0)) {
            timingLayout.setVisibility(View.VISIBLE);
            timingsLabel.setText(R.string.user_profile_activity_professional_details_fragment_label_timings);
        } else {
            timingLayout.setVisibility(View.GONE);
            timingsLabel.setText(R.string.user_profile_activity_professional_details_fragment_label_timings_not_available);
        }
        if (this.profile.getTimingsList() != null && this.profile.getTimingsList().size() > 0)
            timingsList.addAll(this.profile.getTimingsList());
        // Both slots are reset before the loop, so a slot with no matching entry shows not
        // available.
        morningTimings.setText(R.string.user_profile_activity_professional_details_fragment_label_not_available);
        eveningTimings.setText(R.string.user_profile_activity_professional_details_fragment_label_not_available);
        int type;
        // Entries are applied in list order and later ones overwrite earlier ones. Type 0 sets
        // both slots to all day, 1 sets morning, and 2 sets evening. A null type becomes 3 and,
        // like any other value, resets both slots. For example, [type 1 from 6 to 9, then a null
        // type] ends with both slots not available.
        for (AcademyProfileModel.Timings timing : timingsList) {
            type = timing.getType() == null ? 3 : timing.getType();
            switch (type) {
                case 0:
                    morningTimings.setText(R.string.user_profile_activity_professional_details_fragment_label_all_day);
                    eveningTimings.setText(R.string.user_profile_activity_professional_details_fragment_label_all_day);
                    break;
                case 1:
                    // The slot falls back to not available only when both the open and close
                    // values are blank; if either one is present, both are passed to the format
                    // string as they are.
                    if ((timing.getOpenAt() == null || timing.getOpenAt().isEmpty()) && (timing.getCloseAt() == null || timing.getCloseAt().isEmpty()))
                        morningTimings.setText(R.string.user_profile_activity_professional_details_fragment_label_not_available);
                    else
                        morningTimings.setText(String.format(getString(R.string.user_profile_activity_professional_details_fragment_format_timing), timing.getOpenAt(), timing.getCloseAt()));
                    break;
                case 2:
                    if ((timing.getOpenAt() == null || timing.getOpenAt().isEmpty()) && (timing.getCloseAt() == null || timing.getCloseAt().isEmpty()))
                        eveningTimings.setText(R.string.user_profile_activity_professional_details_fragment_label_not_available);
                    else
                        eveningTimings.setText(String.format(getString(R.string.user_profile_activity_professional_details_fragment_format_timing), timing.getOpenAt(), timing.getCloseAt()));
                    break;
                default:
                    morningTimings.setText(R.string.user_profile_activity_professional_details_fragment_label_not_available);
                    eveningTimings.setText(R.string.user_profile_activity_professional_details_fragment_label_not_available);
                    break;
            }
        }
        // A null day list shows not available, while an empty list falls through and sets the text
        // to an empty string.
        if (this.profile.getDaysOpen() != null) {
            // Remove duplicates
            ArrayList<Integer> daysOpenList = new ArrayList<>(new HashSet<>(this.profile.getDaysOpen()));
            String openString = "";
            // The label lets case 0 leave the for loop; a plain break would only leave the switch.
            daysLoop:
            for (Integer i : daysOpenList) {
                switch (i) {
                    case 0:
                        // Always open: stop collecting individual days
                        openString = getString(R.string.user_profile_activity_professional_details_fragment_label_always);
                        break daysLoop;
                    case 1:
                        // Each day's format string receives the text built so far as its argument,
                        // so the result nests: codes 1 then 3 give the Wednesday format applied to
                        // the Monday format applied to "". Codes outside 0 to 7 match no case and
                        // leave the text unchanged.
                        openString = String.format(getString(R.string.user_profile_activity_professional_details_fragment_format_days_monday), openString);
                        break;
                    case 2:
                        openString = String.format(getString(R.string.user_profile_activity_professional_details_fragment_format_days_tuesday), openString);
                        break;
                    case 3:
                        openString = String.format(getString(R.string.user_profile_activity_professional_details_fragment_format_days_wednesday), openString);
                        break;
                    case 4:
                        openString = String.format(getString(R.string.user_profile_activity_professional_details_fragment_format_days_thursday), openString);
                        break;
                    case 5:
                        openString = String.format(getString(R.string.user_profile_activity_professional_details_fragment_format_days_friday), openString);
                        break;
                    case 6:
                        openString = String.format(getString(R.string.user_profile_activity_professional_details_fragment_format_days_saturday), openString);
                        break;
                    case 7:
                        openString = String.format(getString(R.string.user_profile_activity_professional_details_fragment_format_days_sunday), openString);
                        break;
                }
            }
            openOn.setText(openString);
        } else {
            openOn.setText(R.string.user_profile_activity_professional_details_fragment_label_not_available);
        }
        // Each contact field shows not available when it is null or empty, and otherwise shows the
        // raw value.
        websiteView.setText(this.profile.getWebsiteLink() == null || this.profile.getWebsiteLink().isEmpty() ? getString(R.string.user_profile_activity_professional_details_fragment_label_not_available) : this.profile.getWebsiteLink());
        emailView.setText(this.profile.getContactEmail() == null || this.profile.getContactEmail().isEmpty() ? getString(R.string.user_profile_activity_professional_details_fragment_label_not_available) : this.profile.getContactEmail());
        phoneView.setText(this.profile.getContactPhone() == null || this.profile.getContactPhone().isEmpty() ? getString(R.string.user_profile_activity_professional_details_fragment_label_not_available) : this.profile.getContactPhone());
    }

    @Override
    public String getScreenClass() {
        // This screen class and the screen name below are the identifiers passed to screen-view
        // analytics.
        return "AcademyProfessionalProfileFragment";
    }

    @Override
    public String getScreenName() {
        return "academy_professional_profile_screen";
    }

}
