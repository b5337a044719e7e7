/*
 * createColorToast builds the whole view in code. It uses a vertical LinearLayout on a rounded
 * GradientDrawable in the style's colour, an optional title TextView and a message TextView, all
 * wrapped in a long Toast. Padding and corner radius are given in dp and converted with the
 * display density; text sizes are in sp. The constructor is private, so everything goes through
 * the static method.
 */
package in.co.caltazo.fancytoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A toast on a coloured card: an optional bold title over the message, the colour telling the
 * kind of message apart.
 */
public final class FancyToast {

    public enum Style {
        TOAST_SUCCESS(Color.parseColor("#2E7D32")),
        TOAST_INFO(Color.parseColor("#1565C0")),
        TOAST_ERROR(Color.parseColor("#C62828"));

        /**
         * The colour int is parsed once, when the enum loads.
         */
        public final int backgroundColor;

        Style(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }
    }

    private FancyToast() {
    }

    /**
     * Builds and shows the toast at {@code gravity}, then returns it.
     */
    @NonNull
    public static Toast createColorToast(@NonNull Context context, @Nullable String title, @NonNull String message,
                                         @NonNull Style style, int gravity) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: density 2.0 gives 24 px of padding and a 16 px corner radius.
        int padding = Math.round(12 * density);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.backgroundColor);
        background.setCornerRadius(8 * density);
        card.setBackground(background);

        // isEmpty treats null and empty alike, so either case leaves the card with only the
        // message.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            card.addView(titleView);
        }
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        card.addView(messageView);

        // The toast uses the application context, while its views are built with the given
        // context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(card);
        // Both offsets are zero, so the toast sits exactly where the gravity puts it.
        toast.setGravity(gravity, 0, 0);
        toast.show();
        // It is returned after showing, so the caller can cancel it early.
        return toast;
    }
}
