/*
 * Callback for asynchronous work. The one-argument form passes a null error on, so implementers
 * write only the two-argument method.
 */
package in.co.caltazo.caltazo.listeners;

import androidx.annotation.Nullable;

/**
 * Reports the end of an asynchronous task: data on success, or the error that stopped it.
 */
public interface OnCompleteListener<T> {

    void onComplete(@Nullable T data, @Nullable Throwable error);

    /**
     * Completes with data alone; null data tells that the task failed.
     */
    default void onComplete(@Nullable T data) {
        onComplete(data, null);
    }
}
