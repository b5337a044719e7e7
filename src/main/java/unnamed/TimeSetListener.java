/*
 * Writes the picked time string, already formatted, straight into the target text field, replacing
 * what it held.
 */
package unnamed;

import android.widget.EditText;

import in.co.caltazo.caltazo.ui.picker.SinglePickListener;

/**
 * AcademyEditProfessionalDialog.pickTime: the picked time, already formatted, goes into the field.
 */
public class TimeSetListener implements SinglePickListener<String> {
    public final EditText target;

    public TimeSetListener(EditText target) {
        this.target = target;
    }

    @Override
    public void onPick(String item) {
        // The field shows exactly what the picker formatted; nothing is parsed or checked.
        target.setText(item);
    }
}
