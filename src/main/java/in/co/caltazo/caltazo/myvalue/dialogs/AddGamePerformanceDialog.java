/*
 * Collects an athlete game performance (level, team, role, description and an attached file) in a
 * full-screen dialog that back presses and outside taps cannot dismiss. onCreate sets style and
 * cancel behaviour, and onCreateView inflates the game-performance layout. onViewCreated binds the
 * public fields and attaches the toolbar, end-icon and submit handlers. onStart stretches and
 * animates the window, and onResume logs a screen view each time. The file pick result returns
 * through onActivityResult, which stores the Uri and labels the file field. listener is the
 * callback for the AthleteGamePerformanceModel, wrapping a supplied callback or forwarding to the
 * parent fragment.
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
import in.co.caltazo.caltazo.myvalue.models.AthleteGamePerformanceModel;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import org.jetbrains.annotations.NotNull;

import unnamed.CreateQuestionListener;
import unnamed.ScreenAnalyticsLogger;
import unnamed.DoneClickListener;
import unnamed.SkipClickListener;
import unnamed.SubmitGamePerformanceClickListener;

public class AddGamePerformanceDialog extends DialogFragment implements ScreenAnalytics {

  public static final int DEFAULT_VALUE = 0;

  /**
   * Final and set by one of the two constructors; receives the AthleteGamePerformanceModel.
   */
  public final OnAddGamePerformanceListener listener;

  /**
   * Public view fields, null until onViewCreated binds them, so reading them earlier fails.
   */
  public MaterialToolbar toolbar;
  public TextInputEditText levelInput;
  public TextInputEditText teamInput;
  public AutoCompleteTextView roleInput;
  public TextInputEditText descriptionInput;
  public TextInputEditText fileSelectorInput;

  /**
   * Created by the field initializer before any view exists; onViewCreated attaches this same
   * instance to the file field's end icon.
   */
  public final CreateQuestionListener fileSelectorIconListener = new CreateQuestionListener(this, 6);
  /**
   * Null until onActivityResult accepts a pick; each accepted pick overwrites it.
   */
  public Uri selectedFileUri = null;
  public String selectedFileName = null;

  /**
   * Placed on the level field's end icon, because the level text box is disabled for typing.
   */
  public final DoneClickListener levelIconListener = new DoneClickListener(this, 4);

  public interface OnAddGamePerformanceListener {
    void onGamePerformanceAdded(@NonNull AthleteGamePerformanceModel gamePerformanceModel);
  }

  public AddGamePerformanceDialog() {
    // The no-argument form is what the framework uses on recreation. The lambda resolves
    // getParentFragment only when invoked, so the dialog must then sit under a fragment
    // implementing OnAddGamePerformanceListener, or the cast fails.
    this.listener = model -> ((OnAddGamePerformanceListener) getParentFragment()).onGamePerformanceAdded(model);
  }

  /**
   * Keeps the given callback; a dialog restored by the framework goes through the no-argument
   * constructor, so this callback is not carried over.
   */
  public AddGamePerformanceDialog(OnAddGamePerformanceListener listener) {
    this.listener = listener;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 678 is the request code of the file pick for this dialog
    if(requestCode == 678 && resultCode == Activity.RESULT_OK && data != null) {
      // Trace for request code 678 with RESULT_OK and non-null data: the Uri is stored and the
      // field shows the file name, or the generic file-selected string when the name is null. A
      // cancel, null data or another request code instead shows the could-not-pick toast.
      Uri fileUri = data.getData();
      // The details parcel is read from the extra x-basic-file-details, apart from the Uri.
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

    // Back press and outside taps cannot close the dialog.
    setCancelable(false);

    SessionViewModel sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
    SessionV2 activeSession = sessionViewModel.getActiveSession().getValue();

    // Has to run before the Dialog is created for the full-screen theme to take effect.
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
    // getDialog is null when the fragment is not shown as a dialog, and its window exists only
    // after super.onStart; MATCH_PARENT replaces the default wrap-content size.
    if(dialog != null && dialog.getWindow() != null) {
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
      dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because DialogFragment itself places the returned view into the
    // dialog.
    return inflater.inflate(R.layout.dialog_add_my_value_game_performance, container, false);
  }

  @Override
  public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    AppBarLayout appBarLayout = view.findViewById(R.id.appBarLayout);
    toolbar = view.findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.add_game_performance_dialog_toolbar_title);
    toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
    toolbar.setNavigationOnClickListener(new SkipClickListener(this, 1));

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
    // Reuses the field instance instead of building a new handler on each view creation.
    textInputLayoutFileSelector.setEndIconOnClickListener(fileSelectorIconListener);

    MaterialButton submitButton = view.findViewById(R.id.submit);
    // The submit handler is built with this dialog, through which the bound inputs and
    // selectedFileUri are reachable.
    submitButton.setOnClickListener(new SubmitGamePerformanceClickListener(this, 1));
  }

  @NonNull
  @Override
  public String getScreenName() {
    // This name and the simple class name below identify the screen to ScreenAnalyticsLogger,
    // which is handed the dialog.
    return "myvalue_add_game_performance_dialog";
  }

  @NonNull
  @Override
  public String getScreenClass() {
    return AddGamePerformanceDialog.class.getSimpleName();
  }

  @Override
  public final void logScreenViewEvent() {
    ScreenAnalyticsLogger.logScreenView(this);
  }
}
