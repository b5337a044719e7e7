/*
 * Turns the day chosen in a DatePickerDialog into a value for a SinglePickListener: pickMode 0
 * sends a Date, any other mode sends epoch milliseconds.
 */
package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.ui.picker.SinglePickListener

class DatePickListener(listener: SinglePickListener<*>, private val pickMode: Int) :
    DatePickerDialog.OnDateSetListener {
    // Mode 0 is handed a SinglePickListener<Date>, other modes a SinglePickListener<Long>.
    @Suppress("UNCHECKED_CAST")
    private val listener = listener as SinglePickListener<Any>

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when (pickMode) {

            0 -> {
                val c = CaltaZo.calendar
                // The picker's zero-based month matches Calendar's, so it passes through
                // unchanged; set(year, month, day) leaves the calendar's time-of-day fields as
                // they were.
                c.set(year, month, dayOfMonth)
                listener.onPick(c.time)
            }

            else -> {

                val c = CaltaZo.calendar
                c.set(year, month, dayOfMonth)
                listener.onPick(c.timeInMillis)
            }
        }
    }
}
