/*
 * Generic item callback: position is the item's place in the list and data is the item there. The
 * empty long-click default lets click-only lists implement one method.
 */
package in.co.caltazo.caltazo.listeners;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Callbacks of a list's items: a click, and a long click that lists may leave unhandled.
 */
public interface ListItemInteractionListener<T> {
    void onItemClick(int position, @NonNull T data);

    default void onItemLongClick(int position, @NonNull T data, @NonNull View view) {
    }
}
