/*
 * Presents a full-screen form for editing the active user's name, date of birth, gender, bio and
 * address, and writes the server's reply back to the session. onCreate reads the active user from
 * the activity-scoped SessionViewModel. onViewCreated fills the fields from that user, with the
 * layout chosen by user category. sendUpdateRequest sends a PATCH while a progress dialog shows,
 * and gives its success handler this dialog and the body. saveBasicUpdate copies a response into
 * the session user, notifies the host activity and dismisses. The host activity must implement
 * OnBasicUpdateListener, which onAttach checks.
 */
package in.co.caltazo.caltazo.ui.userprofile;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Request;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.ProfileRelated.Address;
import in.co.caltazo.caltazo.ProfileRelated.ViewHolder.AddressLayoutViewHolder;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.data.enums.Gender;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.location.LocationManager;
import in.co.caltazo.caltazo.core.networking.JsonObjectAuthRequest;
import in.co.caltazo.caltazo.core.networking.VolleySingleton;
import in.co.caltazo.caltazo.core.serialize.GsonSingleton;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import in.co.caltazo.caltazo.util.DateTimeUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CurrentAddressListener;
import unnamed.CreateQuestionListener;
import unnamed.GenderClickListener;
import unnamed.ProfileUpdateErrorListener;
import unnamed.ProfileUpdateSuccessListener;
import unnamed.ResumeClickListener;
import unnamed.ScreenAnalyticsLogger;
import unnamed.SeeAllRefreshListener;

public class BasicProfileUpdateDialog extends DialogFragment implements ScreenAnalytics {

    /**
     * Scoped to the activity, so it holds the same session state as the host activity and its
     * other fragments.
     */
    public SessionViewModel sessionViewModel;
    /**
     * A snapshot of the active user taken in onCreate. onViewCreated reads it without a null
     * check, so an active user must exist before the dialog is shown.
     */
    public User user;
    /**
     * Set to the host activity in onAttach. saveBasicUpdate shows the success toast and dismisses
     * only when this is non-null.
     */
    public OnBasicUpdateListener listener;

    public TextInputEditText firstNameEdit;
    public TextInputEditText lastNameEdit;
    public TextInputEditText dobEdit;
    public TextInputEditText genderEdit;
    public TextInputEditText aboutMeEdit;
    public TextInputEditText cityEdit;
    public TextInputEditText countryEdit;

    public AddressLayoutViewHolder addressViewHolder;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Seeded from the user in onViewCreated, and only for the split-name categories; this class
     * sets it nowhere else.
     */
    public Gender gender = null;
    public final GenderClickListener genderClickListener = new GenderClickListener(this, 1);

    public BasicProfileUpdateDialog() {
        // Required empty public constructor
    }

    /**
     * Creates and shows a new instance under a fixed tag. show commits a fragment transaction
     * asynchronously, so the returned dialog is not yet attached.
     */
    public static BasicProfileUpdateDialog display(FragmentManager fragmentManager) {
        BasicProfileUpdateDialog basicProfileUpdateDialog = new BasicProfileUpdateDialog();
        basicProfileUpdateDialog.show(fragmentManager, "BasicProfileUpdateDialog");
        return basicProfileUpdateDialog;
    }

    /**
     * Applies a successful update response to the active session user. The response must carry
     * name, dob, about and address, or JSONException is thrown. Gender is optional and is left
     * unchanged when absent. Nothing happens when there is no active session.
     */
    public final void saveBasicUpdate(@NonNull JSONObject response) throws JSONException {

        // The response can arrive after the dialog is gone. Without this check, getString and
        // dismiss would fail on a detached fragment.
        if (!isAdded()) {
            return;
        }

        SessionV2 sessionV2 = sessionViewModel.getActiveSession().getValue();
        if (sessionV2 != null) {

            User user = sessionV2.getUser();

            // A session without a user gets a new one, with both id and _id set from the session
            // id.
            if (user == null) {
                user = new User();
                user.setId(sessionV2.getSessionId());
                user.set_id(sessionV2.getSessionId());
            }

            user.setName(response.getString("name"));
            // Uses the same slash format that fills dobEdit. A parse with a ParsePosition returns
            // null instead of throwing when the text does not match, which stores a null date.
            user.setDateOfBirth(new SimpleDateFormat(DateTimeUtils.DateFormat.DATE_ONLY_SLASH.getFormat()).parse(response.getString("dob"), new ParsePosition(0)));
            user.setBio(response.getString("about"));
            if (response.has("gender")) user.setGender(Gender.Companion.fromCode(response.getString("gender")));
            JSONObject addressObject = response.getJSONObject("address");
            // The address JSON is passed through its text form so that Gson maps it onto the core
            // Address model.
            in.co.caltazo.caltazo.core.data.models.Address address = GsonSingleton.getInstance().fromJson(
                    addressObject.toString(), in.co.caltazo.caltazo.core.data.models.Address.class
            );
            user.setAddress(address);

            // The session is written first, then the host is handed the same user object.
            sessionViewModel.updateActiveSessionUser(user);
            if (listener != null) {
                listener.onBasicUpdate(user);
                Toast.makeText(
                        getActivity(),
                        getString(R.string.activity_user_profile_toast_update_successful_txt),
                        Toast.LENGTH_SHORT
                ).show();
                dismiss();
            }
        }
    }

    /**
     * A null message throws IllegalStateException before the attachment check. A detached fragment
     * shows nothing.
     */
    public final void showToast(@Nullable Integer stringRes, @Nullable String message) {
        if (message == null) {
            throw new IllegalStateException("Both string resource id and message cannot be null");
        }
        if (!isAdded()) {
            return;
        }
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * PATCHes body to the user endpoint as an authenticated request. requireContext and
     * requireActivity throw when the dialog is detached, so call this only while it is added.
     */
    public final void sendUpdateRequest(
            @NonNull JSONObject body
    ) throws JSONException {

        // Shown in the child fragment manager before the request is queued, and passed to both
        // response listeners.
        DialogFragment progressDialog = new ProgressDialog();
        progressDialog.show(getChildFragmentManager(), null);

        String url = String.format("%s/api/user", "https://api.backend.example");
        JsonObjectAuthRequest jsonObjectRequest = new JsonObjectAuthRequest(
                requireContext(),
                Request.Method.PATCH, url, body,
                new ProfileUpdateSuccessListener(this, progressDialog, body),
                new ProfileUpdateErrorListener(this, progressDialog)
        );

        FragmentActivity activity = requireActivity();

        VolleySingleton.getInstance(activity).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Fails fast unless the host activity implements OnBasicUpdateListener, so listener points at
     * the host for as long as the dialog is attached.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof OnBasicUpdateListener) {
            listener = (OnBasicUpdateListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnBasicUpdateListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle must run before the dialog is built for the full-screen theme to apply, which
        // is why it is called here.
        super.onCreate(savedInstanceState);
        // Lets show full screen
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        // The active user is read once here and is not observed, so later session changes do not
        // refresh the form.
        sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        user = sessionViewModel.getActiveUser().getValue();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.basic_profile_update_dialog_fragment,
                container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the dialog logs another screen view.
        logScreenViewEvent();
    }

    // Set dialog size to fullscreen
    @Override
    public void onStart() {
        super.onStart();

        // The window exists only once the dialog is shown, so the full-screen size and slide
        // animation are applied here rather than in onCreate.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
            );
            dialog.getWindow().setWindowAnimations(
                    R.style.AppTheme_Slide
            );
        }
    }

    @SuppressLint("CutPasteId")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MaterialToolbar toolbar = view.findViewById(R.id.toolbar);
        // The navigation and menu handlers each receive this dialog.
        toolbar.setNavigationOnClickListener(new ResumeClickListener(this, 2));
        toolbar.setTitle(R.string.activity_user_profile_toolbar_title);
        toolbar.inflateMenu(R.menu.menu_material_dialog);
        toolbar.setOnMenuItemClickListener(new SeeAllRefreshListener(this));

        TextInputLayout firstNameLayout = view.findViewById(R.id.firstNameLayout);
        firstNameEdit = view.findViewById(R.id.firstNameEdt);
        TextInputLayout lastNameLayout = view.findViewById(R.id.lastNameLayout);
        lastNameEdit = view.findViewById(R.id.lastNameEdt);

        aboutMeEdit = view.findViewById(R.id.aboutMeEdt);

        cityEdit = view.findViewById(R.id.cityEdt);
        countryEdit = view.findViewById(R.id.countryEdt);

        TextInputLayout dobLayout = view.findViewById(R.id.dobLayout);
        dobLayout.setHelperText(getString(R.string.activity_user_profile_date_helper_txt));
        dobEdit = view.findViewById(R.id.dobEdt);
        dobLayout.setEndIconOnClickListener(new CreateQuestionListener(this, 8));

        TextInputLayout genderLayout = view.findViewById(R.id.genderLayout);
        genderLayout.setHelperText(getString(R.string.activity_user_profile_gender_helper_txt));
        genderEdit = view.findViewById(R.id.genderEdt);
        // The same listener instance handles every tap on the gender icon.
        genderLayout.setEndIconOnClickListener(genderClickListener);

        // Categories not listed keep every field visible.
        switch (user.getCategory()) {
            case 691:
            case 694:
            case 695:
                // These categories only use a single name field, without gender and date of birth
                genderLayout.setVisibility(View.GONE);
                dobLayout.setVisibility(View.GONE);
                firstNameLayout.setHint(getString(R.string.activity_query_editText_name_hint));
                lastNameLayout.setVisibility(View.GONE);
                break;
        }

        addressViewHolder = new AddressLayoutViewHolder(view, false, false,
                true, true, true, false
        );

        // Fills fields by category. 492, 696, 751 and 826 split the name and show date of birth
        // and gender. 691, 694 and 695 put the whole name in the first field. Any other category
        // leaves name, date and gender empty.
        switch (user.getCategory()) {
            case 492:
            case 696:
            case 751:
            case 826:
                try {
                    // Splits on single spaces, so "A B C" gives first "A" and last "B". A one-word
                    // name throws at parts[1] after the first name is set, leaving the last name
                    // empty. A null name throws at split and fills neither field.
                    String[] parts = user.getName().split(" ");
                    firstNameEdit.setText(parts[0]);
                    lastNameEdit.setText(parts[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same format that saveBasicUpdate parses, so the text shown here round-trips.
                dobEdit.setText(user.getDateOfBirth() == null ? null : new SimpleDateFormat(DateTimeUtils.DateFormat.DATE_ONLY_SLASH.getFormat()).format(user.getDateOfBirth()));

                gender = user.getGender();
                if (gender != null) {
                    // Shows the gender's display resource; without a gender the field reads "N/A".
                    genderEdit.setText(gender.getStringDisplayResource());
                } else {
                    genderEdit.setText("N/A");
                }

                break;

            case 691:
            case 694:
            case 695:
                firstNameEdit.setText(user.getName());
                break;
        }

        aboutMeEdit.setText(user.getBio());

        // The core Address is converted through JSON into the profile Address type that the view
        // holder accepts.
        Address address = user.getAddress() == null ? null : GsonSingleton.getInstance().fromJson(user.getAddress().toJSON().toString(), Address.class);
        if (address != null) {
            addressViewHolder.setAddress(address);
        } else {
            // With no saved address, the current address is requested from LocationManager and
            // delivered to CurrentAddressListener. This is skipped when the fragment has no
            // context.
            if (getContext() != null) {
                LocationManager.getInstance(getContext()).getCurrentAddress(
                        new CurrentAddressListener(this, 2)
                );
            }
        }
    }

    /**
     * Implemented by the host activity. It receives the updated user after a successful save.
     */
    public interface OnBasicUpdateListener {
        void onBasicUpdate(User user);
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "user_basic_profile_update_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "BasicProfileUpdateDialog";
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenViewEvent(this);
    }
}
