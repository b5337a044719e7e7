/*
 * Reports a sport as picked when its radio button becomes checked, passing the bound position and
 * the sport's code to the adapter's listener.
 */
package unnamed;

import android.widget.CompoundButton;

import in.co.caltazo.caltazo.ui.picker.SportListItem;
import in.co.caltazo.caltazo.ui.picker.sports.SportPickerAdapter;

/**
 * A sport's radio button in SportPicker's single mode: checking it picks the sport.
 */
public class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SportPickerAdapter adapter;
    /**
     * The position is fixed when the listener is built at bind time. If rows move without being
     * bound again, this value no longer matches the row.
     */
    public final int position;
    public final SportListItem item;

    public RadioCheckedListener(SportPickerAdapter adapter, int position, SportListItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking is ignored, and this class stores no selection of its own; only the adapter's
        // listener is told.
        if (isChecked) {
            adapter.listener.onItemClick(position, item.getSportCode());
        }
    }
}
