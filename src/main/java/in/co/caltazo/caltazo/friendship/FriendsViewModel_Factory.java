/*
 * Builds FriendsViewModel from a FriendshipRepository provider. get() asks the provider for a
 * repository on every call and passes it to newInstance, which invokes the constructor. The empty
 * scope metadata marks the binding as unscoped, so each get() yields a new view model.
 */
package in.co.caltazo.caltazo.friendship;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.FriendshipRepository;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FriendsViewModel_Factory implements Factory<FriendsViewModel> {
  public final Provider<FriendshipRepository> friendshipRepositoryProvider;

  public FriendsViewModel_Factory(
      Provider<FriendshipRepository> friendshipRepositoryProvider) {
    this.friendshipRepositoryProvider = friendshipRepositoryProvider;
  }

  @Override
  public FriendsViewModel get() {
    // The repository is resolved when the view model is built, not when the factory is created.
    return newInstance(friendshipRepositoryProvider.get());
  }

  public static FriendsViewModel_Factory create(
      Provider<FriendshipRepository> friendshipRepositoryProvider) {
    return new FriendsViewModel_Factory(friendshipRepositoryProvider);
  }

  public static FriendsViewModel newInstance(FriendshipRepository friendshipRepository) {
    return new FriendsViewModel(friendshipRepository);
  }
}
