/*
 * Lets the user review and prune three parts of an athlete profile ("why me" entries, experiences
 * and game performances), each shown in its own RecyclerView. onViewCreated wires the buttons and
 * adapters, then loadDataInitially clears the lists, shows a progress dialog and asks MyValueAPI
 * for the three sections through a listener given this fragment. Add callbacks exist here only for
 * experiences and game performances; each appends to its list and refreshes the matching adapter.
 * Removal requests from all three adapters pass through the shared itemRemovedListener, which asks
 * for confirmation first. The host must implement OnNavigateFragmentListener.
 */
package in.co.caltazo.caltazo.myvalue;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.listeners.OnItemRemovedListener;
import in.co.caltazo.caltazo.myvalue.adapters.ExperienceAdapter;
import in.co.caltazo.caltazo.myvalue.adapters.GamePerformanceAdapter;
import in.co.caltazo.caltazo.myvalue.adapters.WhyMeAdapter;
import in.co.caltazo.caltazo.myvalue.dialogs.AddExperienceDialog;
import in.co.caltazo.caltazo.myvalue.dialogs.AddGamePerformanceDialog;
import in.co.caltazo.caltazo.myvalue.models.AthleteExperienceModel;
import in.co.caltazo.caltazo.myvalue.models.AthleteGamePerformanceModel;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import unnamed.NextButtonClickListener;
import unnamed.AddWhyClickListener;
import unnamed.AddExperienceClickListener;
import unnamed.EndIconClickListener;
import unnamed.CancelExperienceClickListener;
import unnamed.RemoveExperienceClickListener;
import unnamed.CancelPerformanceClickListener;
import unnamed.RemovePerformanceClickListener;
import unnamed.CancelWhyMeClickListener;
import unnamed.RemoveWhyMeClickListener;
import unnamed.LoadExperiencesDataListener;

public class EditExperiencesFragment extends Fragment implements AddExperienceDialog.OnAddExperienceListener, AddGamePerformanceDialog.OnAddGamePerformanceListener, ScreenAnalytics {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Set in onAttach; onAttach throws instead of leaving it null.
     */
    public OnNavigateFragmentListener listener;

    /**
     * These lists are final and are only cleared or appended to here, so the instances given to
     * the adapters in onViewCreated stay the ones this fragment edits. They are public, so
     * listener objects built with this fragment can reach them.
     */
    public final ArrayList<AthleteExperienceModel> experiences = new ArrayList<>();
    public final ArrayList<AthleteGamePerformanceModel> gamePerformances = new ArrayList<>();
    public final ArrayList whyMe = new ArrayList<>();

    /**
     * Assigned in onViewCreated. The add callbacks below dereference them, so those callbacks need
     * the view to have been created.
     */
    public GamePerformanceAdapter gamePerformanceAdapter;
    public ExperienceAdapter experienceAdapter;
    public WhyMeAdapter whyMeAdapter;

    /**
     * One listener handles all three adapters. WHICH selects the list, and a value outside the
     * three handled cases is ignored.
     */
    public final OnItemRemovedListener itemRemovedListener = new OnItemRemovedListener() {
        @Override
        public void onItemRemoved(int position, OnItemRemovedListener.WHICH which) {
            // A dialog cannot be built without a context, so a request made while the fragment is
            // detached is only logged.
            if (getContext() == null) {
                Log.e("EditExperiencesFragment", "onItemRemoved: context was null");
                return;
            }

            if (which == OnItemRemovedListener.WHICH.DATA_EXPERIENCE) {
                // Stale positions at or past the end, e.g. position 2 when two experiences remain,
                // open no dialog. Negative values are not filtered.
                if (position >= experiences.size())
                    return;

                final AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
                adb.setMessage(R.string.edit_experience_fragment_alert_dialog_msg_remove_experience);
                adb.setNegativeButton(getResources().getString(R.string.edit_achievements_fragment_negative_btn), new CancelExperienceClickListener());
                // The positive button's listener gets this fragment and the position as it was
                // when the dialog opened. Any change to the list happens there.
                adb.setPositiveButton(getResources().getString(R.string.edit_achievements_fragment_positive_btn), new RemoveExperienceClickListener(EditExperiencesFragment.this, position));
                adb.create().show();
            } else if (which == OnItemRemovedListener.WHICH.DATA_GAMEPERFORMANCE) {
                if (position >= gamePerformances.size())
                    return;

                final AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
                adb.setMessage(R.string.edit_experience_fragment_alert_dialog_msg_remove_performance);
                adb.setNegativeButton(getResources().getString(R.string.edit_achievements_fragment_negative_btn), new CancelPerformanceClickListener(1));
                // This follows the same pattern as the experience branch, with the message and
                // listener classes for game performances.
                adb.setPositiveButton(getResources().getString(R.string.edit_achievements_fragment_positive_btn), new RemovePerformanceClickListener(EditExperiencesFragment.this, position));
                adb.create().show();
            } else if (which == OnItemRemovedListener.WHICH.DATA_WHYME) {
                if (position >= whyMe.size())
                    return;

                final AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
                adb.setMessage(R.string.edit_experience_fragment_alert_dialog_msg_remove_confirm);
                adb.setNegativeButton(getResources().getString(R.string.edit_achievements_fragment_negative_btn), new CancelWhyMeClickListener());
                // The "why me" branch checks whyMe's size in the same way before offering removal.
                adb.setPositiveButton(getResources().getString(R.string.edit_achievements_fragment_positive_btn), new RemoveWhyMeClickListener(EditExperiencesFragment.this, position));
                adb.create().show();
            }
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof OnNavigateFragmentListener) {
            this.listener = (OnNavigateFragmentListener) context;
        } else {
            // The fragment fails fast at attach time if the host cannot receive navigation calls,
            // rather than failing later when one is made.
            throw new RuntimeException(context + " must implement OnNavigateFragmentListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SessionV2 activeSession = new ViewModelProvider(requireActivity()).get(SessionViewModel.class).getActiveSession().getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen logging comes from the ScreenAnalytics interface and fires on every resume, using
        // the name and class returned at the end of this class.
        logScreenViewEvent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager attaches the view to the container.
        return inflater.inflate(R.layout.fragment_val_athlete_about, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final MaterialButton nextButton = view.findViewById(R.id.btn_next);
        // Each button's click behaviour lives in the listener class, which is built with this
        // fragment and an integer argument.
        nextButton.setOnClickListener(new NextButtonClickListener(this, 3));

        final TextView newWhyMeButton = view.findViewById(R.id.addWhy);
        newWhyMeButton.setOnClickListener(new AddWhyClickListener(this, 2));

        final TextView newExperienceButton = view.findViewById(R.id.addExperience);
        newExperienceButton.setOnClickListener(new AddExperienceClickListener(this, 2));

        final TextView newGameButton = view.findViewById(R.id.addGames);
        newGameButton.setOnClickListener(new EndIconClickListener(this, 2));

        final RecyclerView whyRecyclerView = view.findViewById(R.id.whyLayout);
        // Unlike the games and experience lists, this list gets no divider decoration.
        whyRecyclerView.setHasFixedSize(true);
        whyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        whyMeAdapter = new WhyMeAdapter(whyMe, itemRemovedListener);
        whyRecyclerView.setAdapter(whyMeAdapter);

        final RecyclerView gamesRecyclerView = view.findViewById(R.id.gamesLayout);
        gamesRecyclerView.setHasFixedSize(true);
        gamesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // setHasFixedSize lets RecyclerView skip relayouting its parent when only adapter content
        // changes.
        gamesRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        gamePerformanceAdapter = new GamePerformanceAdapter(gamePerformances, itemRemovedListener);
        gamesRecyclerView.setAdapter(gamePerformanceAdapter);

        final RecyclerView experienceRecyclerView = view.findViewById(R.id.experienceLayout);
        experienceRecyclerView.setHasFixedSize(true);
        experienceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        experienceRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        experienceAdapter = new ExperienceAdapter(experiences, itemRemovedListener);
        experienceRecyclerView.setAdapter(experienceAdapter);

        // Loading is started only after every adapter is assigned, and it starts again on each
        // view creation.
        this.loadDataInitially();
    }

    @Override
    public void onExperienceAdded(@NonNull @NotNull AthleteExperienceModel athleteExperienceModel) {
        // Appends to the end of the list and then redraws the whole list.
        experiences.add(athleteExperienceModel);
        experienceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGamePerformanceAdded(@NonNull @NotNull AthleteGamePerformanceModel gamePerformanceModel) {
        gamePerformances.add(gamePerformanceModel);
        gamePerformanceAdapter.notifyDataSetChanged();
    }

    private void loadDataInitially() {
        // Without a context the progress dialog and the request cannot be made, so nothing is
        // loaded.
        if (getContext() == null) {
            Log.e("EditExperiencesFragment", "loadDataInitially: context was null");
            return;
        }

        // show a loading dialog
        final ProgressDialog loadingDialog = new ProgressDialog();
        // The progress dialog belongs to the child fragment manager and is handed to the load
        // listener with the fragment.
        loadingDialog.show(getChildFragmentManager(), null);

        // Lists are emptied so a recreated view starts from nothing rather than from items the
        // fields still hold. The adapters are not told about the clear here.
        experiences.clear();
        gamePerformances.clear();
        whyMe.clear();

        // Sections are named by fixed literal keys, in the order why_me, experiences,
        // game_performances. The second argument is null.
        MyValueAPI.getInstance().loadAthleteData(getContext(), null, new String[]{"why_me", "experiences", "game_performances"}, new LoadExperiencesDataListener(this, loadingDialog));

    }

    @NonNull
    @Override
    public String getScreenName() {
        return "myvalue_edit_experiences_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return EditExperiencesFragment.class.getSimpleName();
    }
}
