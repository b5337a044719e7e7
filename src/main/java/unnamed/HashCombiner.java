/*
 * Receives item clicks on Sport entries and ignores them: onItemClick has an empty body, so
 * neither the position nor the sport is read.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.core.data.enums.Sport;
import in.co.caltazo.caltazo.ui.picker.ItemClickListener;

/**
 * SportsRecycler's item clicks: the sports strip only shows the sports, so a tap on one does
 * nothing.
 */
public class HashCombiner implements ItemClickListener<Sport> {
    @Override
    public void onItemClick(@Nullable Integer position, @NonNull Sport sport) {
    }
}
