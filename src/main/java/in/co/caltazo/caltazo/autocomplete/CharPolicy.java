/*
 * Detects a query that starts at a trigger character such as '@' and runs without whitespace up to
 * the cursor. shouldShowPopup finds that range with findQueryRange and marks it with a QuerySpan.
 * getQuery and the static getQueryRange later read the first such span back, and onDismiss removes
 * every span of that type. shouldDismissPopup rescans from the cursor each time, so a whitespace
 * character between the cursor and the trigger closes the popup.
 */
package in.co.caltazo.caltazo.autocomplete;

import android.text.Spannable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class CharPolicy implements AutocompletePolicy {
    public final char trigger;
    /**
     * Reused for every findQueryRange result, so each call overwrites the array a previous call
     * returned.
     */
    public final int[] range = new int[2];
    /**
     * When true, the trigger must be at the start of the text or follow whitespace; the
     * one-argument constructor sets it.
     */
    public boolean requireWhitespace;

    public CharPolicy(char trigger) {
        this.requireWhitespace = true;
        this.trigger = trigger;
    }

    public CharPolicy(char trigger, boolean requireWhitespace) {
        this.trigger = trigger;
        this.requireWhitespace = requireWhitespace;
    }

    /**
     * Returns the start and end of the first QuerySpan in the text, or null when none is set; it
     * builds a new array on each call.
     */
    @Nullable
    public static int[] getQueryRange(@NonNull Spannable text) {
        //noinspection ConstantConditions
        QuerySpan[] spans = text.getSpans(0, text.length(), QuerySpan.class);
        if (spans == null || spans.length == 0) {
            return null;
        } else {
            QuerySpan span = spans[0];
            return new int[]{text.getSpanStart(span), text.getSpanEnd(span)};
        }
    }

    // Walks back from the cursor to the trigger char; returns the range after the trigger up to the cursor.
    @Nullable
    public final int[] findQueryRange(@NonNull Spannable text, int cursorPos) {
        int index = cursorPos - 1;
        char c = 'x';
        // Scans left and stops after reading the trigger, leaving index one below it, or at -1
        // when the start was reached; for "hi @bo" with cursor 6 it reads o, b and @ and leaves
        // index 2, so triggerPos is 3 and the range is [4, 6].
        for (; index >= 0 && c != this.trigger; index--) {
            c = text.charAt(index);
            // Whitespace between the cursor and the trigger means there is no query here.
            if (!this.isValidChar(c)) {
                return null;
            }
        }

        int triggerPos = index + 1;
        // Index -1 alone is ambiguous because the trigger may sit at position 0, so c tells a
        // found trigger from running off the start; cursorPos 0 also lands here, since the loop
        // never runs.
        if (triggerPos == 0 && c != trigger) {
            return null;
        }
        // In "a@b" the char before '@' is 'a', so with requireWhitespace nothing matches.
        if (triggerPos > 0 && requireWhitespace && !Character.isWhitespace(text.charAt(triggerPos - 1))) {
            return null;
        }

        // The range excludes the trigger itself and is empty when the cursor sits right after it.
        range[0] = triggerPos + 1;
        range[1] = cursorPos;
        return range;
    }

    /**
     * Defines which characters may appear between trigger and cursor; it is not final, so a
     * subclass can override it.
     */
    public boolean isValidChar(char c) {
        return !Character.isWhitespace(c);
    }

    @Override
    @NonNull
    public CharSequence getQuery(@NonNull Spannable text) {
        //noinspection ConstantConditions
        QuerySpan[] spans = text.getSpans(0, text.length(), QuerySpan.class);
        if (spans != null && spans.length != 0) {
            // Only the first span found is read; with no span the query is the empty string.
            QuerySpan span = spans[0];
            text.getSpanStart(span);
            text.getSpanEnd(span);
            CharSequence query = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span));
            Objects.toString(query);
            return query;
        } else {
            return "";
        }
    }

    @Override
    public void onDismiss(@NonNull Spannable text) {
        //noinspection ConstantConditions
        QuerySpan[] spans = text.getSpans(0, text.length(), QuerySpan.class);

        for (QuerySpan span : spans) {
            text.removeSpan(span);
        }

    }

    @Override
    public boolean shouldDismissPopup(@NonNull Spannable text, int cursorPos) {
        Objects.toString(text);
        return this.findQueryRange(text, cursorPos) == null;
    }

    @Override
    public boolean shouldShowPopup(@NonNull Spannable text, int cursorPos) {
        // Texts under three characters never open the popup, wherever the cursor is.
        if (text.length() < 3) {
            return false;
        } else {
            text.toString();
            int[] range = this.findQueryRange(text, cursorPos);

            if (range != null) {
                // Marks the query so getQuery and getQueryRange can find it after this call; each
                // successful call adds another span until onDismiss removes them all.
                text.setSpan(new QuerySpan(), range[0], range[1], 18);
                return true;
            } else {
                return false;
            }
        }
    }

    public static final class QuerySpan {
    }
}
