/*
 * Builds a BookingsSharedViewModel for Dagger, taking a repository from the injected provider on
 * each get call. The static create method wraps a provider in a factory. newInstance constructs
 * the view model directly from a repository, and get uses it too.
 */
package in.co.caltazo.caltazo.bookings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.BookingsRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookingsSharedViewModel_Factory implements Factory<BookingsSharedViewModel> {
  public final Provider<BookingsRepository> repositoryProvider;

  public BookingsSharedViewModel_Factory(Provider<BookingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookingsSharedViewModel get() {
    // No instance is cached here, so every call yields a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static BookingsSharedViewModel_Factory create(
      Provider<BookingsRepository> repositoryProvider) {
    return new BookingsSharedViewModel_Factory(repositoryProvider);
  }

  public static BookingsSharedViewModel newInstance(BookingsRepository repository) {
    return new BookingsSharedViewModel(repository);
  }
}
