/*
 * Shows the athlete's valuation status, current value and verification comments, loaded through
 * MyValueAPI into an AthleteDataListener that receives this fragment. On first use it shows a
 * terms dialog and a one-time tutorial on the edit button. The edit and view-data buttons replace
 * the home container with other fragments on the back stack, and a successful edit result shows a
 * dialog that closes the activity.
 */
package in.co.caltazo.caltazo.myvalue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.util.UIUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import unnamed.AthleteDataListener;

public class MyValueFragment extends Fragment implements ScreenAnalytics {

    public static final String TAG = "MyValueFragment";

    /**
     * Views are assigned in onViewCreated and exposed as public fields along with pendingFlag; the
     * data listener receives this fragment.
     */
    public MaterialButton editButton, viewDataButton;

    public TextView status;
    public TextView verificationComments;
    public TextView value;

    public User user;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Editing is allowed while this is null or true; only false blocks the edit button.
     */
    public Boolean pendingFlag = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an active session and its user; getValue() is dereferenced directly.
        user = new ViewModelProvider(requireActivity()).get(SessionViewModel.class)
                .getActiveSession().getValue().getUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_value, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fails fast when the fragment is not attached
        requireContext();
        AppPreferenceManager preferenceManager = AppPreferenceManager.INSTANCE;
        // The terms dialog is not cancelable, so only the accept button, whose handler does
        // nothing else, dismisses it.
        if (!preferenceManager.getSponsorshipTermsShown()) {
            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireActivity());
            dialog.setTitle(R.string.text_terms_and_conditions);
            dialog.setCancelable(false);
            dialog.setMessage(R.string.text_athlete_valuation_terms);
            dialog.setPositiveButton(R.string.text_accept_and_continue, ((dialog1, which) -> {
            }));
            dialog.create().show();
        }
        status = view.findViewById(R.id.status);
        verificationComments = view.findViewById(R.id.verificationComments);
        value = view.findViewById(R.id.value);
        editButton = view.findViewById(R.id.edit);
        viewDataButton = view.findViewById(R.id.viewData);

        refreshLayout = view.findViewById(R.id.parentLayout);
        // Pulling to refresh reruns the same load as the initial call below.
        refreshLayout.setOnRefreshListener(() -> refreshAthleteData());
        viewDataButton.setOnClickListener(v -> {
            // View-data uses the activity's fragment manager while edit uses the parent fragment
            // manager; both replace homeFragmentContainer and add to the back stack so Back
            // returns here.
            FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.homeFragmentContainer, MyValueDataFragment.newInstance());
            ft.addToBackStack(null);
            ft.commit();
        });
        editButton.setOnClickListener(v -> {
            if ((pendingFlag == null || pendingFlag)) {
                FragmentTransaction ft = getParentFragmentManager().beginTransaction();
                ft.replace(R.id.homeFragmentContainer, EditMyValueDataFragment.newInstance());
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        refreshAthleteData();

        // The tutorial flag is set right after showing, not on dismissal, so the hint appears at
        // most once.
        if (!preferenceManager.getMyValueFragmentTutorial()) {
            TapTargetView.showFor(requireActivity(), UIUtils.genTapTarget(
                    view.findViewById(R.id.edit),
                    getString(R.string.fragment_my_value_feature_discovery_item_my_value_title),
                    getString(R.string.fragment_my_value_feature_discovery_item_my_value_desc))
                    .tintTarget(false));
            preferenceManager.setMyValueFragmentTutorial(true);
        }
    }

    public final void refreshAthleteData() {
        // The spinner turns on before the request starts, and the listener receives this fragment
        // with the value 0.
        refreshLayout.setRefreshing(true);
        // Requests only these four athlete fields.
        MyValueAPI.getInstance().loadAthleteData(requireContext(), null, new String[]{"require_verification",
                "current_athlete_value", "last_verification_status", "last_verification_comments"},
                new AthleteDataListener(this, 0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the edit request code with RESULT_OK; pressing OK finishes the hosting
        // activity.
        if (requestCode == EditMyValueDataFragment.EDIT_MY_VALUE_DATA_REQUEST && resultCode == Activity.RESULT_OK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setIcon(R.drawable.icon_success);
            builder.setTitle(R.string.fragment_my_value_dialog_title_txt_data_recorded_successfully);
            builder.setCancelable(false);
            builder.setMessage(R.string.fragment_my_value_dialog_msg_txt_data_recorded_successfully);
            builder.setPositiveButton(getResources().getString(R.string.activity_caltazo_account_dialog_positive_button_ok), (dialog, which) -> requireActivity()
                    .finish());
            builder.create().show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    @NonNull
    @Override
    public String getScreenName() {
        // Same screen name as MyValueActivity reports.
        return "myvalue_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return TAG;
    }
}
