/*
 * Maps each time unit to two string resources, a short form and a past form, which callers fetch
 * through a Context. The first two getters both read shortFormat and so return the same text; only
 * the past getter reads pastFormat.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.StringRes;

import in.co.caltazo.caltazo.R;

/**
 * The units DateTimeUtils writes a time span in, each with its format for a plain span ("5m"), a
 * standard short time ("5m") and a past time ("5m ago"). Each format takes the count.
 */
public enum RelativeTimeUnit {
    SECONDS(R.string.relative_time_unit_seconds, R.string.relative_time_unit_seconds_past),
    MINUTES(R.string.relative_time_unit_minutes, R.string.relative_time_unit_minutes_past),
    HOURS(R.string.relative_time_unit_hours, R.string.relative_time_unit_hours_past),
    DAYS(R.string.relative_time_unit_days, R.string.relative_time_unit_days_past),
    WEEKS(R.string.relative_time_unit_weeks, R.string.relative_time_unit_weeks_past);

    /**
     * The ids are fixed per constant, but the strings are looked up only when a getter runs, so
     * they follow the resources of the Context passed in.
     */
    @StringRes
    public final int shortFormat;
    @StringRes
    public final int pastFormat;

    RelativeTimeUnit(@StringRes int shortFormat, @StringRes int pastFormat) {
        this.shortFormat = shortFormat;
        this.pastFormat = pastFormat;
    }

    public String getStringStandardMicroFromatDiff(Context context) {
        // getString is called without format arguments, so any placeholder in the string is still
        // unfilled when it is returned.
        return context.getString(shortFormat);
    }

    public String getStringStandardMicroFormat(Context context) {
        return context.getString(shortFormat);
    }

    public String getStringStandardMicroFormatPast(Context context) {
        // Callers that want the past form must use this getter; the other two never read
        // pastFormat.
        return context.getString(pastFormat);
    }
}
