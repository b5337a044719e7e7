/*
 * Plain dialog for entering an achievement's title, description and date. The constructor only
 * stores the window title, which defaults to "Add an achievement", and the completion callback.
 * onCreate inflates the layout, binds the fields and attaches listeners, built with this dialog,
 * to the date field's end icon and to the submit button. onStart widens the window to the screen
 * width and logs a screen view.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.AchievementModel;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import unnamed.ActivityClickListener2;
import unnamed.AudioControlClickListener;

public class AddAchievementDialog extends Dialog implements ScreenAnalytics {

  public final String title;
  /**
   * May be null, since the constructor stores whatever it is given.
   */
  public final OnCompleteListener<AchievementModel> completeListener;
  public TextInputLayout dateLayout;
  public TextInputEditText titleField;
  public TextInputEditText descriptionField;
  public TextInputEditText dateField;

  public AddAchievementDialog(@NonNull Context context,
                              @Nullable String title,
                              @Nullable OnCompleteListener<AchievementModel> completeListener) {
    super(context);

    this.title = title == null ? "Add an achievement" : title;
    this.completeListener = completeListener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout has to be set before the findViewById calls below, which would otherwise find
    // nothing and return null.
    setContentView(R.layout.dialog_add_achievement);
    setCancelable(true);

    setTitle(title);

    TextInputLayout titleLayout = findViewById(R.id.inputLayout_title);

    TextInputLayout descriptionLayout = findViewById(R.id.inputLayout_description);

    dateLayout = findViewById(R.id.inputLayout_date);

    titleField = findViewById(R.id.editText_title);
    descriptionField = findViewById(R.id.editText_description);
    dateField = findViewById(R.id.editText_date);

    dateLayout.setEndIconOnClickListener(new AudioControlClickListener(this, 4));

    MaterialButton submitButton = findViewById(R.id.button_submit);
    submitButton.setOnClickListener(new ActivityClickListener2(this, 6));
  }

  @Override
  public void onStart() {
    super.onStart();

    if (getWindow() != null) {
      // Full width, but only as tall as its content; this runs on every start, so each time the
      // dialog is shown it logs one screen view.
      getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    logScreenViewEvent();
  }

  @NonNull
  @Override
  public String getScreenName() {
    return "add_achievement_screen";
  }

  @NonNull
  @Override
  public String getScreenClass() {
    return "AddAchievementDialog";
  }

  public void setTitleFieldHint(String hint) {
  }

  public void setDescriptionFieldHint(String hint) {
  }

  public void setDateFieldHint(String hint) {
  }
}
