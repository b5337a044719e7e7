/*
 * Shows Sport values in a horizontal, fixed-size list, owning both the list and a CommonAdapter
 * bound to it. Each constructor runs initialize once. It reads a removable flag from attributes
 * and gives it to the adapter with a HashCombiner as the item click listener and this view as the
 * remove callback. Removals through onRemoveItemClick also report the new list size to an optional
 * OnItemRemoved listener. getStringList maps entries to sport codes in order.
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
import in.co.caltazo.caltazo.core.data.enums.Sport;

import java.util.ArrayList;
import java.util.List;

import unnamed.HashCombiner;

public class SportsRecycler extends RecyclerView
        implements AchievementsAndExperienceAdapter.RemoveItemClickListener<Sport> {

    public static final int HORIZONTAL_ORIENTATION = RecyclerView.HORIZONTAL;
    /**
     * Raw list shared by reference with the adapter.
     */
    public ArrayList items;
    public CommonAdapter<Sport> adapter;
    /**
     * Null until setOnItemRemovedListener is called; each removal checks for null before using it.
     */
    public OnItemRemoved removedListener = null;

    public SportsRecycler(@NonNull Context context) {
        super(context);
        initialize(context, null);
    }

    public SportsRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public SportsRecycler(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    /**
     * Final so subclasses cannot override a method the constructors call before their own fields
     * are set.
     */
    public final void initialize(@NonNull Context context, AttributeSet attrs) {
        boolean removable = false;

        if (attrs != null) {
            TypedArray a = context
                    .obtainStyledAttributes(
                            attrs,
                            R.styleable.SportsRecycler,
                            0, 0
                    );
            try {
                // Index 0 is the first entry of the SportsRecycler styleable array; false when
                // absent.
                removable = a.getBoolean(
                        0,
                        false
                );
            } finally {
                a.recycle();
            }
        }

        items = new ArrayList<Sport>();

        adapter = new CommonAdapter<Sport>(
                items,
                new HashCombiner(),
                Sport.class,
                removable,
                this
        );

        // Fixed size means adapter changes do not force a relayout of this view's own bounds.
        setHasFixedSize(true);
        setItemAnimator(new DefaultItemAnimator());
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(adapter);

    }

    public void addItems(List<Sport> items) {
        if (items == null || items.size() == 0)
            return;

        // The old size is the first new position, e.g. 0 and 4 for four sports added to an empty
        // list.
        int itemCount = this.items.size();
        this.items.addAll(items);
        adapter.notifyItemRangeInserted(itemCount, items.size());

    }

    public void setItems(List<Sport> items) {
        // Null or empty input clears the list; clear does not call the removed listener.
        if (items == null || items.size() == 0) {
            clear();
            return;
        }

        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoveItemClick(int position, Sport item) {
        if (position > items.size())
            return;

        // Removing the only entry refreshes everything; otherwise only that row is announced
        // removed.
        if (items.size() == 1) {
            items.remove(position);
            adapter.notifyDataSetChanged();
            // Reports the size after removal: 0 once the only entry is gone.
            if (removedListener != null)
                removedListener.onItemRemoved(items.size());
        } else {
            items.remove(position);
            adapter.notifyItemRemoved(position);
            // Reports the reduced size, e.g. 2 after one of three entries is removed.
            if (removedListener != null)
                removedListener.onItemRemoved(items.size());
        }
    }

    public void clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public ArrayList<String> getStringList() {
        ArrayList<String> arrayList = new ArrayList<>();
        // The cast is needed because items is raw. Codes keep list order, so an empty list gives
        // an empty result.
        for (Sport sport : (ArrayList<Sport>) items) {
            arrayList.add(sport.getSportCode());
        }
        return arrayList;
    }

    /**
     * Replaces any earlier listener; passing null turns reporting off.
     */
    public void setOnItemRemovedListener(OnItemRemoved removedListener) {
        this.removedListener = removedListener;
    }

    /**
     * Receives the list size after each removal made through onRemoveItemClick; setItems and clear
     * do not call it.
     */
    public interface OnItemRemoved {
        void onItemRemoved(int newListSize);
    }

}
