/*
 * Static helpers with no shared state: a toast, an e-mail check and a date reformatter. The
 * private constructor stops instances.
 */
package in.co.caltazo.caltazo;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import in.co.caltazo.caltazo.util.PatternUtils;

/**
 * Small app-wide helpers.
 */
public final class Utils {
    private Utils() {
    }

    /**
     * A short toast of the string resource, or of the text when no resource is given.
     */
    public static void showToast(Context context, @Nullable @StringRes Integer messageRes, @Nullable String message) {
        // messageRes wins when both are given. With both null the toast reads "null", since
        // String.valueOf of a null reference gives that text.
        Toast.makeText(context, messageRes != null ? context.getString(messageRes) : String.valueOf(message), Toast.LENGTH_SHORT).show();
    }

    /**
     * True when the text is an e-mail address by {@link PatternUtils#EMAIL}.
     */
    public static boolean isEmailValid(String email) {
        // matches() needs the whole text to fit the pattern, and a null email throws
        // NullPointerException from matcher.
        return PatternUtils.EMAIL.matcher(email).matches();
    }

    /**
     * The date text read with inputFormat and written with outputFormat ("yyyy-MM-dd" to
     * "dd MMMM yyyy" gives "05 March 2021"); text that doesn't parse is returned as it is.
     */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {
        // New formatters on each call keep nothing shared between threads. Month names follow the
        // default locale. Only ParseException is caught, so a null inputDate or a malformed
        // pattern still throws.
        try {
            return new SimpleDateFormat(outputFormat, Locale.getDefault())
                    .format(new SimpleDateFormat(inputFormat, Locale.getDefault()).parse(inputDate));
        } catch (ParseException e) {
            return inputDate;
        }
    }
}
