/*
 * Constructs SharedChangeCredentialsViewModel for injection from two providers, one for
 * AccountsRepository and one for ValidationRepository. create stores both providers in a factory.
 * get resolves both providers and passes the two repositories to newInstance, which calls the view
 * model's constructor. Callers that already hold both repositories can use newInstance directly.
 */
package in.co.caltazo.caltazo.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.AccountsRepository;
import in.co.caltazo.caltazo.core.data.repositories.ValidationRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedChangeCredentialsViewModel_Factory implements Factory<SharedChangeCredentialsViewModel> {
  // Supplies the accounts repository. It is read anew on every get rather than cached here.
  public final Provider<AccountsRepository> accountsRepositoryProvider;

  // Supplies the validation repository. It is also read on every get, so the two dependencies are
  // resolved independently for each view model.
  public final Provider<ValidationRepository> validationRepositoryProvider;

  public SharedChangeCredentialsViewModel_Factory(
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<ValidationRepository> validationRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.validationRepositoryProvider = validationRepositoryProvider;
  }

  @Override
  public SharedChangeCredentialsViewModel get() {
    // The accounts provider is resolved before the validation provider, and the arguments follow
    // the constructor's parameter order: accounts first, then validation.
    return newInstance(accountsRepositoryProvider.get(), validationRepositoryProvider.get());
  }

  public static SharedChangeCredentialsViewModel_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<ValidationRepository> validationRepositoryProvider) {
    return new SharedChangeCredentialsViewModel_Factory(accountsRepositoryProvider, validationRepositoryProvider);
  }

  public static SharedChangeCredentialsViewModel newInstance(
      AccountsRepository accountsRepository, ValidationRepository validationRepository) {
    // Each call builds a new view model. No instance is kept or reused by this factory.
    return new SharedChangeCredentialsViewModel(accountsRepository, validationRepository);
  }
}
