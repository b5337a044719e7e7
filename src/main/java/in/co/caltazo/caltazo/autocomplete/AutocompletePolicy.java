/*
 * Decides from text and cursor when a popup opens or closes, supplies its query, and cleans up on
 * dismiss.
 */
package in.co.caltazo.caltazo.autocomplete;

import android.text.Spannable;

import androidx.annotation.NonNull;

public interface AutocompletePolicy {
    boolean shouldShowPopup(@NonNull Spannable text, int cursorPos);

    boolean shouldDismissPopup(@NonNull Spannable text, int cursorPos);

    void onDismiss(@NonNull Spannable text);

    @NonNull
    CharSequence getQuery(@NonNull Spannable text);
}
