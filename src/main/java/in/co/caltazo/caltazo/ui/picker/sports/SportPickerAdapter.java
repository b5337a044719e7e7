/*
 * Binds the sport rows built by SportPicker into picker item views. Multiple mode shows a checkbox
 * and single mode a radio button, checked when the row's sport code is in the shared selection
 * set. It also implements SectionIndexer over the letter list and position map that the picker
 * fills. Every collection is held by reference, so the picker's later filling and toggling show
 * here after notifyDataSetChanged.
 */
package in.co.caltazo.caltazo.ui.picker.sports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter;
import in.co.caltazo.caltazo.ui.baserecycler.model.InfoItem;
import in.co.caltazo.caltazo.ui.baserecycler.model.ListItem;
import in.co.caltazo.caltazo.ui.picker.ItemClickListener;
import in.co.caltazo.caltazo.ui.picker.PickerRecyclerItemViewHolder;
import in.co.caltazo.caltazo.ui.picker.SportListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.CheckBoxCheckedListener;
import unnamed.RadioCheckedListener;

public class SportPickerAdapter extends BaseRecyclerAdapter implements SectionIndexer {

    /**
     * Implemented by SportPicker. Besides the inherited item-click callback, it is told when
     * clearFilter empties the selection.
     */
    public interface ClearAllPickListener extends ItemClickListener<String> {
        void onClearAll();
    }

    public final boolean allowMultiple;
    /**
     * The same set as SportPicker.selectedSports, so a contains check here reflects that class's
     * toggles.
     */
    public final HashSet<String> selectedSports;
    public final List<ListItem> items;
    public final HashMap<String, Integer> sectionPositions;
    public final ArrayList<String> sectionLetters;
    public final ClearAllPickListener listener;

    public SportPickerAdapter(@NonNull Context context,
                       boolean allowMultiple,
                       @NonNull ClearAllPickListener listener,
                       @NonNull List<ListItem> items,
                       @NonNull HashSet<String> selectedSports,
                       @NonNull HashMap<String, Integer> sectionPositions,
                       @NonNull ArrayList<String> sectionLetters) {
        super(context, items);
        this.items = items;
        this.allowMultiple = allowMultiple;
        this.listener = listener;
        this.selectedSports = selectedSports;
        this.sectionPositions = sectionPositions;
        this.sectionLetters = sectionLetters;
    }

    /**
     * The set is emptied and the rows rebound before the listener is called, so
     * SportPicker.onClearAll already sees an empty selection.
     */
    public void clearFilter() {
        selectedSports.clear();
        notifyDataSetChanged();
        listener.onClearAll();
    }

    /**
     * Takes the upper-case first letter of the header text or sport code and returns its index in
     * sectionLetters. It returns -1 for other item types, and for any letter not listed, as
     * happens when the locale is not "en" and the list stays empty.
     */
    @Override
    public int getSectionForPosition(int position) {
        if (items.get(position) instanceof InfoItem) {
            String header = String.valueOf(((InfoItem) items.get(position)).getInfoMessage().charAt(0)).toUpperCase();
            return sectionLetters.indexOf(header);
        } else if (items.get(position) instanceof SportListItem) {
            String header = String.valueOf(((SportListItem) items.get(position)).getSportCode().charAt(0)).toUpperCase();
            return sectionLetters.indexOf(header);
        } else
            return -1;
    }

    @Override
    public void onBindDataViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Header rows use another holder type and are skipped. The cast below assumes each
        // position bound to this holder holds a SportListItem.
        if (viewHolder instanceof PickerRecyclerItemViewHolder) {
            PickerRecyclerItemViewHolder holder = (PickerRecyclerItemViewHolder) viewHolder;
            // Below, the checked state is only ever set to true, so clearing a recycled row's
            // previous state depends on this reset.
            holder.reset();
            SportListItem item = (SportListItem) items.get(position);
            if (allowMultiple) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.radioButton.setVisibility(View.GONE);
                if (selectedSports.contains(item.getSportCode())) {
                    holder.checkBox.setChecked(true);
                }
                // The listener is attached after setChecked, so that setChecked call does not
                // reach the new listener.
                holder.checkBox.setOnCheckedChangeListener(new CheckBoxCheckedListener(this, position, item));
            } else {
                holder.checkBox.setVisibility(View.GONE);
                holder.radioButton.setVisibility(View.VISIBLE);
                if (selectedSports.contains(item.getSportCode())) {
                    holder.radioButton.setChecked(true);
                }
                holder.radioButton.setOnCheckedChangeListener(new RadioCheckedListener(this, position, item));
            }
            holder.itemTitle.setText(item.getSportNameResource());
            holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), item.getSportIconResource()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder getDataObjectViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PickerRecyclerItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.picker_list_item, parent, false));
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // sectionIndex must be a valid index into sectionLetters. Letters and positions are added
        // together, so a listed letter always has a position; with headers A→0 and B→3, section 1
        // returns 3.
        return sectionPositions.get(sectionLetters.get(sectionIndex));
    }

    @Override
    public Object[] getSections() {
        // Returns the letters in first-seen order, matching the section indexes used by the two
        // methods above.
        return sectionLetters.toArray();
    }
}
