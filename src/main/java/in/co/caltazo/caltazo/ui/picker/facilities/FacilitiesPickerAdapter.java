/*
 * Binds each facility to a picker row that shows a checkbox in multi mode or a radio button
 * otherwise, checked when its facility code is in the selection set shared with the fragment. Each
 * change of that box sends the row's bind-time position and code to the listener, which is
 * expected to update the set itself.
 */
package in.co.caltazo.caltazo.ui.picker.facilities;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import in.co.caltazo.caltazo.core.data.enums.Facility;
import in.co.caltazo.caltazo.ui.picker.ItemClickListener;
import in.co.caltazo.caltazo.ui.picker.PickerRecyclerItemViewHolder;
import in.co.caltazo.caltazo.ui.picker.PickerRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashSet;

public class FacilitiesPickerAdapter extends PickerRecyclerViewAdapter<Facility> {

    public final boolean multiple;
    public final ItemClickListener<String> listener;
    public final HashSet<String> selected;

    public FacilitiesPickerAdapter(Context context, boolean multiple, @NonNull ItemClickListener<String> listener, @NonNull ArrayList<Facility> dataList, @NonNull HashSet<String> selected) {
        super(context, dataList);
        this.multiple = multiple;
        this.listener = listener;
        this.selected = selected;
    }

    @Override
    public void onBindViewHolder(@NonNull PickerRecyclerItemViewHolder holder, int position) {
        // The code below only sets boxes to checked, so clearing a recycled row depends on reset.
        holder.reset();

        Facility facility = this.dataList.get(position);

        if (this.multiple) {
            holder.radioButton.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
            // Rows are matched to the selection by facility code string.
            if (this.selected.contains(facility.getFacilityCode())) {
                holder.checkBox.setChecked(true);
            }
            // Set after the checked state is restored so that setChecked does not trigger this
            // listener; the position is captured at bind time rather than read again on click.
            holder.checkBox.setOnCheckedChangeListener((compoundButton, b) -> this.listener.onItemClick(position, facility.getFacilityCode()));
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.radioButton.setVisibility(View.VISIBLE);
            if (this.selected.contains(facility.getFacilityCode())) {
                holder.radioButton.setChecked(true);
            }
            holder.radioButton.setOnCheckedChangeListener((compoundButton, b) -> this.listener.onItemClick(position, facility.getFacilityCode()));
        }

        holder.itemTitle.setText(facility.getFacilityNameResource());
        holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(this.context, facility.getFacilityIconResource()));
    }
}
