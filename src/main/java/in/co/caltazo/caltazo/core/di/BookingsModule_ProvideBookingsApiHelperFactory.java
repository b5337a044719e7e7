/*
 * Binds the BookingsApiHelper interface to DefaultBookingsApiHelper: get() pulls a concrete helper
 * from its provider and hands it to the module's provideBookingsApiHelper, which returns it typed
 * as the interface. The static create and provideBookingsApiHelper let a caller either hold a
 * factory or build the value directly from a helper it already has.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.BookingsApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.DefaultBookingsApiHelper;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BookingsModule_ProvideBookingsApiHelperFactory implements Factory<BookingsApiHelper> {
  public final Provider<DefaultBookingsApiHelper> helperProvider;

  public BookingsModule_ProvideBookingsApiHelperFactory(
      Provider<DefaultBookingsApiHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public BookingsApiHelper get() {
    return provideBookingsApiHelper(helperProvider.get());
  }

  public static BookingsModule_ProvideBookingsApiHelperFactory create(
      Provider<DefaultBookingsApiHelper> helperProvider) {
    return new BookingsModule_ProvideBookingsApiHelperFactory(helperProvider);
  }

  public static BookingsApiHelper provideBookingsApiHelper(DefaultBookingsApiHelper helper) {
    // A null result from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(BookingsModule.INSTANCE.provideBookingsApiHelper(helper));
  }
}
