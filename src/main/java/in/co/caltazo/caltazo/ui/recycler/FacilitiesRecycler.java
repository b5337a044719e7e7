/*
 * Shows Facility values in a horizontal, fixed-size list and owns the list together with the
 * CommonAdapter bound to it. Each constructor runs initialize once. It reads a removable flag from
 * attributes and hands it to the adapter along with a FacilityClickListener and this view as the
 * remove callback. Mutators change the list and then notify the adapter. getStringList maps the
 * current entries to their facility codes in list order.
 */
package in.co.caltazo.caltazo.ui.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.enums.Facility;

import java.util.ArrayList;
import java.util.List;

import unnamed.FacilityClickListener;

public class FacilitiesRecycler extends RecyclerView
        implements AchievementsAndExperienceAdapter.RemoveItemClickListener<Facility> {

    /**
     * Equal to RecyclerView.HORIZONTAL; initialize uses the inherited HORIZONTAL directly.
     */
    public static final int HORIZONTAL_ORIENTATION = RecyclerView.HORIZONTAL;
    /**
     * Raw list shared by reference with the adapter and returned by getList and getRecyclerItems.
     */
    public ArrayList items;
    public CommonAdapter<Facility> adapter;

    public FacilitiesRecycler(@NonNull Context context) {
        super(context);
        initialize(context, null);
    }

    public FacilitiesRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public FacilitiesRecycler(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    /**
     * Final so subclasses cannot override a method the constructors call before their own fields
     * exist.
     */
    public final void initialize(@NonNull Context context, AttributeSet attrs) {
        boolean removable = false;

        if (attrs != null) {
            TypedArray a = context
                    .obtainStyledAttributes(
                            attrs,
                            R.styleable.FacilitiesRecycler,
                            0, 0
                    );
            try {
                // Index 0 is the first entry of the FacilitiesRecycler styleable array; false when
                // the attribute is missing.
                removable = a.getBoolean(
                        0,
                        false
                );
            } finally {
                a.recycle();
            }
        }

        items = new ArrayList<Facility>();

        adapter = new CommonAdapter<Facility>(
                items,
                new FacilityClickListener(),
                Facility.class,
                removable,
                this
        );

        // The view's size does not track its contents, so adapter changes do not trigger a full
        // relayout of this view.
        setHasFixedSize(true);
        setItemAnimator(new DefaultItemAnimator());
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(adapter);

    }

    public void addItems(List<Facility> items) {
        if (items == null || items.size() == 0)
            return;

        // The old size is the first new position, e.g. 2 existing plus 3 added gives
        // notifyItemRangeInserted(2, 3).
        int itemCount = this.items.size();
        this.items.addAll(items);
        adapter.notifyItemRangeInserted(itemCount, items.size());

    }

    public void setItems(List<Facility> items) {
        // Null or empty input clears the list rather than being ignored.
        if (items == null || items.size() == 0) {
            clear();
            return;
        }

        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void addItem(Facility item) {
        if (item == null)
            return;

        // The first entry triggers a full refresh; later entries announce only the new last index.
        if (items.size() == 0) {
            items.add(item);
            adapter.notifyDataSetChanged();
        } else {
            items.add(item);
            adapter.notifyItemInserted(items.size() - 1);
        }
    }

    public List<Facility> getList() {
        return items;
    }

    /**
     * The live list under the name the edit dialogs use.
     */
    public List<Facility> getRecyclerItems() {
        return getList();
    }

    /**
     * The current count of the shared list, which matches what getItemCount reports.
     */
    public int getListSize() {return items.size();}

    @Override
    public void onRemoveItemClick(int position, Facility item) {
        // Positions at or past the end are ignored.
        if (position >= items.size())
            return;

        // Removing the only entry refreshes all; otherwise only that row is announced removed.
        if (items.size() == 1) {
            items.remove(position);
            adapter.notifyDataSetChanged();
        } else {
            items.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    public void clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public ArrayList<String> getStringList() {
        ArrayList<String> arrayList = new ArrayList<>();
        // The cast is needed because items is raw. Codes keep list order, and an empty list gives
        // an empty result.
        for (Facility facility : (ArrayList<Facility>) items) {
            arrayList.add(facility.getFacilityCode());
        }
        return arrayList;
    }

}
