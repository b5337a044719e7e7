/*
 * Yields the remote BookingsDataSource: get() obtains a BookingsRemoteDataSource from its provider
 * and passes it through the module's provideBookingsRemoteDataSource. The qualifier metadata names
 * RemoteDataSource, so this binding serves requests for a BookingsDataSource carrying that
 * qualifier and stays apart from any other binding of the same interface.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.BookingsDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.BookingsRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class BookingsModule_ProvideBookingsRemoteDataSourceFactory implements Factory<BookingsDataSource> {
  public final Provider<BookingsRemoteDataSource> sourceProvider;

  public BookingsModule_ProvideBookingsRemoteDataSourceFactory(
      Provider<BookingsRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public BookingsDataSource get() {
    return provideBookingsRemoteDataSource(sourceProvider.get());
  }

  public static BookingsModule_ProvideBookingsRemoteDataSourceFactory create(
      Provider<BookingsRemoteDataSource> sourceProvider) {
    return new BookingsModule_ProvideBookingsRemoteDataSourceFactory(sourceProvider);
  }

  public static BookingsDataSource provideBookingsRemoteDataSource(
      BookingsRemoteDataSource source) {
    // Rejects a null from the module with a NullPointerException rather than injecting null.
    return Preconditions.checkNotNullFromProvides(BookingsModule.INSTANCE.provideBookingsRemoteDataSource(source));
  }
}
