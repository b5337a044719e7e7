/*
 * Collects an athlete experience entry (level, team, role, a from date, a to date and an attached
 * file) in a full-screen dialog that back presses and outside taps cannot close. onCreate sets
 * style and cancel behaviour, and onCreateView inflates the experience layout. onViewCreated binds
 * the public fields and attaches the toolbar, end-icon and submit handlers. onStart sizes and
 * animates the window, and onResume logs a screen view. The file pick result arrives in
 * onActivityResult, which stores its Uri and labels the file field. listener carries the
 * AthleteExperienceModel to a supplied callback or to the parent fragment.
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
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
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
import in.co.caltazo.caltazo.myvalue.models.AthleteExperienceModel;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import org.jetbrains.annotations.NotNull;

import unnamed.ScreenAnalyticsLogger;
import unnamed.FileSelectorIconClickListener;
import unnamed.LevelIconClickListener;
import unnamed.FromDateIconClickListener;
import unnamed.ToDateIconClickListener;
import unnamed.ProfessionalsLabelClickListener;
import unnamed.CloseClickListener;

public class AddExperienceDialog extends DialogFragment implements ScreenAnalytics {

  public static final int DEFAULT_VALUE = 0;

  /**
   * Final and chosen by the constructor; it receives the finished AthleteExperienceModel.
   */
  public final OnAddExperienceListener listener;

  /**
   * Public so code holding the dialog can reach the inputs; all stay null until onViewCreated
   * binds them.
   */
  public MaterialToolbar toolbar;
  public TextInputEditText levelInput;
  public TextInputEditText teamInput;
  public AutoCompleteTextView roleInput;
  /**
   * Unlike the level field, the two date boxes stay enabled; each gets its own end-icon handler in
   * onViewCreated.
   */
  public TextInputEditText fromDateInput;
  public TextInputEditText toDateInput;
  public TextInputEditText fileSelectorInput;

  /**
   * Built by the field initializer, before any view exists, and attached to the file field's end
   * icon in onViewCreated.
   */
  public final FileSelectorIconClickListener fileSelectorIconListener = new FileSelectorIconClickListener(this, 4);
  public String selectedFileName = null;

  /**
   * Goes on the level field's end icon, since typing into the level box is disabled.
   */
  public final LevelIconClickListener levelIconListener = new LevelIconClickListener(this, 3);

  // file picker related
  public Uri selectedFileUri = null;

  public interface OnAddExperienceListener {
    void onExperienceAdded(@NonNull AthleteExperienceModel experienceModel);
  }

  public AddExperienceDialog() {
    // The framework recreates fragments through this constructor. The lambda resolves
    // getParentFragment only when it fires, so that parent must then exist and implement
    // OnAddExperienceListener, or the cast fails.
    this.listener = model -> ((OnAddExperienceListener) getParentFragment()).onExperienceAdded(model);
  }

  public AddExperienceDialog(@NonNull OnAddExperienceListener listener) {
    this.listener = listener;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 853 is the request code of the file pick for this dialog
    if(requestCode == 853 && resultCode == Activity.RESULT_OK && data != null) {
      // Trace for request code 853 with RESULT_OK and non-null data: the Uri is kept and the field
      // shows the file name, or the generic file-selected string when the name is null. A
      // cancelled pick, null data or a different request code skips this and shows the
      // could-not-pick toast.
      Uri fileUri = data.getData();
      // File details come from the parcelable extra x-basic-file-details, separately from the Uri.
      FileUtilsV2.BasicFileDetails fileDetails = data.getParcelableExtra("x-basic-file-details");

      selectedFileUri = fileUri;
      if(fileDetails.fileName != null) {
        fileSelectorInput.setText(fileDetails.fileName);
      }else {
        fileSelectorInput.setText(getResources().getString(R.string.add_highlighted_product_dialog_post_image_pick_img_link_txt_file_selected));
      }
    }else {
      Toast.makeText(getContext(), getResources().getString(R.string.add_achievement_dialog_toast_txt_could_not_pick_file), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Back press and outside taps will not dismiss the dialog.
    setCancelable(false);

    SessionViewModel sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
    SessionV2 activeSession = sessionViewModel.getActiveSession().getValue();

    // setStyle only works before the Dialog is created, hence its place in onCreate.
    setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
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
    // getDialog is null when the fragment is not shown as a dialog, and the window exists only
    // after super.onStart; MATCH_PARENT replaces the default wrap-content size.
    if(dialog != null && dialog.getWindow() != null) {
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
      dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because DialogFragment inserts the returned view into the dialog
    // itself.
    return inflater.inflate(R.layout.dialog_add_my_value_experience, container, false);
  }

  @Override
  public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    AppBarLayout appBarLayout = view.findViewById(R.id.appBarLayout);
    toolbar = view.findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.add_experience_dialog_toolbar_title);
    toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
    toolbar.setNavigationOnClickListener(new CloseClickListener(this, 1));

    levelInput = view.findViewById(R.id.editText_level);
    // Disabled so the level cannot be typed; its end icon carries levelIconListener instead.
    levelInput.setEnabled(false);
    teamInput = view.findViewById(R.id.editText_team);
    roleInput = view.findViewById(R.id.editText_role);
    fromDateInput = view.findViewById(R.id.editText_fromDate);
    toDateInput = view.findViewById(R.id.editText_toDate);
    fileSelectorInput = view.findViewById(R.id.editText_fileSelector);

    TextInputLayout textInputLayoutLevel = view.findViewById(R.id.inputLayout_level);
    textInputLayoutLevel.setEndIconOnClickListener(levelIconListener);

    TextInputLayout textInputLayoutTeam = view.findViewById(R.id.inputLayout_team);
    TextInputLayout textInputLayoutRole = view.findViewById(R.id.inputLayout_role);
    TextInputLayout textInputLayoutFromDate = view.findViewById(R.id.inputLayout_fromDate);
    // The two date handlers are new instances on each view creation, unlike the level and file
    // handlers, which are fields created once per dialog.
    textInputLayoutFromDate.setEndIconOnClickListener(new FromDateIconClickListener(this, 0));
    TextInputLayout textInputLayoutToDate = view.findViewById(R.id.inputLayout_toDate);
    textInputLayoutToDate.setEndIconOnClickListener(new ToDateIconClickListener(this, 0));
    TextInputLayout textInputLayoutFileSelector = view.findViewById(R.id.inputLayout_fileSelector);
    textInputLayoutFileSelector.setEndIconOnClickListener(fileSelectorIconListener);

    MaterialButton submitButton = view.findViewById(R.id.submit);
    // The submit handler is given this dialog, through which all bound inputs and selectedFileUri
    // are reachable.
    submitButton.setOnClickListener(new ProfessionalsLabelClickListener(this, 2));
  }

  @NonNull
  @Override
  public String getScreenName() {
    // This name and the simple class name below identify the screen to ScreenAnalyticsLogger,
    // which is passed the dialog itself.
    return "myvalue_add_experience_dialog";
  }

  @NonNull
  @Override
  public String getScreenClass() {
    return AddExperienceDialog.class.getSimpleName();
  }

  @Override
  public final void logScreenViewEvent() {
    ScreenAnalyticsLogger.logScreenView(this);
  }
}
