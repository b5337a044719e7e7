/*
 * Builds MainViewModel from two providers, one for the notification repository and one for the
 * payments repository. get() resolves both providers on every call and passes the results to
 * newInstance, which calls the constructor. create() only wraps the two providers. The binding is
 * unscoped, so each get() returns a new view model.
 */
package in.co.caltazo.caltazo.mainscreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.NotificationRepository;
import in.co.caltazo.caltazo.core.data.repositories.PaymentsRepository;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  public final Provider<NotificationRepository> notificationRepositoryProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public MainViewModel_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Argument order must match the constructor: notification repository first, payments
    // repository second.
    return newInstance(notificationRepositoryProvider.get(), paymentsRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new MainViewModel_Factory(notificationRepositoryProvider, paymentsRepositoryProvider);
  }

  // Static so a view model can be built from repositories already in hand, without providers.
  public static MainViewModel newInstance(NotificationRepository notificationRepository,
      PaymentsRepository paymentsRepository) {
    return new MainViewModel(notificationRepository, paymentsRepository);
  }
}
