/*
 * Shows UserCategory values in a horizontal, fixed-size list and owns both the list and the
 * CommonAdapter bound to it. Each constructor runs initialize once. It reads a removable flag from
 * attributes and passes that flag to the adapter with a CategoryClickListener and this view as the
 * remove callback. Mutators edit the list, then notify the adapter. getCodeList turns the current
 * entries into their numeric codes in list order.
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
import in.co.caltazo.caltazo.core.data.enums.UserCategory;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryClickListener;

public class CategoriesRecycler extends RecyclerView
        implements AchievementsAndExperienceAdapter.RemoveItemClickListener<UserCategory> {

    /**
     * Same value as RecyclerView.HORIZONTAL; initialize uses the inherited HORIZONTAL constant
     * directly.
     */
    public static final int HORIZONTAL_ORIENTATION = RecyclerView.HORIZONTAL;
    /**
     * Raw list shared by reference with the adapter and handed out by getList.
     */
    public ArrayList items;
    public CommonAdapter<UserCategory> adapter;

    public CategoriesRecycler(@NonNull Context context) {
        super(context);
        initialize(context, null);
    }

    public CategoriesRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CategoriesRecycler(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    /**
     * Declared final so a subclass cannot override a method that the constructors call before
     * subclass fields are set.
     */
    public final void initialize(@NonNull Context context, AttributeSet attrs) {
        boolean removable = false;

        if (attrs != null) {
            TypedArray a = context
                    .obtainStyledAttributes(
                            attrs,
                            R.styleable.CategoriesRecycler,
                            0, 0
                    );
            try {
                // Index 0 is the first entry of the CategoriesRecycler styleable array; absent
                // attributes leave false.
                removable = a.getBoolean(
                        0,
                        false
                );
            } finally {
                a.recycle();
            }
        }

        items = new ArrayList<UserCategory>();

        adapter = new CommonAdapter<UserCategory>(
                items,
                new CategoryClickListener(),
                UserCategory.class,
                removable,
                this
        );

        // Tells RecyclerView its own size does not depend on the adapter's contents, so inserts
        // and removals do not force a full relayout of this view.
        setHasFixedSize(true);
        setItemAnimator(new DefaultItemAnimator());
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(adapter);

    }

    public void addItems(List<UserCategory> items) {
        if (items == null || items.size() == 0)
            return;

        // No full-refresh branch for an empty list here: the range starts at the old size, e.g.
        // notifyItemRangeInserted(0, 3) for three categories added to none.
        int itemCount = this.items.size();
        this.items.addAll(items);
        adapter.notifyItemRangeInserted(itemCount, items.size());

    }

    public void setItems(List<UserCategory> items) {
        // Null or empty input clears the list rather than being ignored.
        if (items == null || items.size() == 0) {
            clear();
            return;
        }

        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void addItem(UserCategory item) {
        if (item == null)
            return;

        // The first entry triggers a full refresh; later ones announce only the new last index.
        if (items.size() == 0) {
            items.add(item);
            adapter.notifyDataSetChanged();
        } else {
            items.add(item);
            adapter.notifyItemInserted(items.size() - 1);
        }
    }

    public List<UserCategory> getList() {
        return items;
    }

    public ArrayList<Integer> getCodeList() {
        ArrayList<Integer> codeList = new ArrayList<>();
        // The cast is needed because items is raw. The loop keeps list order, so result index i
        // holds the code of entry i, and an empty list gives an empty result.
        for (UserCategory category : (ArrayList<UserCategory>) items) {
            codeList.add(category.getCategoryNumericCode());
        }
        return codeList;
    }

    @Override
    public void onRemoveItemClick(int position, UserCategory item) {
        // Positions at or past the end are ignored.
        if (position >= items.size())
            return;

        // Removing the only entry refreshes everything; otherwise only that row is announced
        // removed.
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
