/*
 * Click handler for the level field's icon. It opens a list dialog of PlayerLevel display strings
 * and writes the chosen one into the field. levelCode later maps that text back to a code by
 * matching the same display strings.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import in.co.caltazo.caltazo.myvalue.dialogs.AddExperienceDialog;
import in.co.caltazo.caltazo.myvalue.models.PlayerLevel;

/**
 * The level field's end icon of AddExperienceDialog: picks the level from the PlayerLevel list.
 */
public class LevelIconClickListener implements View.OnClickListener {
    public final AddExperienceDialog dialog;
    public final int kind;

    public LevelIconClickListener(AddExperienceDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        pickLevel(dialog, dialog.levelInput);
    }

    /**
     * A list of the levels by display text; the one picked is written into the field.
     */
    public static void pickLevel(Fragment fragment, EditText levelInput) {
        PlayerLevel[] levels = PlayerLevel.values();
        String[] names = new String[levels.length];
        // names follows the enum's declaration order, so a tapped index maps to the PlayerLevel at
        // that position.
        for (int i = 0; i < levels.length; i++) names[i] = levels[i].getDisplayStr();
        // The chosen display string goes into the field as plain text. A list set with setItems
        // closes itself after a tap.
        new AlertDialog.Builder(fragment.requireContext())
                .setItems(names, (d, which) -> levelInput.setText(names[which]))
                .show();
    }

    /**
     * The level code (NAT, STA, INT, OTH) of the text pickLevel wrote, or null.
     */
    public static String levelCode(CharSequence text) {
        if (text == null) return null;
        for (PlayerLevel level : PlayerLevel.values()) {
            // Case and surrounding spaces are ignored, so a field holding "  abc " matches a
            // display string "ABC". The first match wins, and text that matches no level, such as
            // hand-typed input, gives null.
            if (level.getDisplayStr().equalsIgnoreCase(text.toString().trim())) return level.getCode();
        }
        return null;
    }
}
