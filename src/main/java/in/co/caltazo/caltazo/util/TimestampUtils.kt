/*
 * Produces start and end epoch-millisecond pairs: a random 90-day window between early 2022 and
 * the moment the object was initialized, plus ranges for today, yesterday and the seven days
 * before yesterday. The day ranges set CaltaZo.calendar to the current time and move it to
 * midnight before reading it.
 */
package `in`.co.caltazo.caltazo.util

import `in`.co.caltazo.caltazo.core.app.CaltaZo
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.random.Random

object TimestampUtils {

    private val startupMillis: Long = System.currentTimeMillis()
    /**
     * Only year, month and day are set, so the hour, minute and milliseconds come from whatever
     * the calendar already held.
     */
    private val rangeStartMillis: Long =
        CaltaZo.calendar.apply {
            set(2022, Calendar.JANUARY, 1)
        }.timeInMillis
    private val rangeSpanMillis: Long = TimeUnit.DAYS.toMillis(90)

    private var random = Random(System.currentTimeMillis())
    private val retryPolicy = Retry(10)

    fun generateTimestampRangePair(): Pair<Long, Long> {
        // The first ten calls use the current generator. The eleventh reseeds it from the clock
        // and refills the budget, so every eleventh call after that reseeds as well.
        val rand = if (retryPolicy.canRetry()) {
            random
        } else {
            random = Random(System.currentTimeMillis())
            retryPolicy.reset()
            random
        }

        // The upper bound is exclusive, and nextLong throws if initialization came less than 90
        // days after rangeStartMillis.
        val startMillis = rand.nextLong(
            rangeStartMillis,
            startupMillis - rangeSpanMillis
        )
        val endMillis = (startMillis + rangeSpanMillis).coerceAtMost(startupMillis)

        return Pair(startMillis, endMillis)
    }

    fun generateTodayTimestampPair(): Pair<Long, Long> {
        val currentTimeInMillis = System.currentTimeMillis()
        val calendar = CaltaZo.calendar
        calendar.timeInMillis = currentTimeInMillis
        // Hour, minute and second become zero, but the milliseconds keep the current value.
        calendar.set(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH], 0, 0, 0
        )
        return Pair(calendar.timeInMillis, currentTimeInMillis)
    }

    fun generateYesterdayTimestampPair(): Pair<Long, Long> {
        val currentTimeInMillis = System.currentTimeMillis()
        val calendar = CaltaZo.calendar
        calendar.timeInMillis = currentTimeInMillis
        calendar.set(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH], 0, 0, 0
        )
        val endTimestamp = calendar.timeInMillis
        calendar.add(Calendar.DATE, -1)
        val startTimestamp = calendar.timeInMillis
        return Pair(startTimestamp, endTimestamp)
    }

    fun generatePastWeekTimestampPair(): Pair<Long, Long> {
        val currentTimeInMillis = System.currentTimeMillis()
        val calendar = CaltaZo.calendar
        calendar.timeInMillis = currentTimeInMillis
        calendar.set(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH], 0, 0, 0
        )
        // If today is the 10th, the range runs from midnight on the 2nd to midnight on the 9th, so
        // it leaves out yesterday and today.
        calendar.add(Calendar.DATE, -1)
        val endTimestamp = calendar.timeInMillis
        calendar.add(Calendar.DATE, -7)
        val startTimestamp = calendar.timeInMillis
        return Pair(startTimestamp, endTimestamp)
    }
}
