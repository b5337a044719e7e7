package in.co.caltazo.caltazo.listeners;

import androidx.annotation.Nullable;

/**
 * Reports the end of an asynchronous task: data on success, or the error that stopped it.
 */
public interface OnCompleteListener<T> {

    void onComplete(@Nullable T data, @Nullable Exception error);
}
