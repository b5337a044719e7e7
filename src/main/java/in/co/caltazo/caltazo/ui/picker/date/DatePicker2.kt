/*
 * Opens the platform date dialog, starting at an optional timestamp, bounded by optional min and
 * max timestamps, and passing the picked date to a SinglePickListener through DatePickListener.
 */
package `in`.co.caltazo.caltazo.ui.picker.date

import android.app.DatePickerDialog
import android.content.Context
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.ui.picker.SinglePickListener
import java.util.Calendar
import unnamed.DatePickListener

object DatePicker2 {

    fun show(
        context: Context,
        selectedDateTimestamp: Long?,
        minDateTimestamp: Long?,
        maxDateTimestamp: Long?,
        dateSetListener: SinglePickListener<Long>
    ) {
        // A null selectedDateTimestamp leaves whatever time CaltaZo.calendar already holds.
        val calendar = CaltaZo.calendar.apply {
            selectedDateTimestamp?.let {
                timeInMillis = it
            }
        }
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed unchanged.
        val month = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        val picker = DatePickerDialog(
            context,
            DatePickListener(dateSetListener, 1),
            year,
            month,
            dayOfMonth
        )
        val datePicker = picker.datePicker
        // A null bound leaves the dialog's default limit in place.
        minDateTimestamp?.let { datePicker.minDate = it }
        maxDateTimestamp?.let { datePicker.maxDate = it }
        picker.show()
    }
}
