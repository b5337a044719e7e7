/*
 * Shows a plain list dialog of the dialog's type labels. On a pick, it writes the label into the
 * type field and stores the matching code on the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AddExperienceDialog;

/**
 * The type field's end icon of the professional profile's AddExperienceDialog: a list of the
 * types; the pick shows in the field and sets the code sent with the experience (INT, NAT, STA,
 * OTH, in the list's order).
 */
public class TypeClickListener implements View.OnClickListener {
    /**
     * Looked up by the picked position, so it must stay parallel to dialog.types; the label at
     * index 2 maps to STA.
     */
    private static final String[] CODES = {"INT", "NAT", "STA", "OTH"};

    public final AddExperienceDialog dialog;
    public final int kind;

    public TypeClickListener(AddExperienceDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(dialog.getContext())
                .setItems(dialog.types, (list, which) -> {
                    dialog.typeField.setText(dialog.types[which]);
                    dialog.typeCode = CODES[which];
                })
                .show();
    }
}
