/*
 * Satisfies ItemClickListener with an empty onItemClick; neither the position, which may be null,
 * nor the facility is read.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.core.data.enums.Facility;
import in.co.caltazo.caltazo.ui.picker.ItemClickListener;

/**
 * FacilitiesRecycler's item clicks: the facilities strip only shows the facilities, so a tap on one
 * does nothing.
 */
public class FacilityClickListener implements ItemClickListener<Facility> {
    @Override
    public void onItemClick(@Nullable Integer position, @NonNull Facility facility) {
    }
}
