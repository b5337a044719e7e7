/*
 * Callback for a tapped item, which gets its position when one is known.
 */
package in.co.caltazo.caltazo.ui.picker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ItemClickListener<T> {

  void onItemClick(@Nullable Integer position, @NonNull T t);

}
