package in.co.caltazo.caltazo.ui.picker.time;

import android.app.TimePickerDialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.ui.picker.SinglePickListener;
import in.co.caltazo.caltazo.util.DateTimeUtils;

import java.util.Calendar;

import unnamed.TimePickerListenerAdapter;

public class TimePicker {

    /**
     * Shows a time picker dialog to the user
     *
     * @param context context
     * @param dateFormat how the time time should be formatted on callback
     * @param current current time (in millis) can be null
     * @param singlePickListener callback on user selecting the time
     */
    public static void show(@NonNull Context context,
                            @NonNull DateTimeUtils.DateFormat dateFormat,
                            @Nullable Long current,
                            @NonNull SinglePickListener<String> singlePickListener) {
        // Uses the default time zone; when current is null the dialog opens at the present time.
        Calendar calendar = Calendar.getInstance();
        if (current != null) {
            calendar.setTimeInMillis(current);
        }

        // HOUR_OF_DAY gives 0 to 23, which the dialog takes even when it shows a 12-hour clock.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog.OnTimeSetListener listener = new TimePickerListenerAdapter(calendar,
                dateFormat, singlePickListener);

        // false shows an AM/PM clock whatever the device's 24-hour setting is.
        new TimePickerDialog(context, listener, hour, minute, false).show();
    }
}
