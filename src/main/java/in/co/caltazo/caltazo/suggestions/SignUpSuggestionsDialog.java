/*
 * Full-screen dialog that offers category suggestions based on the active user's own category.
 * onCreate reads the active session and user from the activity-scoped SessionViewModel and builds
 * a fixed list of category codes. onViewCreated hands that list, together with the user, session
 * and shared ExploreViewModel, to a StartupSuggestionAdapter. onStart stretches the window to full
 * screen and applies a slide animation, and the done and skip buttons each get their own click
 * listener.
 */
package in.co.caltazo.caltazo.suggestions;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import unnamed.DoneClickListener;
import unnamed.SkipClickListener;

public class SignUpSuggestionsDialog extends DialogFragment implements ScreenAnalytics {

    public static final int DEFAULT_STYLE = 0;
    /**
     * Filled once in onCreate, before onViewCreated passes it to the adapter, so the adapter sees
     * its final contents.
     */
    final public ArrayList<Integer> suggestionIds = new ArrayList<>();
    public SessionV2 session;
    public User user;
    public ExploreViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

        // Scoped to the host activity, so the session view model and ExploreViewModel are the same
        // instances the activity uses.
        final ViewModelProvider provider = new ViewModelProvider(requireActivity());
        final SessionViewModel sessionViewModel = provider.get(SessionViewModel.class);
        this.viewModel = provider.get(ExploreViewModel.class);

        // Reads the current LiveData values once; later session changes are not observed here.
        this.session = sessionViewModel.getActiveSession().getValue();
        this.user = sessionViewModel.getActiveUser().getValue();

        // Suggest user categories related to the user's own category code
        int category = user.getCategory();
        // Codes are added in the order shown, which becomes the order of the rows. A category not
        // listed adds nothing, so the list stays empty, and 691 yields a single row.
        switch (category) {
            case 492:
            case 696:
            case 751:
                suggestionIds.add(826);
                suggestionIds.add(695);
                suggestionIds.add(694);
                break;
            case 694:
            case 695:
                suggestionIds.add(826);
                suggestionIds.add(751);
                suggestionIds.add(691);
                suggestionIds.add(696);
                suggestionIds.add(694);
                break;
            case 826:
                suggestionIds.add(695);
                suggestionIds.add(751);
                suggestionIds.add(826);
                suggestionIds.add(696);
                suggestionIds.add(691);
                suggestionIds.add(694);
                break;
            case 691:
                suggestionIds.add(826);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View layout = inflater.inflate(R.layout.dialog_start_connecting, container);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window exists by onStart, so layout and animation are applied here. The null checks
        // skip the step when there is no dialog or window.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView suggestionView = view.findViewById(R.id.recycler_view_suggestions);
        // Built here because suggestionIds, user and session were all set in onCreate, which runs
        // first.
        suggestionView.setAdapter(new StartupSuggestionAdapter(suggestionIds, getContext(), user, session, viewModel));
        suggestionView.setLayoutManager(new LinearLayoutManager(getContext()));

        FloatingActionButton done = view.findViewById(R.id.fab_done);
        TextView skip = view.findViewById(R.id.skip);

        done.setOnClickListener(new DoneClickListener(this, 6));
        skip.setOnClickListener(new SkipClickListener(this, 3));
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "sign_up_suggestions_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return SignUpSuggestionsDialog.class.getSimpleName();
    }
}
