/*
 * Callback that receives the one item chosen in a single-choice pick.
 */
package in.co.caltazo.caltazo.ui.picker;

public interface SinglePickListener<T> {
  void onPick(T item);
}
