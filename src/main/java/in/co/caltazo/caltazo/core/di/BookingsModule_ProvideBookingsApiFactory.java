/*
 * Builds the BookingsApi by taking a Retrofit instance from its provider and passing it to the
 * module's provideBookingsApi. get() asks the Retrofit provider again on every call and keeps no
 * result of its own; the scope metadata records the singleton scope.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.BookingsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BookingsModule_ProvideBookingsApiFactory implements Factory<BookingsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public BookingsModule_ProvideBookingsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookingsApi get() {
    return provideBookingsApi(retrofitProvider.get());
  }

  public static BookingsModule_ProvideBookingsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BookingsModule_ProvideBookingsApiFactory(retrofitProvider);
  }

  public static BookingsApi provideBookingsApi(Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null, so a null API never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(BookingsModule.INSTANCE.provideBookingsApi(retrofit));
  }
}
