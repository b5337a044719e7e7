/*
 * Shows a bottom sheet that lists the stored account sessions and lets the user switch the active
 * one or start adding another account. onCreate fetches a SessionViewModel scoped to the host
 * activity. onViewCreated builds the list over an empty ArrayList, registers a SessionsObserver on
 * the sessions LiveData and then asks the view model to load all sessions. A row tap comes back
 * through onItemClick, which requests a switch only when the tapped session differs from the
 * active one and observes the result with a SwitchSessionObserver. The add-account text dismisses
 * the sheet and opens AuthenticationActivity.
 */
package in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authenticationv2.ui.AuthenticationActivity;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.util.IntentUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import unnamed.ScreenAnalyticsLogger;
import unnamed.SwitchSessionObserver;
import unnamed.SessionsObserver;

public class AccountChooserBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener, ListItemInteractionListener<SessionV2>, ScreenAnalytics {
    private static final String LOG_TAG_NAME = "AccountChooserBottomSheet";
    /**
     * Passed unchanged to both SessionsObserver and SwitchSessionObserver.
     */
    public static final int DEFAULT_CODE = 0;

    public SessionViewModel sessionViewModel;

    public TextView addNewAccountView;

    /**
     * accountsAdapter holds this same list instance, so changes made to it show in the list only
     * once the adapter is notified.
     */
    public ArrayList<SessionV2> accountSessions;
    public MultipleAccountsListAdapter accountsAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to requireActivity() makes the sheet share session state with its host activity;
        // requireActivity throws if the fragment is not attached.
        sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_account_chooser, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addNewAccountView = view.findViewById(R.id.textView_addNewAccount);
        addNewAccountView.setOnClickListener(this);

        RecyclerView accountsList = view.findViewById(R.id.recyclerView_availableAccountsList);
        accountsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        accountsList.setHasFixedSize(true);
        accountsList.setItemAnimator(new DefaultItemAnimator());
        accountSessions = new ArrayList<>();
        accountsAdapter = new MultipleAccountsListAdapter(getContext(), accountSessions, this);
        accountsList.setAdapter(accountsAdapter);

        // The observer is tied to the view lifecycle, so it is removed when the sheet's view is
        // destroyed, and a fresh list and observer are set up each time the view is recreated.
        sessionViewModel.getSessionsLiveData().observe(
                getViewLifecycleOwner(),
                new SessionsObserver(this, DEFAULT_CODE)
        );

        // Loading runs only while the fragment is attached to its activity.
        if (isAdded()) {
            sessionViewModel.getAllSessions();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the add-account text is handled; any other view passed here does nothing.
        if (view == addNewAccountView) {
            // Dismissal allows state loss so it does not throw if the activity has already saved
            // its state; the sheet closes before the authentication screen opens.
            dismissAllowingStateLoss();
            startActivity(
                    new Intent(getContext(), AuthenticationActivity.class)
            );
        }
    }

    @Override
    public void onItemClick(int position, @NonNull SessionV2 data) {
        // Without a context neither the restart intent nor the switch can be started, so the tap
        // is ignored.
        if (getContext() == null) return;

        // getValue() reads the LiveData's current value synchronously; it is null if no active
        // session has been set yet.
        SessionV2 activeSession = sessionViewModel.getActiveSession().getValue();
        if (activeSession == null) {
            Log.e(LOG_TAG_NAME, "requestSwitchSession: current session was null");
            // With no active session there is nothing to compare against, so the app is restarted
            // instead of switching.
            startActivity(
                    IntentUtils.getRestartAppIntent(getContext())
            );
            return;
        }
        // The ids are compared ignoring case, so "AB1" and "ab1" count as the same session, and
        // tapping the active row does nothing.
        if (data.getSessionId().equalsIgnoreCase(activeSession.getSessionId())) {
            // current session and data are same
            return;
        }

        // The switch result is observed with the view lifecycle, so a result arriving after the
        // sheet's view is gone is not delivered here.
        sessionViewModel.switchActiveSession(data).observe(
                getViewLifecycleOwner(),
                new SwitchSessionObserver(this, DEFAULT_CODE)
        );
    }

    /**
     * Long presses are accepted but do nothing.
     */
    @Override
    public void onItemLongClick(int position, @NonNull SessionV2 data, @NonNull View view) {

    }

    @NonNull
    @Override
    public String getScreenName() {
        return "account_switcher_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return LOG_TAG_NAME;
    }

    /**
     * This method is final so subclasses cannot change how the screen view is logged; it hands
     * this fragment to the logger as the ScreenAnalytics source.
     */
    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenViewEvent(this);
    }
}
