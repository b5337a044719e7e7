/*
 * Collects an athlete achievement (level, team, role, description and an attached file) in a
 * full-screen dialog that back presses and outside taps cannot close. The lifecycle methods each
 * have one job: onCreate sets the style and cancel behaviour, onCreateView inflates the
 * achievement layout, and onViewCreated binds the public view fields and attaches the toolbar,
 * end-icon and submit handlers. onStart stretches and animates the window, and onResume logs a
 * screen view. A file pick result comes back through onActivityResult, which keeps the Uri in
 * selectedFileUri and labels the file field. listener is the callback that takes an
 * AthleteAchievementModel; it either wraps a supplied callback or forwards to the parent fragment.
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
import in.co.caltazo.caltazo.myvalue.models.AthleteAchievementModel;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import org.jetbrains.annotations.NotNull;

import unnamed.ContactSupportClickListener;
import unnamed.ScreenAnalyticsLogger;
import unnamed.SubmitAchievementClickListener;
import unnamed.AddTermsClickListener;
import unnamed.SubmitClickListener;

public class AddAchievementDialog extends DialogFragment implements ScreenAnalytics {

  public static final int DEFAULT_VALUE = 0;

  /**
   * Final and set by exactly one of the two constructors; it is the callback that receives an
   * AthleteAchievementModel.
   */
  public final OnAddAchievementListener listener;

  /**
   * The view fields are public, so code outside this class that holds the dialog can read them;
   * they stay null until onViewCreated binds them, so touching them earlier fails.
   */
  public MaterialToolbar toolbar;
  public TextInputEditText levelInput;
  public TextInputEditText teamInput;
  public AutoCompleteTextView roleInput;
  public TextInputEditText descriptionInput;
  public TextInputEditText fileSelectorInput;

  /**
   * Built by the field initializer, so it exists before any view does; onViewCreated attaches this
   * same instance to the file field's end icon.
   */
  public final SubmitClickListener filePickerIconListener = new SubmitClickListener(this, 2);
  /**
   * Null until onActivityResult accepts a pick; each later accepted pick overwrites it.
   */
  public Uri selectedFileUri = null;
  public String selectedFileName = null;

  /**
   * Attached in onViewCreated to the level field's end icon, because typing into the level box
   * itself is disabled there.
   */
  public final ContactSupportClickListener levelIconListener = new ContactSupportClickListener(this, 3);

  public interface OnAddAchievementListener {
    void onAchievementAdded(@NonNull AthleteAchievementModel achievementModel);
  }

  /**
   * The framework recreates fragments through this no-argument form. The lambda looks up the
   * parent fragment when it fires, not now, so at that moment the dialog must have a parent
   * fragment that implements OnAddAchievementListener, or the cast fails.
   */
  public AddAchievementDialog() {
    this.listener = model -> ((OnAddAchievementListener) getParentFragment()).onAchievementAdded(model);
  }

  /**
   * Uses the given callback directly. A dialog the framework restores goes through the no-argument
   * constructor instead, so this callback does not carry over to the restored instance.
   */
  public AddAchievementDialog(OnAddAchievementListener listener) {
    this.listener = listener;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 962 is the request code of the file pick for this dialog
    if(requestCode == 962 && resultCode == Activity.RESULT_OK && data != null) {
      // Trace: request code 962 with RESULT_OK and non-null data stores data.getData() and shows
      // the file name, or the generic file-selected string when that name is null. A cancelled
      // pick, null data or any other request code skips all of this and shows the could-not-pick
      // toast.
      Uri fileUri = data.getData();
      // The file details travel as a parcelable extra under the key x-basic-file-details, separate
      // from the Uri returned by getData.
      FileUtilsV2.BasicFileDetails fileDetails = data.getParcelableExtra("x-basic-file-details");

      selectedFileUri = fileUri;
      if(fileDetails.fileName != null) {
        fileSelectorInput.setText(fileDetails.fileName);
      }else {
        fileSelectorInput.setText(getResources().getString(R.string.add_highlighted_product_dialog_post_image_pick_img_link_txt_file_selected));
      }
    }else {
      Toast.makeText(getContext(), R.string.add_achievement_dialog_toast_txt_could_not_pick_file, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Back press and outside taps do not dismiss this dialog, so closing has to go through the
    // toolbar navigation handler.
    setCancelable(false);

    SessionViewModel sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
    SessionV2 activeSession = sessionViewModel.getActiveSession().getValue();

    // setStyle only takes effect before the Dialog is created, which is why it runs in onCreate
    // and not later.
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

    // The Dialog and its window are only available once super.onStart has run, and getDialog is
    // null when the fragment is not shown as a dialog. MATCH_PARENT replaces the dialog's default
    // wrap-content size so it fills the screen.
    Dialog dialog = getDialog();
    if(dialog != null && dialog.getWindow() != null) {
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
      dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because DialogFragment places the returned view into the dialog
    // itself.
    return inflater.inflate(R.layout.dialog_add_my_value_achievement, container, false);
  }

  @Override
  public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    AppBarLayout appBarLayout = view.findViewById(R.id.appBarLayout);
    toolbar = view.findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.add_achievement_dialog_toolbar_title);
    toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
    toolbar.setNavigationOnClickListener(new AddTermsClickListener(this, 3));

    levelInput = view.findViewById(R.id.editText_level);
    // Disabled so the level cannot be typed; the field's end icon carries levelIconListener.
    levelInput.setEnabled(false);
    teamInput = view.findViewById(R.id.editText_team);
    roleInput = view.findViewById(R.id.editText_role);
    descriptionInput = view.findViewById(R.id.editText_description);
    fileSelectorInput = view.findViewById(R.id.editText_fileSelector);

    TextInputLayout textInputLayoutLevel = view.findViewById(R.id.inputLayout_level);
    textInputLayoutLevel.setEndIconOnClickListener(levelIconListener);

    TextInputLayout textInputLayoutTeam = view.findViewById(R.id.inputLayout_team);
    TextInputLayout textInputLayoutRole = view.findViewById(R.id.inputLayout_role);
    TextInputLayout textInputLayoutDescription = view.findViewById(R.id.inputLayout_description);
    TextInputLayout textInputLayoutFileSelector = view.findViewById(R.id.inputLayout_fileSelector);
    // Reuses the filePickerIconListener field rather than building a new handler on each view
    // creation.
    textInputLayoutFileSelector.setEndIconOnClickListener(filePickerIconListener);

    MaterialButton submitButton = view.findViewById(R.id.submit);
    // The submit handler is built with this dialog, through which the bound public input fields
    // are reachable.
    submitButton.setOnClickListener(new SubmitAchievementClickListener(this, 4));
  }

  @NonNull
  @Override
  public String getScreenName() {
    // This fixed name and the simple class name below identify the screen to
    // ScreenAnalyticsLogger, which is handed the dialog itself.
    return "myvalue_add_achievement_dialog";
  }

  @NonNull
  @Override
  public String getScreenClass() {
    return AddAchievementDialog.class.getSimpleName();
  }

  @Override
  public final void logScreenViewEvent() {
    ScreenAnalyticsLogger.logScreenView(this);
  }
}
