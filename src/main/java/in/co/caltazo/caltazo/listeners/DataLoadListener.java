/*
 * Callback that delivers the result of a load as an error and data pair.
 */
package in.co.caltazo.caltazo.listeners;

public interface DataLoadListener<T> {
  void onDataLoaded(Error error, T data);
}
