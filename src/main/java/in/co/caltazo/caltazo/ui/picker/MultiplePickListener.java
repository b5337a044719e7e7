/*
 * Callback that receives every item chosen in a multiple-choice pick.
 */
package in.co.caltazo.caltazo.ui.picker;

import java.util.List;

public interface MultiplePickListener<T> {
  void onPick(List<T> selectedItems);
}
