/*
 * Contract for a screen that first binds its views from a root view, then renders states of type
 * T.
 */
package in.co.caltazo.caltazo.util.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

public interface RequiresBindUI<T> {
    void bindUI(@NonNull View rootView);

    void updateUI(T state);
}
