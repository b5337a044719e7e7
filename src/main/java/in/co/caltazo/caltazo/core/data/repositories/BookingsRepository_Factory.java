/*
 * Builds BookingsRepository objects for Dagger from a Provider of BookingsDataSource. The
 * annotations record Singleton scope and the RemoteDataSource qualifier as metadata. This class
 * still keeps no instance: every get resolves the provider and passes the data source to
 * newInstance, which builds a new repository.
 */
package in.co.caltazo.caltazo.core.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.BookingsDataSource;

import javax.inject.Provider;

/**
 * Metadata only: nothing in this class caches the repository it returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class BookingsRepository_Factory implements Factory<BookingsRepository> {
  public final Provider<BookingsDataSource> bookingsDataSourceProvider;

  public BookingsRepository_Factory(Provider<BookingsDataSource> bookingsDataSourceProvider) {
    this.bookingsDataSourceProvider = bookingsDataSourceProvider;
  }

  @Override
  public BookingsRepository get() {
    return newInstance(bookingsDataSourceProvider.get());
  }

  public static BookingsRepository_Factory create(
      Provider<BookingsDataSource> bookingsDataSourceProvider) {
    return new BookingsRepository_Factory(bookingsDataSourceProvider);
  }

  /**
   * Static constructor call that uses whatever data source is passed in, with no provider
   * involved.
   */
  public static BookingsRepository newInstance(BookingsDataSource bookingsDataSource) {
    return new BookingsRepository(bookingsDataSource);
  }
}
