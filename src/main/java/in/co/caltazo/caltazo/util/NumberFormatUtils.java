/*
 * Turns numbers into short display strings: large counts become a mantissa plus a magnitude letter
 * (K, M, B and so on), and currency goes through the formatter held on CaltaZo. The Long overload
 * does the work, and the Integer and Double overloads narrow to it. Null yields "0" for counts but
 * "" for currency and the Double overload.
 */
package in.co.caltazo.caltazo.util;

import in.co.caltazo.caltazo.core.app.CaltaZo;

import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

public class NumberFormatUtils {

    /**
     * The suffixes.
     */
    public final static TreeMap<Long, String> suffixes = new TreeMap<Long, String>();

    static {
        // Keys are powers of 1000, so floorEntry returns the largest one not above the value, e.g.
        // 45,600 maps to 1,000 and "K".
        suffixes.put(1_000L, "K");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "B");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    public static String format(@Nullable Integer value) {
        if (value == null) {
            return "0";
        }
        return format(value.longValue());
    }

    public static String formatIndianCurrency(Double value) {
        if (value == null || value.isNaN()) {
            return "";
        } else {
            return CaltaZo.Companion.getCurrencyFormatter().format(value);
        }
    }

    /**
     * Format.
     *
     * @param value the value
     * @return the string
     */
    public static String format(@Nullable Long value) {
        if (value == null || Double.isNaN(value)) {
            return "0";
        }

        // Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) {
            // Negating Long.MIN_VALUE overflows back to itself, so the value is nudged up by one
            // before the sign is split off.
            return format(Long.MIN_VALUE + 1);
        }
        if (value < 0) {
            return "-" + format(-value);
        }
        if (value < 1000) {
            return Long.toString(value); //deal with easy case
        }

        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Divides by a tenth of the magnitude to keep one decimal digit, e.g. 1,234,567 / 100,000
        // = 12, read as 1.2.
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // A decimal is shown only for a one-digit mantissa with a non-zero tenth: 12 gives "1.2M",
        // 10 gives "1M", and 123 gives "12K" for 12,300.
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    /**
     * Null gives "". The currency formatter on CaltaZo is the one LocaleUtils rebuilds for the
     * app locale.
     */
    public static String formatIndianCurrency(Long value) {

        if (value == null) {
            return "";
        } else {
            return CaltaZo.Companion.getCurrencyFormatter().format(value);
        }
    }

    public static String format(Double value) {
        if (value == null) {
            return "";
        }

        // longValue drops the fraction before formatting, so 999.9 gives "999".
        return format(value.longValue());
    }
}
