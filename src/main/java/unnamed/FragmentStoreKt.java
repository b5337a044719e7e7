/*
 * Two static helpers: builderOf starts a new StringBuilder from the given text, and
 * setChipBackground looks up a colour resource through the context and tints the chip with it.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.robertlevonyan.views.chip.Chip;

/**
 * Small helpers: a builder seeded with a URL start, and a chip's background colour.
 */
public class FragmentStoreKt {

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static void setChipBackground(Context context, int colorRes, Chip chip) {
        // ColorStateList.valueOf gives one colour for every state, so a pressed or checked chip
        // shows the same tint.
        chip.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }
}
