/*
 * Expands the sheet when the dialog shows, finding the container by Material's design_bottom_sheet
 * id on the dialog stored at construction rather than the one passed to onShow.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import in.co.caltazo.caltazo.ui.picker.sports.SportPicker;

/**
 * SportPicker's sheet opens fully expanded, so the long list of sports and its index bar show at
 * once.
 */
public class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final SportPicker picker;
    public final Dialog dialog;

    public DialogShowListener2(SportPicker picker, Dialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // If no view has that id, the sheet keeps its default state and nothing is set.
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
