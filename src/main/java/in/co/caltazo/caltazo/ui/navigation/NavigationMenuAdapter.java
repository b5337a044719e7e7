/*
 * An ArrayAdapter that draws MenuItemModel rows for a navigation menu and passes row taps to an
 * ItemClickListener. getView reads each row's model by position from the list given to the
 * constructor, fills in the title, the badge and the icon, and then sets a click listener.
 */
package in.co.caltazo.caltazo.ui.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.picker.ItemClickListener;

import java.util.List;

public class NavigationMenuAdapter extends ArrayAdapter<MenuItemModel> {

  /**
   * The same list object that was handed to the ArrayAdapter constructor.
   */
  public final List items;
  public ItemClickListener itemClickListener;
  public final LayoutInflater layoutInflater;

  public NavigationMenuAdapter(
      @NonNull Context context, @NonNull List<MenuItemModel> objects,
      @NonNull ItemClickListener<MenuItemModel> itemClickListener
  ) {
    super(context, R.layout.layout_navigation_menu_item, objects);
    this.items = objects;
    this.itemClickListener = itemClickListener;
    this.layoutInflater = LayoutInflater.from(context);
  }

  @NonNull
  @Override
  public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    MenuItemModel model = (MenuItemModel) items.get(position);

    // get view
    if (convertView == null) {
      // A new row is inflated only when there is no recycled view to reuse.
      convertView = layoutInflater.inflate(R.layout.layout_navigation_menu_item, parent, false);
    }

    // get view holder
    MenuItemViewHolder viewHolder = new MenuItemViewHolder(convertView);

    // set title
    if (model.getTitleResourseId() == null) {
      viewHolder.textView_itemTitle.setText(model.getSpannedTitle());
    } else {
      viewHolder.textView_itemTitle.setText(model.getTitleResourseId());
    }

    // The badge is drawn at the end of the title. In the else branch it is cleared explicitly,
    // because a recycled view can still carry an earlier row's badge.
    if (model.isBadgeShowing()) {
      viewHolder.textView_itemTitle
          .setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                                   model.getDrawableBadgeIconId(),
                                                   0
          );
    } else {
      viewHolder.textView_itemTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    viewHolder.imageView_itemImage.setImageResource(model.getDrawableResourceId());

    // on click listener
    viewHolder.layout_itemParent.setOnClickListener(null);
    // The listener is replaced on every bind so that a recycled view reports this row's position
    // and model. The field is read at click time, so a listener passed to setItemClickListener
    // later also applies to rows already drawn.
    viewHolder.layout_itemParent.setOnClickListener(v -> itemClickListener
        .onItemClick(position, model));

    return convertView;
  }

  public void setItemClickListener(@NonNull ItemClickListener<MenuItemModel> itemClickListener) {
    this.itemClickListener = itemClickListener;
  }
}
