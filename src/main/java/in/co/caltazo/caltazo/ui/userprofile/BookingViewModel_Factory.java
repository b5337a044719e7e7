/*
 * Supplies BookingViewModel instances to Dagger. get asks the repository provider for a
 * BookingsRepository and passes it to the constructor through newInstance. Every get builds a new
 * view model; whether the repository is shared depends on the provider's scope.
 */
package in.co.caltazo.caltazo.ui.userprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.BookingsRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookingViewModel_Factory implements Factory<BookingViewModel> {
  public final Provider<BookingsRepository> repositoryProvider;

  public BookingViewModel_Factory(Provider<BookingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookingViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BookingViewModel_Factory create(
      Provider<BookingsRepository> repositoryProvider) {
    return new BookingViewModel_Factory(repositoryProvider);
  }

  // Builds directly from a repository, with no Provider involved.
  public static BookingViewModel newInstance(BookingsRepository repository) {
    return new BookingViewModel(repository);
  }
}
