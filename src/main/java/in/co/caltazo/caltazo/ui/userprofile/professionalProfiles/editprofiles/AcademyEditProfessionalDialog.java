/*
 * Full-screen dialog fragment for editing an academy's professional profile: it copies an
 * AcademyProfileModel into text fields, day and timing checkboxes and a facilities list so the
 * user can change them. The model comes either from the two-argument constructor, which also
 * stores it as JSON in the fragment arguments, or from those arguments in onCreate after the
 * system recreates the fragment through the no-argument constructor. onViewCreated binds every
 * view and registers this class as the checked-change and click listener. It then fills the views
 * from the model, keeping daysOpen as the working set of open days that the day checkboxes track.
 * End icons, the toolbar navigation and the submit button are wired to listener objects
 * constructed with this dialog.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.enums.Facility;
import in.co.caltazo.caltazo.ui.picker.facilities.FacilitiesPicker;
import in.co.caltazo.caltazo.ui.picker.time.TimePicker;
import in.co.caltazo.caltazo.ui.recycler.FacilitiesRecycler;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.AcademyProfessionalProfileFragment;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.AcademyProfileModel;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.TreeSet;

import unnamed.BillingActionListener;
import unnamed.CouponIconClickListener;
import unnamed.FacilitiesSelectionListener;
import unnamed.FaqClickListener;
import unnamed.PickerCancelClickListener;
import unnamed.SubmitClickListener;
import unnamed.TimeSetListener;
import unnamed.ToolbarNavigationClickListener;

public class AcademyEditProfessionalDialog extends DialogFragment implements View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, ScreenAnalytics {

  public static final int DEFAULT_STYLE = STYLE_NORMAL;
  /**
   * Model being edited, set by the two-argument constructor or restored from the arguments in
   * onCreate; onViewCreated reads every getter from it, so it must be set before the view is
   * built.
   */
  public AcademyProfileModel profileModel;
  /**
   * May be null when the two-argument constructor is given null; after recreation it is the lambda
   * set in the no-argument constructor.
   */
  public final OnEditCompleteListener<AcademyProfileModel> completeListener;
  /**
   * Day codes currently ticked; a TreeSet keeps them sorted and free of duplicates, so adding a
   * day that is already there changes nothing. It is created in onViewCreated.
   */
  public TreeSet daysOpen;
  public TextInputEditText numCoachesField;
  public TextInputEditText minAgeField;
  public TextInputEditText maxAgeField;
  public TextInputEditText membershipFeeField;
  public TextInputEditText monthlyFeeField;
  public TextInputEditText groundBookingFeeField;
  public MaterialCheckBox morningCheckBox;
  public MaterialCheckBox eveningCheckBox;
  public MaterialCheckBox allDayCheckBox;
  public LinearLayout morningLayout;
  public LinearLayout eveningLayout;
  public TextInputEditText morningFromField;
  public TextInputEditText morningToField;
  public TextInputEditText eveningFromField;
  public TextInputEditText eveningToField;
  public MaterialCheckBox mondayCheckBox;
  public MaterialCheckBox tuesdayCheckBox;
  public MaterialCheckBox wednesdayCheckBox;
  public MaterialCheckBox thursdayCheckBox;
  public MaterialCheckBox fridayCheckBox;
  public MaterialCheckBox saturdayCheckBox;
  public MaterialCheckBox sundayCheckBox;
  public TextView facilitiesLabel;
  public FacilitiesRecycler facilitiesRecycler;
  public TextInputEditText emailField;
  public TextInputEditText mobileField;
  public TextInputEditText websiteField;

  /**
   * Used when the dialog is recreated: onCreate reads the model back from the arguments, and the
   * edited profile goes to the profile fragment that shows the dialog.
   */
  public AcademyEditProfessionalDialog() {
    super();
    // getParentFragment is resolved when the callback fires, not here, so the dialog must be shown
    // as a child of an AcademyProfessionalProfileFragment; any other parent makes the cast throw
    // ClassCastException, and no parent makes updateUI throw NullPointerException.
    this.completeListener = newProfileData ->
        ((AcademyProfessionalProfileFragment) getParentFragment()).updateUI(newProfileData);
  }

  public AcademyEditProfessionalDialog(
      @Nullable AcademyProfileModel profileModel,
      @Nullable OnEditCompleteListener<AcademyProfileModel> completeListener) {
    super();
    // A null model becomes an empty one, so the JSON written below and every getter call in
    // onViewCreated have an object to work on.
    this.profileModel = profileModel == null ? new AcademyProfileModel() : profileModel;
    this.completeListener = completeListener;
    Bundle arguments = new Bundle();
    // The key "profileModel" must match the one read in onCreate; Gson turns the model into a
    // string so it fits in the Bundle and outlives this instance.
    arguments.putString("profileModel", new Gson().toJson(this.profileModel));
    setArguments(arguments);
  }

  /**
   * Opens a time picker preset to the current time, in 24-hour form without seconds, and gives the
   * TimeSetListener the field the chosen time belongs to.
   */
  public final void pickTime(final TextInputEditText target) {
    TimePicker.show(getContext(),
        DateTimeUtils.DateFormat.TIME_ONLY_24_HR_NO_SECONDS,
        System.currentTimeMillis(),
        new TimeSetListener(target));
  }

  /**
   * Keeps daysOpen in step with one day checkbox: ticking adds the code and unticking removes it,
   * and both do nothing if the set already agrees. daysOpen must already exist, which
   * onViewCreated ensures before any checkbox is set.
   */
  public final void setDayOpen(int day, boolean dayOpen) {
    if (dayOpen) {
      daysOpen.add(day);
    }
    else {
      daysOpen.remove(day);
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton view, boolean isChecked) {
    // Day codes: 1 = Monday ... 7 = Sunday
    switch (view.getId()) {

      // Morning and evening boxes only show or hide their from/to rows; the all-day box has no
      // listener attached, so it never reaches this switch.
      case R.id.check_box_morning_timing:
        morningLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        break;
      case R.id.check_box_evening_timing:
        eveningLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        break;

      case R.id.check_box_monday:
        setDayOpen(1, isChecked);
        break;
      case R.id.check_box_tuesday:
        setDayOpen(2, isChecked);
        break;
      case R.id.check_box_wednesday:
        setDayOpen(3, isChecked);
        break;
      case R.id.check_box_thursday:
        setDayOpen(4, isChecked);
        break;
      case R.id.check_box_friday:
        setDayOpen(5, isChecked);
        break;
      case R.id.check_box_saturday:
        setDayOpen(6, isChecked);
        break;
      case R.id.check_box_sunday:
        setDayOpen(7, isChecked);
        break;

    }
  }

  @Override
  public void onClick(View view) {
    // Opens the multi-select facility picker with the facilities already listed as its starting
    // selection; the child fragment manager ties the picker to this dialog.
    if (view.getId() == R.id.button_addFacilities) {
      FacilitiesPicker.displayMultiplePicker(getChildFragmentManager(),
          facilitiesRecycler.getStringList(),
          new FacilitiesSelectionListener(this));
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (profileModel == null) {
      // Runs only when profileModel is still null, as after recreation through the no-argument
      // constructor; requireArguments throws IllegalStateException if no arguments were ever set.
      profileModel = new Gson().fromJson(requireArguments().getString("profileModel"), AcademyProfileModel.class);
    }
    // setStyle takes effect only if called before the dialog is created, which is why it sits in
    // onCreate rather than in onStart.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    // Inflates the form layout whose views onViewCreated then looks up by id.
    return inflater.inflate(R.layout.dialog_edit_academy_professional_profile, container);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Logs a screen view each time the dialog returns to the foreground, not only when it is first
    // shown.
    logScreenViewEvent();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();

    // getDialog or its window can be null, for example when the fragment is not shown as a dialog,
    // so sizing is skipped then; MATCH_PARENT in both directions stretches the window over the
    // whole screen.
    if (dialog != null && dialog.getWindow() != null) {
      int width = ViewGroup.LayoutParams.MATCH_PARENT;
      int height = ViewGroup.LayoutParams.MATCH_PARENT;

      dialog.getWindow().setLayout(width, height);
      dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    MaterialToolbar toolbar = view.findViewById(R.id.toolbar);

    toolbar.setTitle(R.string.dialog_edit_academy_professional_profile_toolbar_title);
    toolbar.setNavigationOnClickListener(new FaqClickListener(this, 9));

    numCoachesField = view.findViewById(R.id.edit_text_no_of_coaches);

    minAgeField = view.findViewById(R.id.edit_text_age_from);
    maxAgeField = view.findViewById(R.id.edit_text_age_to);

    membershipFeeField = view.findViewById(R.id.edit_text_first_month_fee);
    monthlyFeeField = view.findViewById(R.id.edit_text_monthly_fee);
    groundBookingFeeField = view.findViewById(R.id.edit_text_ground_booking_fee);

    morningCheckBox = view.findViewById(R.id.check_box_morning_timing);
    // Listeners are attached before the model is copied in below, so each setChecked(true) there
    // also runs onCheckedChanged.
    morningCheckBox.setOnCheckedChangeListener(this);

    eveningCheckBox = view.findViewById(R.id.check_box_evening_timing);
    eveningCheckBox.setOnCheckedChangeListener(this);

    allDayCheckBox = view.findViewById(R.id.check_box_all_day);

    morningLayout = view.findViewById(R.id.layout_morning_timing);
    eveningLayout = view.findViewById(R.id.layout_evening_timing);

    morningFromField = view.findViewById(R.id.edit_text_morning_from);
    TextInputLayout morningFromLayout = view.findViewById(R.id.inputLayout_morning_from);
    morningFromLayout.setEndIconOnClickListener(new BillingActionListener(this, 10));

    morningToField = view.findViewById(R.id.edit_text_morning_to);
    TextInputLayout morningToLayout = view.findViewById(R.id.inputLayout_morning_to);
    morningToLayout.setEndIconOnClickListener(new CouponIconClickListener(this, 8));

    eveningFromField = view.findViewById(R.id.edit_text_evening_from);
    TextInputLayout eveningFromLayout = view.findViewById(R.id.inputLayout_evening_from);
    eveningFromLayout.setEndIconOnClickListener(new PickerCancelClickListener(this, 8));

    eveningToField = view.findViewById(R.id.edit_text_evening_to);
    TextInputLayout eveningToLayout = view.findViewById(R.id.inputLayout_evening_to);
    eveningToLayout.setEndIconOnClickListener(new ToolbarNavigationClickListener(this, 9));

    mondayCheckBox = view.findViewById(R.id.check_box_monday);
    mondayCheckBox.setOnCheckedChangeListener(this);

    tuesdayCheckBox = view.findViewById(R.id.check_box_tuesday);
    tuesdayCheckBox.setOnCheckedChangeListener(this);

    wednesdayCheckBox = view.findViewById(R.id.check_box_wednesday);
    wednesdayCheckBox.setOnCheckedChangeListener(this);

    thursdayCheckBox = view.findViewById(R.id.check_box_thursday);
    thursdayCheckBox.setOnCheckedChangeListener(this);

    fridayCheckBox = view.findViewById(R.id.check_box_friday);
    fridayCheckBox.setOnCheckedChangeListener(this);

    saturdayCheckBox = view.findViewById(R.id.check_box_saturday);
    saturdayCheckBox.setOnCheckedChangeListener(this);

    sundayCheckBox = view.findViewById(R.id.check_box_sunday);
    sundayCheckBox.setOnCheckedChangeListener(this);

    facilitiesLabel = view.findViewById(R.id.textView_labelFacilities);
    facilitiesRecycler = view.findViewById(R.id.recycler_available_facilities);
    MaterialButton addFacilitiesButton = view.findViewById(R.id.button_addFacilities);
    addFacilitiesButton.setOnClickListener(this);

    emailField = view.findViewById(R.id.edit_text_email);

    mobileField = view.findViewById(R.id.edit_text_mobile_number);

    websiteField = view.findViewById(R.id.edit_text_websiteLink);

    MaterialButton submitButton = view.findViewById(R.id.submit);
    submitButton.setOnClickListener(new SubmitClickListener(this, 8));

    // Null values show as empty fields; for example a ground booking fee of 500 shows "500", and a
    // null fee shows "" because String.valueOf of the empty string is empty.
    numCoachesField.setText(
        profileModel.getNumCoaches() == null ? "" : String.valueOf(profileModel.getNumCoaches()));
    groundBookingFeeField.setText(String.valueOf(
        profileModel.getGroundBookingFee() == null ? ""
            : profileModel.getGroundBookingFee()));
    monthlyFeeField.setText(String.valueOf(
        profileModel.getMonthlyFee() == null ? "" : profileModel.getMonthlyFee()));
    membershipFeeField.setText(String.valueOf(
        profileModel.getMembershipFee() == null ? "" : profileModel.getMembershipFee()));

    minAgeField.setText(profileModel.getMinAge() == null ? ""
        : String.valueOf(profileModel.getMinAge()));
    maxAgeField.setText(profileModel.getMaxAge() == null ? ""
        : String.valueOf(profileModel.getMaxAge()));

    // Must exist before the loop ticks checkboxes, because each setChecked(true) goes through
    // onCheckedChanged to setDayOpen. The set is a copy, so ticking boxes leaves the model's own
    // collection unchanged.
    daysOpen = profileModel.getDaysOpen() == null
        ? new TreeSet<Integer>() : new TreeSet<>(profileModel.getDaysOpen());
    // Example: model days [5, 1, 5] give daysOpen {1, 5}, which ticks Monday and Friday once each;
    // codes outside 1 to 7 stay in the set but tick nothing.
    for (Object dayCode : daysOpen) {
      switch ((Integer) dayCode) {
        case 1:
          mondayCheckBox.setChecked(true);
          break;
        case 2:
          tuesdayCheckBox.setChecked(true);
          break;
        case 3:
          wednesdayCheckBox.setChecked(true);
          break;
        case 4:
          thursdayCheckBox.setChecked(true);
          break;
        case 5:
          fridayCheckBox.setChecked(true);
          break;
        case 6:
          saturdayCheckBox.setChecked(true);
          break;
        case 7:
          sundayCheckBox.setChecked(true);
          break;
        default:
          break;
      }
    }

    if (profileModel.getTimingsList() != null) {
      for (AcademyProfileModel.Timings timings : profileModel.getTimingsList()) {
        // Timing type: 0 = all day, 1 = morning, 2 = evening; a missing type is ignored
        int timingType = timings.getType() == null ? 3 : timings.getType();
        // Example: a timing of type 1 opening at "06:00" and closing at "09:00" ticks the morning
        // box, shows its row and fills both fields; if two entries share a type, the later entry's
        // times win.
        switch (timingType) {
          case 1:
            morningCheckBox.setChecked(true);
            morningLayout.setVisibility(View.VISIBLE);
            morningFromField.setText(timings.getOpenAt());
            morningToField.setText(timings.getCloseAt());
            break;
          case 2:
            eveningCheckBox.setChecked(true);
            eveningLayout.setVisibility(View.VISIBLE);
            eveningFromField.setText(timings.getOpenAt());
            eveningToField.setText(timings.getCloseAt());
            break;
          case 0:
            allDayCheckBox.setChecked(true);
            break;
          default:
            break;
        }
      }
    }

    // Digits are formatted with the locale from CaltaZo.getLocale. A null list shows (0) and
    // leaves the recycler untouched, while a list of three codes shows (3) and fills the recycler
    // with the Facility values built from those codes.
    facilitiesLabel.setText(
        String.format(CaltaZo.getLocale(), "Facilities Available (%d)",
            profileModel.getFacilitiesList() == null ? 0 : profileModel.getFacilitiesList().size()));
    if (profileModel.getFacilitiesList() != null) {
      facilitiesRecycler.setItems(Facility.Companion.fromCodes(profileModel.getFacilitiesList()));
    }

    // Missing contact details show as empty fields, so setText is never handed null.
    emailField.setText(profileModel.getContactEmail() == null ? "" : profileModel.getContactEmail());
    mobileField.setText(profileModel.getContactPhone() == null ? "" : profileModel.getContactPhone());
    websiteField.setText(profileModel.getWebsiteLink() == null ? "" : profileModel.getWebsiteLink());
  }

  @NonNull
  @Override
  public String getScreenName() {
    // Screen name and class string this dialog reports through ScreenAnalytics.
    return "academy_profile_update_screen";
  }

  @NonNull
  @Override
  public String getScreenClass() {
    return "AcademyEditProfessionalDialog";
  }
}
