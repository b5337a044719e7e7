/*
 * Collects an athlete award (a name and an attached file) in a full-screen dialog that back
 * presses and outside taps cannot dismiss. The lifecycle order is fixed: onCreate sets style and
 * cancel behaviour, onCreateView inflates the award layout, onViewCreated binds the two input
 * fields and wires the toolbar, file-icon and submit handlers, onStart sizes and animates the
 * window, and onResume logs analytics. onActivityResult takes the file pick result and records its
 * Uri in selectedFileUri. The listener field delivers an AthleteAwardModel either to a supplied
 * callback or to the parent fragment.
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
import in.co.caltazo.caltazo.myvalue.models.AthleteAwardModel;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import org.jetbrains.annotations.NotNull;

import unnamed.AddAddressClickListener;
import unnamed.ShareAppClickListener;
import unnamed.ScreenAnalyticsLogger;
import unnamed.EndIconClickListener;

public class AddAwardDialog extends DialogFragment implements ScreenAnalytics {

  public static final int DEFAULT_VALUE = 0;

  /**
   * Set once by whichever constructor ran; the callback that takes the AthleteAwardModel.
   */
  public final OnAddAwardListener listener;

  /**
   * Public view fields that stay null until onViewCreated binds them.
   */
  public MaterialToolbar toolbar;
  public TextInputEditText awardNameInput;
  public TextInputEditText fileSelectorInput;

  /**
   * Created by the field initializer before any view exists; onViewCreated attaches it to the file
   * field's end icon.
   */
  public final EndIconClickListener filePickerIconListener = new EndIconClickListener(this, 3);
  /**
   * Null until a pick is accepted; each accepted pick overwrites the previous Uri.
   */
  public Uri selectedFileUri = null;

  public interface OnAddAwardListener {
    void onAwardAdded(@NonNull AthleteAwardModel awardModel);
  }

  public AddAwardDialog() {
    // The lambda resolves getParentFragment when it is called, so the dialog must then be a child
    // of a fragment implementing OnAddAwardListener. The framework uses this constructor when it
    // recreates the dialog.
    this.listener = model -> ((OnAddAwardListener) getParentFragment()).onAwardAdded(model);
  }

  /**
   * The supplied callback lives only on this instance; after the framework recreates the dialog,
   * the parent lookup from the no-argument constructor applies instead.
   */
  public AddAwardDialog(OnAddAwardListener listener) {
    this.listener = listener;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 376 is the request code of the file pick for this dialog
    if(requestCode == 376 && resultCode == Activity.RESULT_OK && data != null) {
      // Trace for request code 376 with RESULT_OK and non-null data: the Uri is stored and the
      // field shows the file name, or the generic file-selected label when that name is null. Any
      // other combination, including a result for a different request code, shows the
      // could-not-pick toast.
      Uri fileUri = data.getData();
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

    // Blocks dismissal by back press or outside taps.
    setCancelable(false);

    SessionViewModel sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
    SessionV2 activeSession = sessionViewModel.getActiveSession().getValue();

    // Must run before the Dialog is built for the full-screen theme to apply.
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
    // getDialog is null when the fragment is not shown as a dialog, and the window only exists
    // after super.onStart; MATCH_PARENT overrides the default wrap-content dialog size.
    if(dialog != null && dialog.getWindow() != null) {
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
      dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because DialogFragment adds the returned view to the dialog itself.
    return inflater.inflate(R.layout.dialog_add_my_value_award, container, false);
  }

  @Override
  public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    AppBarLayout appBarLayout = view.findViewById(R.id.appBarLayout);
    toolbar = view.findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.add_award_dialog_toolbar_title);
    toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
    // The close icon's handler is built with this dialog instance.
    toolbar.setNavigationOnClickListener(new AddAddressClickListener(this, 2));

    awardNameInput = view.findViewById(R.id.editText_awardName);
    fileSelectorInput = view.findViewById(R.id.editText_fileSelector);

    TextInputLayout textInputLayoutAwardName = view.findViewById(R.id.inputLayout_awardName);
    TextInputLayout textInputLayoutFileSelector = view.findViewById(R.id.inputLayout_fileSelector);
    // Reuses the filePickerIconListener field instead of creating a handler per view creation.
    textInputLayoutFileSelector.setEndIconOnClickListener(filePickerIconListener);

    MaterialButton submitButton = view.findViewById(R.id.submit);
    // The submit handler gets this dialog, through which awardNameInput, fileSelectorInput and
    // selectedFileUri are reachable.
    submitButton.setOnClickListener(new ShareAppClickListener(this, 2));
  }

  @NonNull
  @Override
  public String getScreenName() {
    // This name and the simple class name below identify the screen to ScreenAnalyticsLogger,
    // which receives the dialog itself.
    return "myvalue_add_award_dialog";
  }

  @NonNull
  @Override
  public String getScreenClass() {
    return AddAwardDialog.class.getSimpleName();
  }

  @Override
  public final void logScreenViewEvent() {
    ScreenAnalyticsLogger.logScreenView(this);
  }
}
