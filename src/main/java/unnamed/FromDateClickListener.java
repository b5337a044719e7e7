/*
 * Opens a DatePicker from the editprofiles AddExperienceDialog and writes the picked date as text
 * into its from field. The date is formatted with the DATE_FORMAT pattern taken from
 * FromDateIconClickListener and the app locale from CaltaZo, so both experience dialogs fill the
 * field in the same form.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.ui.picker.date.DatePicker;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AddExperienceDialog;

import java.text.SimpleDateFormat;

/**
 * The from-date field's end icon of the professional profile's AddExperienceDialog: picks a past
 * date into the field.
 */
public class FromDateClickListener implements View.OnClickListener {
    public final AddExperienceDialog dialog;
    public final int kind;

    public FromDateClickListener(AddExperienceDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        DatePicker.show(dialog.getContext(), null, null, System.currentTimeMillis(),
                date -> dialog.fromField.setText(new SimpleDateFormat(FromDateIconClickListener.DATE_FORMAT, CaltaZo.getLocale()).format(date)));
    }
}
