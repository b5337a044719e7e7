/*
 * Builds PaymentsViewModel instances for Dagger. The factory stores a provider of
 * PaymentsRepository, and each get pulls a repository from it and passes it to newInstance, which
 * calls the constructor. create wraps a provider in a new factory, and newInstance can be used
 * directly when a repository is already at hand.
 */
package in.co.caltazo.caltazo.payments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.PaymentsRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public PaymentsViewModel_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public PaymentsViewModel get() {
    return newInstance(paymentsRepositoryProvider.get());
  }

  public static PaymentsViewModel_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new PaymentsViewModel_Factory(paymentsRepositoryProvider);
  }

  public static PaymentsViewModel newInstance(PaymentsRepository paymentsRepository) {
    return new PaymentsViewModel(paymentsRepository);
  }
}
