/*
 * Builds BookingsRemoteDataSource objects for Dagger. The dependency is a Provider typed as
 * BookingsApiHelper, not as DefaultBookingsApiHelper. Each get fetches whatever helper is bound to
 * that type and passes it to newInstance, which builds a new data source.
 */
package in.co.caltazo.caltazo.core.data.datasource.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.BookingsApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookingsRemoteDataSource_Factory implements Factory<BookingsRemoteDataSource> {
  /**
   * Holds the helper provider, which is resolved on each get rather than when the factory is
   * built.
   */
  public final Provider<BookingsApiHelper> apiHelperProvider;

  public BookingsRemoteDataSource_Factory(Provider<BookingsApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public BookingsRemoteDataSource get() {
    return newInstance(apiHelperProvider.get());
  }

  public static BookingsRemoteDataSource_Factory create(
      Provider<BookingsApiHelper> apiHelperProvider) {
    return new BookingsRemoteDataSource_Factory(apiHelperProvider);
  }

  public static BookingsRemoteDataSource newInstance(BookingsApiHelper apiHelper) {
    return new BookingsRemoteDataSource(apiHelper);
  }
}
