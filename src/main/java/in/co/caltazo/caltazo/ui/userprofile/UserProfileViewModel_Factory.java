/*
 * Builds UserProfileViewModel instances from providers of the accounts and friendship
 * repositories. create() wraps the two providers. Each get() pulls one value from each provider
 * and passes both to newInstance, which calls the view model constructor.
 */
package in.co.caltazo.caltazo.ui.userprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.AccountsRepository;
import in.co.caltazo.caltazo.core.data.repositories.FriendshipRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  public final Provider<AccountsRepository> accountsRepositoryProvider;

  public final Provider<FriendshipRepository> friendshipRepositoryProvider;

  public UserProfileViewModel_Factory(
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.friendshipRepositoryProvider = friendshipRepositoryProvider;
  }

  // Each call builds a new view model. Whether the two repositories are shared between calls
  // depends only on how the providers are scoped.
  @Override
  public UserProfileViewModel get() {
    return newInstance(accountsRepositoryProvider.get(), friendshipRepositoryProvider.get());
  }

  // Stores the providers without calling them, so no repository is obtained until get() runs.
  public static UserProfileViewModel_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider) {
    return new UserProfileViewModel_Factory(accountsRepositoryProvider, friendshipRepositoryProvider);
  }

  // Takes ready repository instances in the constructor's argument order, so a view model can be
  // built without any providers.
  public static UserProfileViewModel newInstance(AccountsRepository accountsRepository,
      FriendshipRepository friendshipRepository) {
    return new UserProfileViewModel(accountsRepository, friendshipRepository);
  }
}
