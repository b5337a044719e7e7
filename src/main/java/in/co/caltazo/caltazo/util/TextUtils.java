/*
 * Small text helpers: toTitleCase capitalises the first character of each whitespace-separated
 * word and lowercases the rest, and createBoldSpan wraps a string in one bold style span.
 */
package in.co.caltazo.caltazo.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

public class TextUtils {
    /**
     * Null gives null and an empty string gives an empty string. Example: "hELLO  wORLD" becomes
     * "Hello  World". Runs of whitespace are kept as they are, and leading spaces are passed over
     * until the first non-whitespace character.
     */
    static public String toTitleCase(String str) {
        if (str == null) return null;
        StringBuilder builder = new StringBuilder(str);
        boolean nextTitleCase = true;
        int len = builder.length();
        for (int i = 0; i < len; i++) {
            char c = builder.charAt(i);
            if (nextTitleCase) {
                if (!Character.isWhitespace(c)) {
                    // Character.toTitleCase is used instead of toUpperCase, so digraph characters
                    // take their title-case form.
                    c = Character.toTitleCase(c);
                    nextTitleCase = false;
                    builder.setCharAt(i, c);
                }
            } else if(Character.isWhitespace(c)) {
                nextTitleCase = true;
            } else {
                c = Character.toLowerCase(c);
                builder.setCharAt(i, c);
            }
        }
        return builder.toString();
    }

    /**
     * The text with one bold span over all of it.
     */
    public static SpannableString createBoldSpan(String text) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
