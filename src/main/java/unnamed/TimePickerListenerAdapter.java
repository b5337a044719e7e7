/*
 * Connects the platform time dialog to a string pick listener. It writes the chosen time into a
 * calendar the caller owns, which keeps its date, then formats the resulting timestamp.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import in.co.caltazo.caltazo.ui.picker.SinglePickListener;
import in.co.caltazo.caltazo.util.DateTimeUtils;

import java.util.Calendar;

/**
 * Time set on the picker of ui.picker.time.TimePicker: puts the hour and minute into the
 * calendar and hands the time, formatted in the caller's format, to the pick listener.
 */
public class TimePickerListenerAdapter implements TimePickerDialog.OnTimeSetListener {

    /**
     * Shared with the caller and changed in place: its date part stays, and its hour, minute and
     * second are overwritten on every pick.
     */
    private final Calendar calendar;
    private final DateTimeUtils.DateFormat dateFormat;
    private final SinglePickListener<String> listener;

    public TimePickerListenerAdapter(Calendar calendar, DateTimeUtils.DateFormat dateFormat,
                                     SinglePickListener<String> listener) {
        this.calendar = calendar;
        this.dateFormat = dateFormat;
        this.listener = listener;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds are cleared so earlier seconds do not carry over. Picking 14:05 when the
        // calendar held 09:30:47 gives 14:05:00 on the calendar's date.
        calendar.set(Calendar.SECOND, 0);
        listener.onPick(dateFormat.formatTimestamp(calendar.getTimeInMillis()));
    }
}
