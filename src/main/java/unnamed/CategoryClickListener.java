/*
 * Supplies an ItemClickListener for UserCategory items that ignores every tap, so the strip can
 * take a listener without reacting; the position, which may be null, is never read.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.ui.picker.ItemClickListener;

/**
 * CategoriesRecycler's item clicks: the categories strip only shows the categories, so a tap on
 * one does nothing.
 */
public class CategoryClickListener implements ItemClickListener<UserCategory> {
    @Override
    public void onItemClick(@Nullable Integer position, @NonNull UserCategory category) {
    }
}
