/*
 * Bound to the picker's cancel view: dismissing the sheet is its only effect for every kind, so
 * the checked categories are never saved.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.ui.picker.category.UserCategoryPicker;

/**
 * Cancel on UserCategoryPicker (kind 0): closes the sheet without handing on the checked
 * categories.
 */
public class CancelClickListener implements View.OnClickListener {
    public final UserCategoryPicker owner;
    public final int kind;

    public CancelClickListener(UserCategoryPicker owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
