/*
 * Dismisses the dialog passed in, whatever button id arrives, so nothing is removed; the click is
 * the same for every kind.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The negative button of a remove-confirmation dialog on the edit steps: only closes it.
 */
public class CancelPerformanceClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelPerformanceClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
