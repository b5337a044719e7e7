/*
 * Shows AchievementModel entries in a vertical list with dividers, and owns both the backing list
 * and the AchievementsAndExperienceAdapter bound to it. Every constructor runs initialize once. It
 * reads a removable flag from attributes and builds the list and adapter, passing this view as the
 * remove callback, then sets the animator, decoration, layout manager and adapter. Each mutator
 * changes the list first and then sends the narrowest notify call that fits, falling back to a
 * full refresh when the list was or becomes empty.
 */
package in.co.caltazo.caltazo.ui.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.AchievementModel;

import java.util.ArrayList;
import java.util.List;

public class AchievementsRecycler extends RecyclerView
        implements AchievementsAndExperienceAdapter.RemoveItemClickListener<AchievementModel> {

    /**
     * Raw list shared with the adapter; getList and getRecyclerItems return this same instance, so
     * changes made through them are not announced to the adapter.
     */
    public ArrayList items;
    public AchievementsAndExperienceAdapter<AchievementModel> adapter;


    public AchievementsRecycler(@NonNull Context context) {
        super(context);
        initialize(context, null);
    }

    public AchievementsRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public AchievementsRecycler(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    public void initialize(@NonNull Context context, AttributeSet attrs) {
        // Stays false when the view is built from code without attributes.
        boolean removable = false;

        if (attrs != null) {
            TypedArray a = context
                    .obtainStyledAttributes(
                            attrs,
                            R.styleable.AchievementsRecycler,
                            0, 0
                    );
            try {
                // Index 0 is the first entry of the styleable array passed above; a missing
                // attribute yields the default false.
                removable = a.getBoolean(
                        0,
                        false
                );
            } finally {
                // In finally, so the TypedArray is returned to its pool even if reading it throws.
                a.recycle();
            }
        }

        // Created once per view, since each constructor calls initialize once; the adapter keeps
        // this same instance.
        items = new ArrayList<AchievementModel>();
        adapter = new AchievementsAndExperienceAdapter<>(
                removable,
                items,
                AchievementModel.class,
                this
        );

        setItemAnimator(new DefaultItemAnimator());
        addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        setAdapter(adapter);
    }

    public void addItems(List<AchievementModel> items) {
        if (items == null || items.size() == 0)
            return;

        // Into an empty list the whole data set is refreshed; otherwise only the appended range is
        // announced, e.g. 3 existing plus 2 new gives notifyItemRangeInserted(3, 2) for positions
        // 3 and 4.
        if (this.items.size() == 0) {
            this.items.addAll(items);
            adapter.notifyDataSetChanged();
        } else {
            // Taken before addAll, because afterwards size() already counts the new entries.
            int currentLastItemSpot = this.items.size();
            this.items.addAll(items);
            adapter.notifyItemRangeInserted(currentLastItemSpot, items.size());
        }
    }

    public void setItems(List<AchievementModel> items) {
        // Null or empty clears the list, unlike addItems, which ignores such input.
        if (items == null || items.size() == 0) {
            clear();
            return;
        }

        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void addItem(AchievementModel item) {
        if (item == null)
            return;

        if (items.size() == 0) {
            items.add(item);
            adapter.notifyDataSetChanged();
        } else {
            items.add(item);
            // size() - 1 is the index of the entry just appended, e.g. 5 once the list holds 6.
            adapter.notifyItemInserted(items.size() - 1);
        }
    }

    public List<AchievementModel> getList() {
        return items;
    }

    /**
     * The live list under the name the edit dialogs use.
     */
    public List<AchievementModel> getRecyclerItems() {
        return getList();
    }

    /**
     * Puts a new entry first, as the add buttons of the edit dialogs do.
     */
    public void addItemTop(AchievementModel item) {
        if (item == null)
            return;

        // Shifts every existing entry down one place; notifyItemInserted(0) lets the bound rows
        // move rather than all being rebound.
        items.add(0, item);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void onRemoveItemClick(int position, AchievementModel item) {
        // A position at or past the end, such as one from a row bound before the list shrank, is
        // ignored.
        if (position >= items.size())
            return;

        // Removing the only entry refreshes the whole list; with more entries only that row is
        // announced removed.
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

}
