/*
 * Shows a list dialog of every Gender, each labelled with its display string. A pick stores that
 * Gender on BasicProfileUpdateDialog and shows its label in genderEdit.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import in.co.caltazo.caltazo.core.data.enums.Gender;
import in.co.caltazo.caltazo.ui.userprofile.BasicProfileUpdateDialog;

/**
 * BasicProfileUpdateDialog's gender field: offers the genders, and the picked one is kept on the
 * dialog and shown in the field.
 */
public class GenderClickListener implements View.OnClickListener {
    public final BasicProfileUpdateDialog dialog;
    public final int kind;

    public GenderClickListener(BasicProfileUpdateDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Gender[] genders = Gender.values();
        String[] names = new String[genders.length];
        // names is filled in the same order as genders, so the index reported by a list tap is
        // also the index into genders.
        for (int i = 0; i < genders.length; i++) names[i] = dialog.getString(genders[i].getStringDisplayResource());
        new AlertDialog.Builder(dialog.requireContext()).setItems(names, (d, which) -> {
            dialog.gender = genders[which];
            // The int overload of setText loads the string resource, so the field shows the same
            // label the list showed.
            dialog.genderEdit.setText(genders[which].getStringDisplayResource());
        }).show();
    }
}
