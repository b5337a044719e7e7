/*
 * Builds SearchViewModel instances for dependency injection from a provider of AccountsRepository.
 * The injector gets a factory through create and then calls get. get pulls a repository from the
 * provider and passes it to newInstance. newInstance can also be called directly when a repository
 * is already in hand.
 */
package in.co.caltazo.caltazo.search;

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
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  public final Provider<AccountsRepository> accountsRepositoryProvider;

  public SearchViewModel_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // The provider is queried again on every call, and newInstance always calls the constructor,
    // so each get returns a new view model.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new SearchViewModel_Factory(accountsRepositoryProvider);
  }

  public static SearchViewModel newInstance(AccountsRepository accountsRepository) {
    return new SearchViewModel(accountsRepository);
  }
}
