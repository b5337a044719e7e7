/*
 * Lets the user review and prune three parts of an athlete's record (achievements, awards and
 * rankings), each shown in its own RecyclerView. onViewCreated wires the buttons and adapters,
 * then loadDataInitially clears the lists, shows a progress dialog and asks MyValueAPI for the
 * three sections through a listener given this fragment. New entries arrive through the three
 * add-dialog callbacks, which append to the matching list and refresh its adapter. Removal
 * requests from every adapter come through the shared itemRemovedListener, which asks for
 * confirmation first. The host activity must implement OnNavigateFragmentListener.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.listeners.OnItemRemovedListener;
import in.co.caltazo.caltazo.myvalue.adapters.AchievementsAdapter;
import in.co.caltazo.caltazo.myvalue.adapters.AwardsAdapter;
import in.co.caltazo.caltazo.myvalue.adapters.RankingsAdapter;
import in.co.caltazo.caltazo.myvalue.dialogs.AddAchievementDialog;
import in.co.caltazo.caltazo.myvalue.dialogs.AddAwardDialog;
import in.co.caltazo.caltazo.myvalue.dialogs.AddRankDialog;
import in.co.caltazo.caltazo.myvalue.models.AthleteAchievementModel;
import in.co.caltazo.caltazo.myvalue.models.AthleteAwardModel;
import in.co.caltazo.caltazo.myvalue.models.AthleteRankModel;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import unnamed.CancelDialogClickListener;
import unnamed.CancelRankingClickListener;
import unnamed.AddRankingClickListener;
import unnamed.LoadAthleteDataListener;
import unnamed.RemoveAchievementClickListener;
import unnamed.RemoveAwardClickListener;
import unnamed.RemoveRankingClickListener;
import unnamed.DismissDialogClickListener;
import unnamed.ActivityClickListener;
import unnamed.PickerCancelClickListener;
import unnamed.ToolbarNavigationClickListener;

public class EditAchievementsFragment extends Fragment implements AddAchievementDialog.OnAddAchievementListener, AddAwardDialog.OnAddAwardListener, AddRankDialog.OnAddRankListener, ScreenAnalytics {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Set in onAttach from the host. It is never null once the fragment is attached, because
     * onAttach throws otherwise.
     */
    public OnNavigateFragmentListener listener;

    /**
     * The three lists are final and are only cleared or appended to here, so the instances handed
     * to the adapters stay the ones this fragment edits. They are public, so objects built with
     * this fragment, such as the click and load listeners, can reach them.
     */
    public final ArrayList<AthleteAchievementModel> achievements = new ArrayList<>();
    public final ArrayList<AthleteAwardModel> awards = new ArrayList<>();
    public final ArrayList<AthleteRankModel> rankings = new ArrayList<>();

    /**
     * Assigned in onViewCreated. The add callbacks dereference them, so those callbacks must not
     * run before the view exists.
     */
    public AchievementsAdapter achievementsAdapter;
    public AwardsAdapter awardsAdapter;
    public RankingsAdapter rankingsAdapter;

    /**
     * One listener serves all three adapters. The WHICH value says which list the position belongs
     * to, and a value matching none of the branches does nothing.
     */
    public final OnItemRemovedListener itemRemovedListener = new OnItemRemovedListener() {
        @Override
        public void onItemRemoved(int position, OnItemRemovedListener.WHICH which) {
            // AlertDialog.Builder needs a context, so a request that arrives while the fragment is
            // detached is logged and dropped.
            if (getContext() == null) {
                Log.e("EditAchievementsFragment", "onItemRemoved: context was null");
                return;
            }

            if (which == OnItemRemovedListener.WHICH.DATA_ACHIEVEMENTS) {
                // Positions at or past the end are ignored. For example, position 3 with three
                // achievements shows no dialog. Negative positions are not checked here.
                if (position >= achievements.size())
                    return;

                final AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
                adb.setMessage(R.string.edit_achievements_fragment_alert_dialog_msg_remove_achievement);
                adb.setNegativeButton(R.string.edit_achievements_fragment_negative_btn, new DismissDialogClickListener());
                // The positive button's listener receives this fragment and the position captured
                // when the dialog opens. Acting on the choice is left to that listener.
                adb.setPositiveButton(R.string.edit_achievements_fragment_positive_btn, new RemoveAchievementClickListener(EditAchievementsFragment.this, position));
                adb.create().show();
            } else if (which == OnItemRemovedListener.WHICH.DATA_AWARDS) {
                if (position >= awards.size())
                    return;

                final AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
                adb.setMessage(R.string.edit_achievements_fragment_alert_dialog_msg_remove_award);
                // This is the same confirmation flow as for achievements, except that the button
                // labels are resolved to strings before they are passed.
                adb.setNegativeButton(getResources().getString(R.string.edit_achievements_fragment_negative_btn), new CancelDialogClickListener(1));
                adb.setPositiveButton(getResources().getString(R.string.edit_achievements_fragment_positive_btn), new RemoveAwardClickListener(EditAchievementsFragment.this, position));
                adb.create().show();
            } else if (which == OnItemRemovedListener.WHICH.DATA_RANKINGS) {
                if (position >= rankings.size())
                    return;

                final AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
                adb.setMessage(R.string.edit_achievements_fragment_alert_dialog_msg_remove_ranking);
                adb.setNegativeButton(getResources().getString(R.string.edit_achievements_fragment_negative_btn), new CancelRankingClickListener());
                adb.setPositiveButton(getResources().getString(R.string.edit_achievements_fragment_positive_btn), new RemoveRankingClickListener(EditAchievementsFragment.this, position));
                adb.create().show();
            }
        }
    };

    @Override
    public void onAchievementAdded(@NonNull @NotNull AthleteAchievementModel athleteAchievementModel) {
        // Appends at the end and redraws the whole list. achievementsAdapter is only assigned in
        // onViewCreated.
        achievements.add(athleteAchievementModel);
        achievementsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAwardAdded(@NonNull @NotNull AthleteAwardModel awardModel) {
        awards.add(awardModel);
        awardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRankAdded(@NonNull @NotNull AthleteRankModel athleteRankModel) {
        rankings.add(athleteRankModel);
        rankingsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Throws unless the host implements OnNavigateFragmentListener, so the fragment can only
        // live in hosts such as EditMyValueDataActivity.
        if (context instanceof OnNavigateFragmentListener) {
            this.listener = (OnNavigateFragmentListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnNavigateFragmentListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // logScreenViewEvent comes from ScreenAnalytics, for which this class supplies
        // getScreenName and getScreenClass. It runs on every resume, not just the first.
        logScreenViewEvent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_val_athlete_achievement, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final MaterialButton nextButton = view.findViewById(R.id.btn_next);
        // Each button gets a listener built with this fragment and an integer argument. What a
        // click does is decided by that listener class.
        nextButton.setOnClickListener(new PickerCancelClickListener(this,4));

        final TextView newAchievementButton = view.findViewById(R.id.addCertificate);
        newAchievementButton.setOnClickListener(new ToolbarNavigationClickListener(this,6));

        final TextView newRankingButton = view.findViewById(R.id.addRanking);
        newRankingButton.setOnClickListener(new AddRankingClickListener(this,2));

        final TextView newAwardButton = view.findViewById(R.id.addAwards);
        newAwardButton.setOnClickListener(new ActivityClickListener(this,5));

        final RecyclerView achievementsRecyclerView = view.findViewById(R.id.achievementsLayout);
        // setHasFixedSize tells RecyclerView that content changes do not alter its own size, so
        // updates can skip a full relayout of the parent.
        achievementsRecyclerView.setHasFixedSize(true);
        achievementsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        achievementsRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Each adapter gets its list plus the shared removal listener. Apart from their ids, lists
        // and adapters, the three RecyclerViews are set up identically.
        this.achievementsAdapter = new AchievementsAdapter(achievements, this.itemRemovedListener);
        achievementsRecyclerView.setAdapter(this.achievementsAdapter);

        final RecyclerView awardsRecyclerView = view.findViewById(R.id.awardsLayout);
        awardsRecyclerView.setHasFixedSize(true);
        awardsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        awardsRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        this.awardsAdapter = new AwardsAdapter(awards, this.itemRemovedListener);
        awardsRecyclerView.setAdapter(this.awardsAdapter);

        final RecyclerView rankingRecyclerView = view.findViewById(R.id.rankingLayout);
        rankingRecyclerView.setHasFixedSize(true);
        rankingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rankingRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        this.rankingsAdapter = new RankingsAdapter(rankings, itemRemovedListener);
        rankingRecyclerView.setAdapter(rankingsAdapter);

        // Loading runs last, once all three adapters are assigned. It runs on every view creation,
        // so a recreated view reloads through MyValueAPI.
        this.loadDataInitially();
    }

    private void loadDataInitially() {
        // Without a context neither the dialog nor the request can be built, so the load is
        // skipped and a log entry is written.
        if (getContext() == null) {
            Log.e("EditAchievementsFragment", "loadDataInitially: context was null");
            return;
        }

        // show a loading dialog
        final ProgressDialog loadingDialog = new ProgressDialog();
        // The dialog is shown in the child fragment manager, tying it to this fragment. It is then
        // passed to the load listener together with the fragment.
        loadingDialog.show(getChildFragmentManager(), null);

        // Clearing first makes each view creation start from empty lists rather than from what the
        // fields held for an earlier view. The adapters are not notified at this point.
        achievements.clear();
        awards.clear();
        rankings.clear();

        // The sections to fetch are named by three strings read from resources, so their values
        // follow the resource set in use. They are listed in the order achievements, rankings,
        // awards.
        MyValueAPI.getInstance().loadAthleteData(getContext(), null, new String[]{getResources().getString(R.string.dialog_edit_athlete_profile_textView_labelAchievements_txt), getResources().getString(R.string.activity_valuation_athlete_data_representation_textView_txt_Rankings), getResources().getString(R.string.activity_valuation_athlete_data_representation_textView_txt_Awards)}, new LoadAthleteDataListener(this,loadingDialog));
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "myvalue_edit_achievements_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return EditAchievementsFragment.class.getSimpleName();
    }
}
