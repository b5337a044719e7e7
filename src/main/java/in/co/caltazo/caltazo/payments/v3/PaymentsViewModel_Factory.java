/*
 * Creates PaymentsViewModel objects for injection: a PaymentsRepository provider is stored at
 * construction, and every get() pulls a repository from it and passes it through newInstance to
 * the view model constructor.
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
public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
  /**
   * Consulted on each get(), so repository sharing between view models follows this provider's
   * binding, not this class.
   */
  public final Provider<PaymentsRepository> repositoryProvider;

  public PaymentsViewModel_Factory(Provider<PaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PaymentsViewModel_Factory create(
      Provider<PaymentsRepository> repositoryProvider) {
    return new PaymentsViewModel_Factory(repositoryProvider);
  }

  public static PaymentsViewModel newInstance(PaymentsRepository repository) {
    return new PaymentsViewModel(repository);
  }
}
