/*
 * Delegates to the from-date listener's shared picking routine, aimed at this dialog's to-date
 * input, so the two date fields share one picking and formatting path.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.myvalue.dialogs.AddExperienceDialog;

/**
 * The to-date field's end icon of AddExperienceDialog: picks a past date into the field.
 */
public class ToDateIconClickListener implements View.OnClickListener {
    public final AddExperienceDialog dialog;
    public final int kind;

    public ToDateIconClickListener(AddExperienceDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        FromDateIconClickListener.pickDate(dialog, dialog.toDateInput);
    }
}
