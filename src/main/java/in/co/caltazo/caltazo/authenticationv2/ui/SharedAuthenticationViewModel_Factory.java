/*
 * Builds SharedAuthenticationViewModel instances from four providers: the validation, accounts and
 * session repositories and the Firebase token manager. get resolves each provider on every call
 * and passes the results to newInstance, which invokes the constructor directly. create and the
 * public constructor only store the providers, so no dependency is fetched until get runs.
 */
package in.co.caltazo.caltazo.authenticationv2.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.volley.FirebaseTokenManagerAPI;
import in.co.caltazo.caltazo.core.data.repositories.AccountsRepository;
import in.co.caltazo.caltazo.core.data.repositories.SessionRepository;
import in.co.caltazo.caltazo.core.data.repositories.ValidationRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedAuthenticationViewModel_Factory implements Factory<SharedAuthenticationViewModel> {
  /**
   * Providers are held rather than values, so each get call receives whatever instance the
   * binding's scope yields at that moment.
   */
  public final Provider<ValidationRepository> validationRepositoryProvider;

  public final Provider<AccountsRepository> accountsRepositoryProvider;

  public final Provider<SessionRepository> sessionRepositoryProvider;

  public final Provider<FirebaseTokenManagerAPI> tokenManagerProvider;

  public SharedAuthenticationViewModel_Factory(
      Provider<ValidationRepository> validationRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<FirebaseTokenManagerAPI> tokenManagerProvider) {
    this.validationRepositoryProvider = validationRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public SharedAuthenticationViewModel get() {
    // Java evaluates these arguments left to right, so a failure in one provider stops
    // construction before the later ones are fetched.
    return newInstance(validationRepositoryProvider.get(), accountsRepositoryProvider.get(), sessionRepositoryProvider.get(), tokenManagerProvider.get());
  }

  public static SharedAuthenticationViewModel_Factory create(
      Provider<ValidationRepository> validationRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<FirebaseTokenManagerAPI> tokenManagerProvider) {
    return new SharedAuthenticationViewModel_Factory(validationRepositoryProvider, accountsRepositoryProvider, sessionRepositoryProvider, tokenManagerProvider);
  }

  /**
   * Lets callers build the view model with instances they already hold, bypassing the providers
   * entirely.
   */
  public static SharedAuthenticationViewModel newInstance(
      ValidationRepository validationRepository, AccountsRepository accountsRepository,
      SessionRepository sessionRepository, FirebaseTokenManagerAPI tokenManager) {
    return new SharedAuthenticationViewModel(validationRepository, accountsRepository, sessionRepository, tokenManager);
  }
}
