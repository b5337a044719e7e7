package in.co.caltazo.caltazo.ui.picker.date;

import android.app.DatePickerDialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.ui.picker.SinglePickListener;

import java.util.Calendar;
import java.util.Date;

import unnamed.DatePickListener;

public class DatePicker {

    /**
     * Shows a date picker dialog to the user
     *
     * @param context context
     * @param current current selected date (can be null)
     * @param minDate minimum selectable date (can be null)
     * @param maxDate maximum selectable date (can be null)
     * @param listener picked date listener
     */
    public static void show(@NonNull Context context,
                            @Nullable Long current,
                            @Nullable Long minDate,
                            @Nullable Long maxDate,
                            @NonNull SinglePickListener<Date> listener) {
        // When current is null, the dialog opens on whatever date this calendar already holds.
        Calendar calendar = CaltaZo.getCalendar();

        if (current != null) {
            calendar.setTimeInMillis(current);
        }

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), which is what DatePickerDialog expects, so
        // no adjustment is made.
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener dateListener = new DatePickListener(listener, 0);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, dateListener, year, month, dayOfMonth);

        android.widget.DatePicker pickerWidget = datePickerDialog.getDatePicker();
        // The bounds are applied only when given; otherwise the widget keeps its own default
        // limits.
        if (minDate != null) {
            pickerWidget.setMinDate(minDate);
        }

        if (maxDate != null) {
            pickerWidget.setMaxDate(maxDate);
        }

        datePickerDialog.show();
    }
}
