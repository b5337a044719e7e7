/*
 * Opens a DatePicker for the myvalue AddExperienceDialog's from-date input and writes the picked
 * date back as text. onClick hands off to the static pickDate, which any fragment can reuse with
 * its own EditText. DATE_FORMAT is also read by FromDateClickListener, so changing it changes both
 * dialogs.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.myvalue.dialogs.AddExperienceDialog;
import in.co.caltazo.caltazo.ui.picker.date.DatePicker;

import java.text.SimpleDateFormat;

/**
 * The from-date field's end icon of AddExperienceDialog: picks a past date into the field.
 */
public class FromDateIconClickListener implements View.OnClickListener {
    /**
     * Day and month as two digits and the year as four digits, separated by slashes.
     */
    public static final String DATE_FORMAT = "dd/MM/yyyy";

    public final AddExperienceDialog dialog;
    public final int kind;

    public FromDateIconClickListener(AddExperienceDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        pickDate(dialog, dialog.fromDateInput);
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so call this
     * only while it is attached; the text is set later in the picker's callback, not when this
     * method returns.
     */
    public static void pickDate(Fragment fragment, EditText input) {
        DatePicker.show(fragment.requireContext(), null, null, System.currentTimeMillis(),
                date -> input.setText(new SimpleDateFormat(DATE_FORMAT, CaltaZo.getLocale()).format(date)));
    }
}
