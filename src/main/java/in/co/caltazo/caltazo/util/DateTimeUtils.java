/*
 * Converts between epoch milliseconds, formatted date strings and short relative-time labels. Each
 * call builds a fresh SimpleDateFormat from a pattern, mostly taken from the nested DateFormat
 * enum and mostly with the locale from CaltaZo. The ISO helpers pin the zone to UTC; the other
 * methods use the device zone. The micro-format methods cut both timestamps to whole seconds,
 * clamp a negative gap to zero and bucket it into seconds, minutes, hours and, in most of them,
 * days and weeks. The label pattern comes from RelativeTimeUnit, and a plain calendar date is used
 * once the gap passes the last bucket.
 */
package in.co.caltazo.caltazo.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.CaltaZo;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import unnamed.RelativeTimeUnit;

public class DateTimeUtils {

    /**
     * Formats the timestamp as a UTC date and time in {@link DateFormat#DATE_TIME}.
     */
    public static String _getISODateFromTimeStamp(long timeStamp) {

        // The output is in UTC, not the device zone. The locale comes from CaltaZo, so month
        // names and AM/PM markers follow the app language.
        SimpleDateFormat outputFormat = new SimpleDateFormat(DateFormat.DATE_TIME.getFormat(),
                CaltaZo.Companion.getLocale());

        TimeZone utc = TimeZone.getTimeZone("UTC");
        outputFormat.setTimeZone(utc);
        return outputFormat.format(new Date(timeStamp));
    }

    /**
     * Returns whole years since the given birth date as text: "N/A" for null or empty input and ""
     * when the text does not match the pattern.
     */
    public static String getAgeFromDOB(String DOB) {
        if (DOB != null && !DOB.isEmpty()) {
            // Expects text such as "15-Aug-2000"; no locale is passed, so month abbreviations are
            // matched in the JVM default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormat.DATE_ONLY_MONTH_NAME_SLASH.getFormat());
            try {
                Date date = dateFormat.parse(DOB);
                Calendar dob = Calendar.getInstance();
                dob.setTime(date);
                Calendar today = Calendar.getInstance();
                today.setTime(new Date());
                int year = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
                // Subtracts a year when this year's day number has not yet reached the birth day
                // number, e.g. born day 228 of 2000 and today day 100 of 2024 gives 24 - 1 = 23.
                if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
                    year--;
                }
                return String.valueOf(year);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Reached only after a ParseException, so a malformed date gives "" rather than "N/A".
            return "";
        } else {
            return "N/A";
        }
    }

    /**
     * Unlike the ISO helpers, this uses the device zone, and the unquoted Z prints its numeric
     * offset (e.g. +0530) instead of a literal letter.
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                CaltaZo.Companion.getLocale());
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    public static String getCurrentDateTimeISO() {
        // Same shape as getISODateFromTimeStamp, so the result is always UTC with a trailing
        // literal Z.
        return getISODateFromTimeStamp(System.currentTimeMillis());
    }

    /**
     * Formats in the device zone with Locale.US, so month and day names stay in English whatever
     * the app language is.
     */
    public static String getDateFromTimeStamp(String format, long timeStamp) {
        Timestamp time = new Timestamp(timeStamp);
        Date date = new Date(time.getTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        return dateFormat.format(date);
    }

    /**
     * time is a duration in milliseconds and is bucketed below; milliseconds is used only by the
     * final fallback, which prints it as a calendar date.
     */
    public static String getFormattedDateDifferenceForActiveCampaign(@NonNull Context context, @NonNull Long time, @NonNull Long milliseconds) {
        // Integer division to whole seconds, e.g. 3,725,400 ms becomes 3725 s.
        time = time / 1000;

        Long sec = time;
        Integer month = 0;
        Integer day = 0;
        Integer hour = 0;
        Integer min = 0;

        // Under a minute the two leading fields are still zero, so 42 s prints "00:00:42".
        if (sec < 60) {
            String s = String.format(CaltaZo.Companion.getLocale(), "%02d:%02d:%02d", day, hour, sec);
            return s;
        }
        // Under an hour: 3599 s gives min 59 and sec 59, printed "00:59:59".
        if (sec < (60 * 60)) {
            min = (int) (sec / 60);
            sec = sec % 60;
            String s = String.format(CaltaZo.Companion.getLocale(), "%02d:%02d:%02d", day, min, sec);
            return s;
        }
        // Under a day the clock shows hours too, e.g. 3725 s gives 1 h, 2 min and 5 s, printed
        // "01:02:05".
        if (sec < (60 * 60 * 24)) {
            hour = (int) (sec / (60 * 60));
            min = (int) ((sec % (60 * 60)) / 60);
            sec = (sec % (60 * 60)) % 60;
            String s = String.format(CaltaZo.Companion.getLocale(), "%02d:%02d:%02d", hour, min, sec);
            return s;
        }
        // From one day up to a week, the whole-day count is filled into the RelativeTimeUnit DAYS
        // pattern, e.g. 200,000 s gives 2.
        if (sec < (60 * 60 * 24 * 7)) {
            day = (int) (sec / (60 * 60 * 24));
            return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.DAYS.getStringStandardMicroFromatDiff(context), day);
        }
        // From a week up to 30 days, the whole-week count is used, e.g. 1,300,000 s / 604,800
        // gives 2.
        if (sec < (60 * 60 * 24 * 30)) {
            month = (int) (sec / (60 * 60 * 24 * 7));
            return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.WEEKS.getStringStandardMicroFromatDiff(context), month);
        }
        return new SimpleDateFormat(DateFormat.DATE_ONLY_MONTH_NAME.getFormat(), CaltaZo.Companion.getLocale()).format(new Date(milliseconds));
    }

    /**
     * Picks the largest non-zero unit among days and hours, truncating, e.g. 90,000,000 ms is 25 h
     * and so gives 1 day. Anything below an hour falls through to minutes, so 59,999 ms gives "0"
     * minutes.
     */
    public static String getFormattedTimeFromMilliseconds(long milliseconds, Context context) {
        long days = TimeUnit.MILLISECONDS.toDays(milliseconds);
        if (days > 0) {
            return String.format(CaltaZo.Companion.getLocale(), "%d %s", days, context.getString(R.string.date_and_time_utils_title_days));
        }

        long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
        if (hours > 0) {
            return String.format(CaltaZo.Companion.getLocale(), "%d %s", hours, context.getString(R.string.date_and_time_utils_title_hrs));
        }

        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        return String.format(CaltaZo.Companion.getLocale(), "%d %s", minutes, context.getString(R.string.date_and_time_utils_title_minutes));
    }

    /**
     * Handy method to convert timestamp to ISO format date
     */
    public static String getISODateFromTimeStamp(long timeStamp) {

        // The trailing 'Z' in this pattern is a quoted literal, not an offset, so the zone must be
        // set to UTC for the text to mean UTC.
        SimpleDateFormat outputFormat = new SimpleDateFormat(DateFormat.ISO_8601_FORMAT.getFormat(),
                CaltaZo.Companion.getLocale());

        TimeZone utc = TimeZone.getTimeZone("UTC");
        outputFormat.setTimeZone(utc);
        return outputFormat.format(new Date(timeStamp));
    }

    /**
     * Get time stamp from ISO date
     */
    @Nullable
    public static Long getTimeStampFromISODate(String iosDate) {
        // Parses with the same UTC pattern that getISODateFromTimeStamp writes, so the two methods
        // round-trip to millisecond precision.
        SimpleDateFormat inputFormat = new SimpleDateFormat(DateFormat.ISO_8601_FORMAT.getFormat(),
                CaltaZo.Companion.getLocale());
        TimeZone utc = TimeZone.getTimeZone("UTC");
        inputFormat.setTimeZone(utc);

        try {
            Date date = inputFormat.parse(iosDate);
            return date.getTime();
        } catch (Exception e) {
            // Any failure, a ParseException for malformed text included, is logged and turned into
            // null, so callers must null-check the result.
            Log.e("DateTimeUtils", "getTimeStampFromISODate: ", e);
            return null;
        }
    }

    /**
     * Formats the difference between the two timestamps in the largest fitting unit,
     * or as the end date once it reaches 30 days.
     *
     * @param startTimeStamp in millis
     * @param endTimeStamp   in millis
     */
    @Nullable
    public static String microFormatDateWithStandardDiffFormat(Context context, long startTimeStamp, long endTimeStamp) {
        try {
            // Dropping the sub-second part on both ends makes the gap a whole number of seconds,
            // e.g. 10,999 ms and 12,001 ms become 10 s and 12 s, a 2 s gap.
            Date startDate = new Date((startTimeStamp / 1000) * 1000);
            startTimeStamp = startDate.getTime() / 1000;

            Date endDate = new Date((endTimeStamp / 1000) * 1000);
            endTimeStamp = endDate.getTime() / 1000;

            long diff = endTimeStamp - startTimeStamp;

            // A start after the end is shown as zero seconds rather than a negative count.
            if (diff < 0) {
                diff = 0;
            }

            // Each bucket divides down to its unit and truncates, e.g. a 7,300 s gap falls in the
            // hours bucket and gives 2.
            if (diff < 60) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.SECONDS.getStringStandardMicroFromatDiff(context), diff);
            } else if (diff < 60 * 60) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.MINUTES.getStringStandardMicroFromatDiff(context), diff / 60);
            } else if (diff < 60 * 60 * 24) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.HOURS.getStringStandardMicroFromatDiff(context), diff / (60 * 60));
            } else if (diff < 60 * 60 * 24 * 7) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.DAYS.getStringStandardMicroFromatDiff(context), diff / (60 * 60 * 24));
            } else if (diff < 60 * 60 * 24 * 30) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.WEEKS.getStringStandardMicroFromatDiff(context), diff / (60 * 60 * 24 * 7));
            } else {
                // At 30 days or more the end date is printed, whereas the sibling methods print
                // the start date.
                SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormat.DATE_ONLY_MONTH_NAME.getFormat(), CaltaZo.Companion.getLocale());
                return dateFormat.format(new Date(endTimeStamp * 1000));
            }
        } catch (Exception e) {
            Log.e("DateTimeUtils", "date parse error", e);
            return null;
        }
    }

    /**
     * Same bucket ladder as microFormatDateWithStandardDiffFormat, but labels come from
     * getStringStandardMicroFormat and the 30-day fallback prints the start date.
     */
    @Nullable
    public static String microFormatDateWithStandardFormat(Context context, long startTimeStamp, long endTimeStamp) {
        try {
            Date startDate = new Date((startTimeStamp / 1000) * 1000);
            startTimeStamp = startDate.getTime() / 1000;

            Date endDate = new Date((endTimeStamp / 1000) * 1000);
            endTimeStamp = endDate.getTime() / 1000;

            long diff = endTimeStamp - startTimeStamp;

            if (diff < 0) {
                diff = 0;
            }

            if (diff < 60) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.SECONDS.getStringStandardMicroFormat(context), diff);
            } else if (diff < 60 * 60) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.MINUTES.getStringStandardMicroFormat(context), diff / 60);
            } else if (diff < 60 * 60 * 24) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.HOURS.getStringStandardMicroFormat(context), diff / (60 * 60));
            } else if (diff < 60 * 60 * 24 * 7) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.DAYS.getStringStandardMicroFormat(context), diff / (60 * 60 * 24));
            } else if (diff < 60 * 60 * 24 * 30) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.WEEKS.getStringStandardMicroFormat(context), diff / (60 * 60 * 24 * 7));
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormat.DATE_ONLY_MONTH_NAME.getFormat(), CaltaZo.Companion.getLocale());
                return dateFormat.format(new Date(startTimeStamp * 1000));
            }
        } catch (Exception e) {
            Log.e("DateTimeUtils", "date parse error", e);
            return null;
        }
    }

    /**
     * Same ladder again, with labels from getStringStandardMicroFormatPast.
     */
    @Nullable
    public static String microFormatDateWithStandardPastFormat(Context context, long startTimeStamp, long endTimeStamp) {
        try {
            Date startDate = new Date((startTimeStamp / 1000) * 1000);
            startTimeStamp = startDate.getTime() / 1000;

            Date endDate = new Date((endTimeStamp / 1000) * 1000);
            endTimeStamp = endDate.getTime() / 1000;

            long diff = endTimeStamp - startTimeStamp;

            if (diff < 0) {
                diff = 0;
            }

            if (diff < 60) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.SECONDS.getStringStandardMicroFormatPast(context), diff);
            } else if (diff < 60 * 60) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.MINUTES.getStringStandardMicroFormatPast(context), diff / 60);
            } else if (diff < 60 * 60 * 24) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.HOURS.getStringStandardMicroFormatPast(context), diff / (60 * 60));
            } else if (diff < 60 * 60 * 24 * 7) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.DAYS.getStringStandardMicroFormatPast(context), diff / (60 * 60 * 24));
            } else if (diff < 60 * 60 * 24 * 30) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.WEEKS.getStringStandardMicroFormatPast(context), diff / (60 * 60 * 24 * 7));
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormat.DATE_ONLY_MONTH_NAME.getFormat(), CaltaZo.Companion.getLocale());
                return dateFormat.format(new Date(startTimeStamp * 1000));
            }
        } catch (Exception e) {
            Log.e("DateTimeUtils", "date parse error", e);
            return null;
        }
    }

    /**
     * Shorter ladder that stops at hours: any gap of a day or more, e.g. 90,000 s, prints the
     * start date as dd/MM/yyyy.
     */
    @Nullable
    public static String microFormatDateWithStandardPastFormata(Context context, long startTimeStamp, long endTimeStamp) {
        try {
            Date startDate = new Date((startTimeStamp / 1000) * 1000);
            startTimeStamp = startDate.getTime() / 1000;

            Date endDate = new Date((endTimeStamp / 1000) * 1000);
            endTimeStamp = endDate.getTime() / 1000;

            long diff = endTimeStamp - startTimeStamp;

            if (diff < 0) {
                diff = 0;
            }

            if (diff < 60) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.SECONDS.getStringStandardMicroFormatPast(context), diff);
            } else if (diff < 60 * 60) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.MINUTES.getStringStandardMicroFormatPast(context), diff / 60);
            } else if (diff < 60 * 60 * 24) {
                return String.format(CaltaZo.Companion.getLocale(), RelativeTimeUnit.HOURS.getStringStandardMicroFormatPast(context), diff / (60 * 60));
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormat.DATE_ONLY_SLASH.getFormat(), CaltaZo.Companion.getLocale());
                return dateFormat.format(new Date(startTimeStamp * 1000));
            }
        } catch (Exception e) {
            Log.e("DateTimeUtils", "date parse error", e);
            return null;
        }
    }

    /**
     * Accepts text like "2020-01-05T10:20:30Z", read as UTC, and reformats it in the device zone
     * with the caller's pattern; returns null when parsing fails.
     */
    @Deprecated
    public static String parseISODate(String date, String outFormat) {
        // Removing T and Z turns the ISO text into the space-separated form that the pattern below
        // accepts.
        date = date.replace("T", " ");
        date = date.replace("Z", "");
        // Built without a locale, so parsing and the output pattern both use the JVM default
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        //This format is in UTC
        format.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));

        //this one is default
        SimpleDateFormat fmtOut = new SimpleDateFormat(outFormat);
        fmtOut.setTimeZone(TimeZone.getDefault());

        try {
            // parse(String) stops at the end of the pattern and ignores trailing text, so a
            // fractional part such as ".000" left after the seconds is skipped.
            Date timeStamp = format.parse(date);
            String timeStampOut = fmtOut.format(timeStamp);
            return timeStampOut;

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String parseISODate(DateFormat fmtFrom, DateFormat fmtOut, String date) {
        // Input is read in GMT with fmtFrom's pattern and written in the device zone with fmtOut's
        // pattern, both in the CaltaZo locale.
        SimpleDateFormat format = new SimpleDateFormat(fmtFrom.getFormat(), CaltaZo.Companion.getLocale());

        //This format is in UTC
        format.setTimeZone(TimeZone.getTimeZone("GMT"));

        //this one is default
        SimpleDateFormat fmtOut2 = new SimpleDateFormat(fmtOut.getFormat(), CaltaZo.Companion.getLocale());
        fmtOut2.setTimeZone(TimeZone.getDefault());

        try {
            Date timeStamp = format.parse(date);
            String timeStampOut = fmtOut2.format(timeStamp);
            return timeStampOut;
        } catch (ParseException e) {
            Log.e("[PARSE DATE]", "Could not parse date:- " + date, e);
            // The offending input is logged, and null is returned instead of throwing.
            return null;
        }

    }

    /**
     * Named SimpleDateFormat patterns shared by the methods above and by callers that need the raw
     * pattern string.
     */
    public enum DateFormat {
        DATE_TIME ("dd/MM/yyyy hh:mm a"),
        DATE_ONLY_SLASH ("dd/MM/yyyy"),
        DATE_ONLY_DASH("dd-MM-yyyy"),
        DATE_DAY_ONLY ("dd"),
        DATE_MONTH_ONLY ("MMM"),
        DATE_ONLY_MONTH_ONLY_YEAR ("MMM YY"),
        DATE_ONLY_MONTH_ONLY_DAY ("MMM dd"),
        DATE_YEAR_ONLY ("yyyy"),
        DATE_ONLY_MONTH_NAME ("dd MMM yyyy"),
        DATE_ONLY_MONTH_NAME_ONLY ("dd MMM"),
        DATE_ONLY_MONTH_NAME_SLASH ("dd-MMM-yyyy"),
        TIME_ONLY_12_HR ("HH:mm:ss a"),
        TIME_ONLY_24_HR ("HH:mm:ss"),
        TIME_ONLY_12_HR_NO_SECONDS ("h:mm a"),
        TIME_ONLY_24_HR_NO_SECONDS ("HH:mm"),
        DAY_DATE_AND_TIME ("EEE, d MMM yyyy hh:mm:ss a z"),
        ISO_8601_FORMAT ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");


        private final String format;

        DateFormat(String format) {
            this.format = format;
        }

        public String getFormat() {
            return format;
        }

        /**
         * No zone is set here, so the timestamp is shown in the device zone, unlike the UTC
         * helpers above.
         */
        public String formatTimestamp(@NonNull Long timestamp) {
            SimpleDateFormat formatter = new SimpleDateFormat(format, CaltaZo.Companion.getLocale());
            return formatter.format(new Date(timestamp));
        }
    }
}
