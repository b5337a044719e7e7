/*
 * Shows a list of user categories in one of three row layouts, fixed for the whole adapter by its
 * mode, and marks the rows whose numeric category codes are in a selection set. The Builder's
 * factory methods choose the mode, the single or multiple flag, and the starting selection. In
 * picker mode a checkbox or radio change only reports the row's position and code to the listener.
 * Within this class the set changes only through updateViewHoldersForSelectedCategories and
 * clearSelection, and each of these rebinds every row to redraw the selection.
 */
package in.co.caltazo.caltazo.ui.picker.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.databinding.LayoutSelectUserCategoryFragmentRecyclerItemBinding;
import in.co.caltazo.caltazo.databinding.LayoutSelectUserCategoryFragmentRecyclerItemDetailedBinding;
import in.co.caltazo.caltazo.ui.picker.ItemClickListener;
import in.co.caltazo.caltazo.ui.picker.PickerRecyclerItemViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public class UserCategoryPickerAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Chooses the holder class built in onCreateViewHolder; one value covers every row, so the
     * viewType argument is not used.
     */
    public enum AdapterMode {
        PICKER, DETAILED_VIEW, REGISTRATION_PICKER
    }


    @NonNull
    public final Context context;
    @NonNull
    public final AdapterMode mode;
    /**
     * Affects only PICKER rows: true shows checkboxes, false shows radio buttons, and it also
     * decides whether updateViewHoldersForSelectedCategories keeps one code or several.
     */
    public final boolean multiple;

    /**
     * Holds category numeric codes, not list positions, so a selection stays tied to its category
     * if the list order differs.
     */
    @NonNull
    public final HashSet<Integer> selectedIds;

    @Nullable
    public final ItemClickListener<Integer> listener;
    @NonNull
    public final ArrayList<UserCategory> categories;

    public UserCategoryPickerAdapter(
            Context context,
            ArrayList<UserCategory> categories,
            HashSet<Integer> selectedIds,
            boolean multiple,
            ItemClickListener<Integer> listener,
            @NonNull AdapterMode mode) {
        this.context = Objects.requireNonNull(context);
        this.categories = Objects.requireNonNull(categories);
        this.mode = Objects.requireNonNull(mode);
        this.multiple = multiple;
        // A null set becomes an empty one so contains and clear are always safe to call; a
        // non-null set is kept by reference, so it is shared with the caller.
        this.selectedIds = selectedIds != null ? selectedIds : new HashSet<>();
        this.listener = listener;
    }

    /**
     * Returns without rebinding when nothing is selected, avoiding a needless full refresh.
     */
    public void clearSelection() {
        if (!this.selectedIds.isEmpty()) {
            this.selectedIds.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Set Data for different view holders
        if (holder instanceof PickerRecyclerItemViewHolder) {
            PickerRecyclerItemViewHolder normalViewHolder = (PickerRecyclerItemViewHolder) holder;
            // The code below only ever sets a box to checked, never unchecked, so any clearing of
            // a recycled holder has to come from reset.
            normalViewHolder.reset();

            UserCategory category = this.categories.get(holder.getAdapterPosition());

            if (multiple) {
                if (this.selectedIds.contains(category.getCategoryNumericCode())) {
                    normalViewHolder.checkBox.setChecked(true);
                }
                // Attached after the saved state is restored so that setChecked does not call this
                // new listener; it fires on both check and uncheck and ignores the new state, so
                // the receiver has to treat each call as a toggle.
                normalViewHolder.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                    if (this.multiple && this.listener != null) {
                        // The position is read when the click happens, not when the row was bound,
                        // so it follows any later moves of the row.
                        this.listener.onItemClick(holder.getAdapterPosition(), category.getCategoryNumericCode());
                    }
                });
                // Only the radio button is hidden here; the checkbox is not made visible in this
                // branch.
                normalViewHolder.radioButton.setVisibility(View.GONE);
            } else {
                normalViewHolder.checkBox.setVisibility(View.GONE);
                normalViewHolder.radioButton.setVisibility(View.VISIBLE);
                if (this.selectedIds.contains(category.getCategoryNumericCode())) {
                    normalViewHolder.radioButton.setChecked(true);
                }
                normalViewHolder.radioButton.setOnCheckedChangeListener((compoundButton, b) -> {
                    if (!this.multiple && this.listener != null) {
                        this.listener.onItemClick(holder.getAdapterPosition(), category.getCategoryNumericCode());
                    }
                });
            }

            normalViewHolder.itemTitle.setText(category.getCategoryNameResource());
            normalViewHolder.itemDescription.setVisibility(View.VISIBLE);
            normalViewHolder.itemDescription.setText(category.getCategorySummaryResource());
            // The icon is loaded through the adapter's own context.
            normalViewHolder.itemIcon.setImageDrawable(ContextCompat.getDrawable(context, category.getCategoryIconResource()));

        } else if (holder instanceof ViewUserCategoryViewHolder) {
            ViewUserCategoryViewHolder viewHolder = (ViewUserCategoryViewHolder) holder;
            viewHolder.reset();
            // Registration rows get the listener through bind and are then marked if their code is
            // in the selection set.
            viewHolder.bind(position, categories.get(holder.getAdapterPosition()), listener);
            if (this.selectedIds.contains(this.categories.get(holder.getAdapterPosition()).getCategoryNumericCode())) {
                viewHolder.setStateSelected(true);
            }
        } else if (holder instanceof DetailedViewUserCategoryViewHolder) {
            DetailedViewUserCategoryViewHolder detailedViewUserCategoryViewHolder = (DetailedViewUserCategoryViewHolder) holder;
            // Detailed rows are bound with their category only and do not read the selection set.
            detailedViewUserCategoryViewHolder.bindToRecyclerView(position, categories.get(holder.getAdapterPosition()));
        }
    }

    /**
     * Example: buildDetailedViewAdapter sets DETAILED_VIEW, so every holder is a
     * DetailedViewUserCategoryViewHolder, which the last branch of onBindViewHolder handles.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create different view holders based on the mode
        switch (mode) {
            case PICKER:
                return new PickerRecyclerItemViewHolder(LayoutInflater.from(context).inflate(R.layout.picker_list_item, parent, false));
            case DETAILED_VIEW:
                return new DetailedViewUserCategoryViewHolder(LayoutSelectUserCategoryFragmentRecyclerItemDetailedBinding.inflate(LayoutInflater.from(context), parent, false));
            case REGISTRATION_PICKER:
                return new ViewUserCategoryViewHolder(
                        LayoutSelectUserCategoryFragmentRecyclerItemBinding.inflate(
                                LayoutInflater.from(context),
                                parent, false));
            default:
                // Not reachable with the three current modes; it covers a mode added later without
                // a case here.
                throw new IllegalStateException("Unexpected value: " + this.mode);
        }
    }

    /**
     * Single mode replaces the selection, so a set holding 3 becomes just 5 after adding 5;
     * multiple mode only adds, so it becomes 3 and 5, and adding a code already present changes
     * nothing; nothing here removes a code.
     */
    public void updateViewHoldersForSelectedCategories(Integer categoryCode) {
        if (!this.multiple) {
            this.selectedIds.clear();
        }
        this.selectedIds.add(categoryCode);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    /**
     * Holds the context and category list; each build method fixes the mode and the multiple flag
     * so they are always paired in the same way.
     */
    public static class Builder {
        @NonNull
        public final Context context;

        @NonNull
        public final ArrayList<UserCategory> categories;


        public Builder(@NonNull Context context, @NonNull ArrayList<UserCategory> categories) {
            this.context = Objects.requireNonNull(context);
            this.categories = Objects.requireNonNull(categories);
        }

        public static Builder with(
                @NonNull Context context,
                @NonNull ArrayList<UserCategory> categories) {
            return new Builder(context, categories);
        }

        /**
         * A null category gives null, which the adapter constructor turns into an empty set.
         */
        @Nullable
        private static HashSet<Integer> getSelectedIdSet(@Nullable UserCategory selectedCategory) {
            HashSet<Integer> selectedIds = null;
            if (selectedCategory != null) {
                selectedIds = new HashSet<>();
                selectedIds.add(selectedCategory.getCategoryNumericCode());
            }
            return selectedIds;
        }

        /**
         * Detailed view has no selection and no listener, so its rows are display only.
         */
        public UserCategoryPickerAdapter buildDetailedViewAdapter() {
            return new UserCategoryPickerAdapter(this.context, categories, null, false, null, AdapterMode.DETAILED_VIEW);
        }

        public UserCategoryPickerAdapter buildSinglePickerAdapter(@Nullable UserCategory selectedCategory, @Nullable ItemClickListener<Integer> listener) {
            return new UserCategoryPickerAdapter(this.context, categories, getSelectedIdSet(selectedCategory), false, listener, AdapterMode.PICKER);
        }

        public UserCategoryPickerAdapter buildUserRegistrationCategoryPickerAdapter(@Nullable UserCategory selectedCategory, @Nullable ItemClickListener<Integer> listener) {
            // The registration picker is single-select, since it passes false for multiple.
            return new UserCategoryPickerAdapter(this.context, categories, getSelectedIdSet(selectedCategory), false, listener, AdapterMode.REGISTRATION_PICKER);
        }

        /**
         * The caller's set is handed over as is, so the adapter and the caller share it.
         */
        public UserCategoryPickerAdapter buildMultiplePickerAdapter(@Nullable HashSet<Integer> selectedIds, @Nullable ItemClickListener<Integer> listener) {
            return new UserCategoryPickerAdapter(this.context, categories, selectedIds, true, listener, AdapterMode.PICKER);
        }
    }
}
