/*
 * Builds SessionViewModel instances for Dagger from three providers: a SessionRepository, a
 * FirebaseTokenManagerAPI and an AccountsRepository. The providers are captured once, through the
 * constructor or through create. Each call to get pulls a value from every provider and passes the
 * three to newInstance, which calls the view model's constructor in that same order. Because
 * newInstance is static, a view model can also be built directly from dependencies that are
 * already resolved.
 */
package in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.volley.FirebaseTokenManagerAPI;
import in.co.caltazo.caltazo.core.data.repositories.AccountsRepository;
import in.co.caltazo.caltazo.core.data.repositories.SessionRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionViewModel_Factory implements Factory<SessionViewModel> {
  // Providers are stored rather than resolved up front, so dependencies are requested only when
  // get runs.
  public final Provider<SessionRepository> sessionRepositoryProvider;

  public final Provider<FirebaseTokenManagerAPI> firebaseTokenManagerProvider;

  public final Provider<AccountsRepository> accountsRepositoryProvider;

  public SessionViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<FirebaseTokenManagerAPI> firebaseTokenManagerProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.firebaseTokenManagerProvider = firebaseTokenManagerProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public SessionViewModel get() {
    // Whether the dependencies are new objects on each call depends on the providers' scopes; this
    // method itself creates a new SessionViewModel every time it runs.
    return newInstance(sessionRepositoryProvider.get(), firebaseTokenManagerProvider.get(), accountsRepositoryProvider.get());
  }

  public static SessionViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<FirebaseTokenManagerAPI> firebaseTokenManagerProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new SessionViewModel_Factory(sessionRepositoryProvider, firebaseTokenManagerProvider, accountsRepositoryProvider);
  }

  public static SessionViewModel newInstance(SessionRepository sessionRepository,
      FirebaseTokenManagerAPI firebaseTokenManager, AccountsRepository accountsRepository) {
    return new SessionViewModel(sessionRepository, firebaseTokenManager, accountsRepository);
  }
}
