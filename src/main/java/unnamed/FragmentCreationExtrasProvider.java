/*
 * join concatenates its parts with no separator, so (a, b) gives ab; setChipTextColor resolves the
 * colour resource through the given context before setting it.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.robertlevonyan.views.chip.Chip;

/**
 * Small helpers: joining URL parts, and a chip's text colour.
 */
public class FragmentCreationExtrasProvider {

    public static String join(String... parts) {
        return String.join("", parts);
    }

    public static void setChipTextColor(Context context, int colorRes, Chip chip) {
        chip.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
