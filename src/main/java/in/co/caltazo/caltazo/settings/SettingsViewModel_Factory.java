/*
 * Creates SettingsViewModel objects for injection, each given an AccountsRepository taken from a
 * provider. create wraps the provider in a factory. Each call to get resolves the provider and
 * hands the result to newInstance, which runs the constructor. Code that already holds a
 * repository can call newInstance itself.
 */
package in.co.caltazo.caltazo.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.AccountsRepository;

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
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  public final Provider<AccountsRepository> accountsRepositoryProvider;

  public SettingsViewModel_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The repository is fetched at call time, not at factory construction. Each SettingsViewModel
    // therefore gets whatever instance the provider yields at that moment.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new SettingsViewModel_Factory(accountsRepositoryProvider);
  }

  public static SettingsViewModel newInstance(AccountsRepository accountsRepository) {
    return new SettingsViewModel(accountsRepository);
  }
}
