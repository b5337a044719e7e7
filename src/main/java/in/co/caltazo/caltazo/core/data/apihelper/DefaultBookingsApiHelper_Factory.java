/*
 * Builds DefaultBookingsApiHelper objects for Dagger from a Provider of BookingsApi. create only
 * stores the provider and does not call it. Each get call asks that provider for a BookingsApi and
 * passes it to newInstance, which runs the constructor, so every get returns a new helper.
 */
package in.co.caltazo.caltazo.core.data.apihelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.BookingsApi;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultBookingsApiHelper_Factory implements Factory<DefaultBookingsApiHelper> {
  public final Provider<BookingsApi> bookingsApiProvider;

  public DefaultBookingsApiHelper_Factory(Provider<BookingsApi> bookingsApiProvider) {
    this.bookingsApiProvider = bookingsApiProvider;
  }

  @Override
  public DefaultBookingsApiHelper get() {
    return newInstance(bookingsApiProvider.get());
  }

  public static DefaultBookingsApiHelper_Factory create(
      Provider<BookingsApi> bookingsApiProvider) {
    return new DefaultBookingsApiHelper_Factory(bookingsApiProvider);
  }

  /**
   * Needs no factory or provider: it passes the given BookingsApi straight to the constructor.
   */
  public static DefaultBookingsApiHelper newInstance(BookingsApi bookingsApi) {
    return new DefaultBookingsApiHelper(bookingsApi);
  }
}
