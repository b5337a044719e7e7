/*
 * Closes the dialog it is attached to, whatever button id arrives, leaving the entry in place; it
 * holds no state.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The negative button of a remove-confirmation dialog on the edit steps: only closes it.
 */
public class CancelWhyMeClickListener implements DialogInterface.OnClickListener {
    public CancelWhyMeClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
