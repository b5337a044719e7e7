/*
 * Ties one row's check box in the sport picker to the adapter's selection. A check change is
 * forwarded as an item click carrying the row's position and sport code, and the adapter's
 * listener does the toggling.
 */
package unnamed;

import android.widget.CompoundButton;

import in.co.caltazo.caltazo.ui.picker.SportListItem;
import in.co.caltazo.caltazo.ui.picker.sports.SportPickerAdapter;

/**
 * A sport's check box in SportPicker's multiple mode: each change toggles the sport in the
 * picker's selection.
 */
public class CheckBoxCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SportPickerAdapter adapter;
    public final int position;
    public final SportListItem item;

    public CheckBoxCheckedListener(SportPickerAdapter adapter, int position, SportListItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The picker toggles, so report only a real change of the sport's state.
        if (isChecked != adapter.selectedSports.contains(item.getSportCode())) {
            adapter.listener.onItemClick(position, item.getSportCode());
        }
    }
}
