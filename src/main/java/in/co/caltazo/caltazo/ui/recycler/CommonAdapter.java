/*
 * Adapts a list of Sport, Facility or UserCategory values to rows showing a circular icon and a
 * name taken from the value's resources, with an optional delete icon. The list is held by
 * reference, so the owning recycler edits it and then calls notify here. Each bind first fills the
 * row from the item. When removable, it then shows the delete icon and gives it a
 * DeleteClickListener. It always gives the row container an ItemContainerClickListener, and both
 * listeners are built from this adapter and the holder. The Class<T> chosen at construction
 * decides which enum branch fills the row.
 */
package in.co.caltazo.caltazo.ui.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.enums.Facility;
import in.co.caltazo.caltazo.core.data.enums.Sport;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.ui.picker.ItemClickListener;

import java.util.List;

import unnamed.DeleteClickListener;
import unnamed.ItemContainerClickListener;
import unnamed.LayoutInflaterUtil;

public class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.ViewHolder<T>> {

    /**
     * Not copied; the owning recycler's list, read at each bind.
     */
    public final List<T> items;
    /**
     * Kept on the adapter, and the adapter itself is passed to the listeners built during binding.
     */
    public final ItemClickListener<T> clickListener;
    public final Class<T> itemClass;
    public final boolean removable;
    public final AchievementsAndExperienceAdapter.RemoveItemClickListener<T> removeListener;


    /**
     * Non-removable form: the delete icon stays GONE as the holder constructor leaves it.
     */
    public CommonAdapter(List<T> items,
                         ItemClickListener<T> clickListener,
                         Class<T> itemClass) {
        this.items = items;
        this.clickListener = clickListener;
        this.itemClass = itemClass;
        removable = false;
        removeListener = null;
    }

    public CommonAdapter(List<T> items,
                         ItemClickListener<T> clickListener,
                         Class<T> itemClass,
                         boolean removable,
                         AchievementsAndExperienceAdapter.RemoveItemClickListener<T> removeListener) {
        this.items = items;
        this.clickListener = clickListener;
        this.itemClass = itemClass;
        this.removable = removable;
        this.removeListener = removeListener;
    }

    @NonNull
    @Override
    public ViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every T; viewType is ignored.
        return new ViewHolder<T>(LayoutInflaterUtil
                .inflate(parent, R.layout.sport_facility_item_vertical, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Filled before the listeners are set; bind only writes the icon and name.
        holder.bind(position, items.get(position), itemClass);


        // The delete icon is only switched to VISIBLE here and never back. Holders start with it
        // GONE, and removable is fixed per adapter, so rows of one adapter all agree.
        if (removable) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.deleteIcon.setOnClickListener(new DeleteClickListener(
                    2,
                    this,
                    holder
            ));
        }

        // Attached on every bind, whether or not rows are removable, so each holder gets a
        // listener built for its current binding.
        holder.itemContainer.setOnClickListener(new ItemContainerClickListener(
                2,
                this,
                holder
        ));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {

        public ImageView deleteIcon;
        public CircleImageView icon;
        public TextView nameText;
        public FrameLayout itemContainer;

        /**
         * Finds the subviews once and hides the delete icon by default, so it shows only if
         * onBindViewHolder makes it visible.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(R.id.text);
            deleteIcon = itemView.findViewById(R.id.delete);
            deleteIcon.setVisibility(View.GONE);
            itemContainer = itemView.findViewById(R.id.frameLayout_itemParent);

        }

        /**
         * Picks the branch by identity of clazz and reads the name and icon resources from the
         * value. Any other class leaves the recycled row's previous name and image in place.
         */
        public void bind(int position, T item, Class<T> clazz) {

            if (clazz == Sport.class) {
                Sport sport = (Sport) item;
                nameText.setText(sport.getSportNameResource());
                icon.setImageResource(sport.getSportIconResource());
            } else if (clazz == Facility.class) {
                Facility facility = (Facility) item;
                nameText.setText(facility.getFacilityNameResource());
                icon.setImageResource(facility.getFacilityIconResource());
            } else if (clazz == UserCategory.class) {
                UserCategory category = (UserCategory) item;
                nameText.setText(category.getCategoryNameResource());
                icon.setImageResource(category.getCategoryIconResource());
            }

        }

    }

}
