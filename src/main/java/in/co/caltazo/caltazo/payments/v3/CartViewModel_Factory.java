/*
 * Builds CartViewModel objects for dependency injection: the factory keeps a provider of
 * PaymentsRepository, and each get() asks that provider for a repository and hands it to
 * newInstance, which calls the view model constructor.
 */
package in.co.caltazo.caltazo.payments.v3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.PaymentsRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartViewModel_Factory implements Factory<CartViewModel> {
  /**
   * Read again on every get(), so whether view models share one repository depends on how this
   * provider was bound.
   */
  public final Provider<PaymentsRepository> repositoryProvider;

  public CartViewModel_Factory(Provider<PaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CartViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CartViewModel_Factory create(Provider<PaymentsRepository> repositoryProvider) {
    return new CartViewModel_Factory(repositoryProvider);
  }

  public static CartViewModel newInstance(PaymentsRepository repository) {
    return new CartViewModel(repository);
  }
}
