/*
 * Finds the parent layout, icon and title views of one navigation menu row so
 * NavigationMenuAdapter can fill them. If a view lacks one of these ids, the matching field is
 * null.
 */
package in.co.caltazo.caltazo.ui.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public class MenuItemViewHolder {
  public LinearLayout layout_itemParent;

  public ImageView imageView_itemImage;

  public ResizableDrawableTextView textView_itemTitle;

  public MenuItemViewHolder(@NonNull View view) {
    imageView_itemImage = view.findViewById(R.id.imageView_itemImage);
    textView_itemTitle = view.findViewById(R.id.textView_itemTitle);
    layout_itemParent = view.findViewById(R.id.layout_itemParent);
  }
}
