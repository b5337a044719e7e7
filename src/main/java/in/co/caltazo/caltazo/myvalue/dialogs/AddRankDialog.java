/*
 * Shows a full-screen, non-cancellable dialog that collects an entity, a rank and a file for an
 * athlete rank entry. onViewCreated finds the views and stores them in public fields.
 * onActivityResult later writes the picked file's name into one of those fields and stores the
 * chosen Uri in selectedFileUri. Clicks on the file icon, the toolbar navigation icon and the
 * submit button go to listener objects built with this dialog. OnAddRankListener sets the shape
 * for passing an AthleteRankModel back, and each onResume logs a screen view under the names from
 * getScreenClass and getScreenName.
 */
package in.co.caltazo.caltazo.myvalue.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.media.FileUtilsV2;
import in.co.caltazo.caltazo.myvalue.models.AthleteRankModel;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import org.jetbrains.annotations.NotNull;

import unnamed.ScreenAnalyticsLogger;
import unnamed.SubmitButtonClickListener;
import unnamed.ButtonClickListener;
import unnamed.FollowButtonClickListener;

public class AddRankDialog extends DialogFragment implements ScreenAnalytics {

    public MaterialToolbar toolbar;
    public TextInputEditText entityInput, rankInput, fileSelectorInput;

    public final ButtonClickListener filePickerClickListener = new ButtonClickListener(this, 4);
    /**
     * Stays null until a pick succeeds, and each later successful pick replaces it.
     */
    public Uri selectedFileUri = null;

    /**
     * Set once by one of the two constructors, and never reassigned afterwards.
     */
    public final OnAddRankListener rankAddedListener;

    /**
     * The platform re-creates fragments through this no-argument form. The parent fragment is
     * looked up only when a rank is delivered, so it must implement OnAddRankListener by then or
     * the cast throws ClassCastException.
     */
    public AddRankDialog() {
        this.rankAddedListener = rank -> ((OnAddRankListener) getParentFragment()).onRankAdded(rank);
    }

    public AddRankDialog(OnAddRankListener rankAddedListener) {
        this.rankAddedListener = rankAddedListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 449 is the file picker request code
        if (requestCode == 449 && resultCode == Activity.RESULT_OK && data != null) {

            // Reached only when the request code, RESULT_OK and non-null data all hold. Any other
            // outcome, including a cancelled pick or another request code, shows the failure toast
            // instead.
            Uri uri = data.getData();
            // The extra key must match the one the picker puts into its result Intent. When
            // fileName is absent, a generic file-selected string is shown in place of a name.
            FileUtilsV2.BasicFileDetails fileDetails = (FileUtilsV2.BasicFileDetails) data.getParcelableExtra("x-basic-file-details");

            selectedFileUri = uri;

            if (fileDetails.fileName != null)
                fileSelectorInput.setText(fileDetails.fileName);
            else
                fileSelectorInput.setText(getResources().getString(R.string.add_highlighted_product_dialog_post_image_pick_img_link_txt_file_selected));

        } else
            Toast.makeText(getContext(), getResources().getString(R.string.add_achievement_dialog_toast_txt_could_not_pick_file), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Back presses and taps outside the dialog do not dismiss it.
        this.setCancelable(false);

        ViewModelProvider sessionViewModelProvider = new ViewModelProvider(requireActivity());
        SessionViewModel sessionViewModel = sessionViewModelProvider.get(SessionViewModel.class);
        // Taken from the activity-scoped SessionViewModel, so it is the same instance that other
        // fragments of this activity get.
        SessionV2 session = sessionViewModel.getActiveSession().getValue();

        // Must run before the dialog is created, which happens after onCreate, or the full-screen
        // theme is not applied.
        this.setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_add_my_value_rank, container, false);

        return view;

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this dialog logs another view.
        logScreenViewEvent();
    }

    @Override
    public void onStart() {

        super.onStart();

        Dialog dialog = getDialog();

        // getDialog is null when the fragment is shown embedded rather than as a dialog.
        if (dialog != null && dialog.getWindow() != null) {
            // Set here because the dialog window exists by onStart. MATCH_PARENT on both axes
            // makes it fill the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        }

    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        AppBarLayout appBarLayout = view.findViewById(R.id.appBarLayout);

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Add A Rank");
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        toolbar.setNavigationOnClickListener(new FollowButtonClickListener(this, 3));

        // These fields stay null until this runs, and onActivityResult writes to
        // fileSelectorInput, so the view must already exist.
        entityInput = view.findViewById(R.id.editText_entity);
        rankInput = view.findViewById(R.id.editText_rank);
        fileSelectorInput = view.findViewById(R.id.editText_fileSelector);

        TextInputLayout entityInputLayout = view.findViewById(R.id.inputLayout_entity);
        TextInputLayout rankInputLayout = view.findViewById(R.id.inputLayout_rank);

        TextInputLayout fileSelectorInputLayout = view.findViewById(R.id.inputLayout_fileSelector);
        // The picker is opened from the end icon of the file field, not from taps on its text.
        fileSelectorInputLayout.setEndIconOnClickListener(filePickerClickListener);

        MaterialButton submitButton = view.findViewById(R.id.submit);
        submitButton.setOnClickListener(new SubmitButtonClickListener(this, 3));

    }


    @NonNull
    @Override
    public String getScreenClass() {
        return "AddRankDialog";
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "myvalue_add_rank_dialog";
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this);
    }

    /**
     * Implemented by whoever passes it to the constructor, or by the parent fragment when the
     * no-argument constructor is used.
     */
    public interface OnAddRankListener {
        void onRankAdded(@NonNull AthleteRankModel rank);
    }

}
