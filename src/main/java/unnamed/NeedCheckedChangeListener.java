/*
 * This listener keeps dialog.addedNeeds in step with one row's checkbox, keyed by the row's
 * trimmed text at the moment the box changes.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.SponsorEditProfessionalDialog;

/**
 * A need row of SponsorEditProfessionalDialog: checking it adds the row's text to the dialog's
 * added needs, unchecking takes it out again.
 */
public class NeedCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SponsorEditProfessionalDialog dialog;
    public final EditText editText;
    public final CheckBox checkBox;

    public NeedCheckedChangeListener(SponsorEditProfessionalDialog dialog, EditText editText, CheckBox checkBox) {
        this.dialog = dialog;
        this.editText = editText;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The text is read at each change, so the entry removed when the box is unchecked is the
        // row's text at that moment.
        String need = String.valueOf(editText.getText()).trim();
        if (isChecked) {
            // Blank rows are never added, and a need already listed isn't added twice, so two rows
            // reading "Kits" give one entry.
            if (!need.isEmpty() && !dialog.addedNeeds.contains(need)) dialog.addedNeeds.add(need);
        } else {
            // If the text isn't listed, nothing changes.
            dialog.addedNeeds.remove(need);
        }
    }
}
