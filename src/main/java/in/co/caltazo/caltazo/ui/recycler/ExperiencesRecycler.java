/*
 * Shows ExperienceModel entries in a vertical list with dividers and owns both the backing list
 * and the AchievementsAndExperienceAdapter bound to it. Each constructor runs initialize once. It
 * reads a removable flag from attributes and builds the list and adapter, passing this view as the
 * remove callback, then installs the animator, decoration, layout manager and adapter. Mutators
 * change the list before notifying the adapter. Single-item changes into or out of an empty list
 * use a full refresh.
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
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.ExperienceModel;

import java.util.ArrayList;
import java.util.List;

public class ExperiencesRecycler extends RecyclerView
        implements AchievementsAndExperienceAdapter.RemoveItemClickListener<ExperienceModel> {

    /**
     * Raw list shared with the adapter; getList and getRecyclerItems expose this same instance, so
     * edits made through them are not announced.
     */
    public ArrayList items;
    public AchievementsAndExperienceAdapter<ExperienceModel> adapter;


    public ExperiencesRecycler(@NonNull Context context) {
        super(context);
        initialize(context, null);
    }

    public ExperiencesRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ExperiencesRecycler(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    public void initialize(@NonNull Context context, AttributeSet attrs) {
        // Remains false when no attribute set is supplied, as with the one-argument constructor.
        boolean removable = false;

        if (attrs != null) {
            TypedArray a = context
                    .obtainStyledAttributes(
                            attrs,
                            R.styleable.ExperiencesRecycler,
                            0, 0
                    );
            try {
                // Index 0 is the first entry of the ExperiencesRecycler styleable array, with
                // false when the attribute is absent.
                removable = a.getBoolean(
                        0,
                        false
                );
            } finally {
                // In finally so the TypedArray is released even if reading throws.
                a.recycle();
            }
        }

        items = new ArrayList<ExperienceModel>();

        // This view is passed as the remove callback, so removals are handled by onRemoveItemClick
        // below.
        adapter = new AchievementsAndExperienceAdapter<>(
                removable,
                items,
                ExperienceModel.class,
                this
        );

        setItemAnimator(new DefaultItemAnimator());
        addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        setAdapter(adapter);
    }

    public void addItems(List<ExperienceModel> items) {
        if (items == null || items.size() == 0)
            return;

        // Read before addAll, so it is the first new index: 4 existing and 2 added gives
        // notifyItemRangeInserted(4, 2). Unlike AchievementsRecycler, an empty list gets a range
        // insert too.
        int currentLastItemSpot = this.items.size();
        this.items.addAll(items);
        adapter.notifyItemRangeInserted(currentLastItemSpot, items.size());
    }

    public void setItems(List<ExperienceModel> items) {
        // Null or empty input clears the list instead of being ignored.
        if (items == null || items.size() == 0) {
            clear();
            return;
        }

        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void addItem(ExperienceModel item) {
        if (item == null)
            return;

        // Appending to an empty list refreshes everything; otherwise the new last index, size() -
        // 1, is announced.
        if (items.size() == 0) {
            items.add(item);
            adapter.notifyDataSetChanged();
        } else {
            items.add(item);
            adapter.notifyItemInserted(items.size() - 1);
        }
    }

    public List<ExperienceModel> getList() {
        return items;
    }

    /**
     * The live list under the name the edit dialogs use.
     */
    public List<ExperienceModel> getRecyclerItems() {
        return getList();
    }

    /**
     * Puts a new entry first, as the add buttons of the edit dialogs do.
     */
    public void addItemTop(ExperienceModel item) {
        if (item == null)
            return;

        // Existing entries shift down one place, and only position 0 is announced as inserted.
        items.add(0, item);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void onRemoveItemClick(int position, ExperienceModel item) {
        // Positions at or past the end are ignored.
        if (position >= items.size())
            return;

        // The only remaining entry is removed with a full refresh; otherwise only that row is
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
