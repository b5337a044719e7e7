/*
 * Serves two screens with one click handler: CreateEventActivity gets a date picker for its end
 * date field, and CreateJobActivity gets a background image picker. pickDate is static and takes
 * any activity and field, so other fields can reuse the same parse-and-format round trip.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.sports_events.CreateEventActivity;
import in.co.caltazo.caltazo.sports_jobs.CreateJobActivity;
import in.co.caltazo.caltazo.ui.picker.date.DatePicker;
import in.co.caltazo.caltazo.util.DateTimeUtils;

import java.text.SimpleDateFormat;

/**
 * CreateEventActivity: the end date field opens a date picker. CreateJobActivity: the add-image
 * button picks the background image.
 */
public class EndDatePickerListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public EndDatePickerListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Shows a date picker for the field, from today on, starting at the field's date, and writes
     * the picked date into the field as "dd MMM yyyy".
     */
    public static void pickDate(Activity activity, EditText field) {
        // The same locale-aware format both reads the field's current text and writes the picked
        // date, so a date written here parses back on the next open.
        SimpleDateFormat format = new SimpleDateFormat(DateTimeUtils.DateFormat.DATE_ONLY_MONTH_NAME.getFormat(),
                CaltaZo.getLocale());
        Long current = null;
        try {
            if (field.getText() != null && field.getText().length() > 0) {
                current = format.parse(field.getText().toString()).getTime();
            }
        } catch (java.text.ParseException ignored) {
            // an unreadable date opens the picker on today
        }
        // The earliest allowed moment is one second before the current time; the picked date is
        // written back through the format built above.
        DatePicker.show(activity, current, System.currentTimeMillis() - 1000, null,
                date -> field.setText(format.format(date)));
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof CreateEventActivity) {
            pickDate((CreateEventActivity) owner, ((CreateEventActivity) owner).endDateEdit);
        } else if (owner instanceof CreateJobActivity) {
            // The job screen's image choice lives in FaqClickListener and is reused here.
            FaqClickListener.pickBackgroundImage((CreateJobActivity) owner);
        }
    }
}
