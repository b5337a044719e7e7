/*
 * Plain dialog for entering an experience: entity, role, from and to dates, and a level chosen
 * from the types array. The constructor stores the window title, which defaults to "Add an
 * experience", and the completion callback. onCreate inflates the layout, binds the fields,
 * attaches end-icon and submit listeners built with this dialog, and applies showEntity to the
 * entity row. onStart widens the window and logs a screen view.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.ExperienceModel;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import unnamed.FromDateClickListener;
import unnamed.InfoClickListener;
import unnamed.ToDateClickListener;
import unnamed.TypeClickListener;

public class AddExperienceDialog extends Dialog implements ScreenAnalytics {

    public static final int DEFAULT_STYLE = 0;
    /**
     * Level labels in display order; onCreate puts index 0 in the type field as the starting
     * choice.
     */
    public final String[] types = {"International", "National", "State", "Others"};
    public final OnCompleteListener<ExperienceModel> completeListener;
    public final String title;
    public TextInputLayout entityLayout;
    public TextInputLayout roleLayout;
    public TextInputLayout fromLayout;
    public TextInputLayout toLayout;
    public TextInputLayout typeLayout;
    public TextInputEditText entityField;
    public TextInputEditText roleField;
    public TextInputEditText fromField;
    public TextInputEditText toField;
    public TextInputEditText typeField;
    /**
     * Read only in onCreate, so setShowEntity must be called before the dialog is first shown to
     * have any effect.
     */
    public boolean showEntity = true;
    public String typeCode = "INT";

    public AddExperienceDialog(@NonNull Context context,
                               @Nullable String title,
                               @Nullable OnCompleteListener<ExperienceModel> completeListener) {
        super(context);

        this.title = title == null ? "Add an experience" : title;
        this.completeListener = completeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_experience);
        setCancelable(true);

        setTitle(title);

        entityLayout = findViewById(R.id.inputLayout_entity);
        roleLayout = findViewById(R.id.inputLayout_role);
        fromLayout = findViewById(R.id.inputLayout_from);
        toLayout = findViewById(R.id.inputLayout_to);

        entityField = findViewById(R.id.editText_entity);
        roleField = findViewById(R.id.editText_role);

        fromField = findViewById(R.id.editText_from);
        fromLayout.setEndIconOnClickListener(new FromDateClickListener(this, 5));

        toField = findViewById(R.id.editText_to);
        toLayout.setEndIconOnClickListener(new ToDateClickListener(this, 5));

        typeLayout = findViewById(R.id.inputLayout_type);
        typeField = findViewById(R.id.editText_type);
        typeField.setText(types[0]);
        typeLayout.setEndIconOnClickListener(new TypeClickListener(this, 7));

        MaterialButton submitButton = findViewById(R.id.button_submit);

        submitButton.setOnClickListener(new InfoClickListener(this, 8));

        // The entity row follows showEntity as it stood when onCreate ran, while the role, from
        // and to rows are always made visible.
        entityLayout.setVisibility(showEntity ? View.VISIBLE : View.GONE);
        roleLayout.setVisibility(View.VISIBLE);
        fromLayout.setVisibility(View.VISIBLE);
        toLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getWindow() != null) {
            // Full width, height wrapped to the form; logging sits here so every start records one
            // screen view.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        logScreenViewEvent();
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "add_experience_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "AddExperienceDialog";
    }

    /**
     * Example: building the dialog with a null title, calling setShowEntity(false) and then show()
     * hides the entity row. A call after the first show leaves the row as it was, because Dialog
     * runs onCreate only once.
     */
    public void setShowEntity(boolean show) {
        showEntity = show;
    }
}
