package in.co.caltazo.caltazo;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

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
        Toast.makeText(context, messageRes != null ? context.getString(messageRes) : String.valueOf(message), Toast.LENGTH_SHORT).show();
    }
}
