/*
 * Callback told when the popup shows or hides and when a suggestion item is picked.
 */
package in.co.caltazo.caltazo.autocomplete;

import android.text.Editable;

import androidx.annotation.NonNull;

public interface AutocompleteCallback<T> {
    void onPopupVisibilityChanged(boolean shown);

    boolean onPopupItemClicked(@NonNull Editable editable, @NonNull T item);
}
