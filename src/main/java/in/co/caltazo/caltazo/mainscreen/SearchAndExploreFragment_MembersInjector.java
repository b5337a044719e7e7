/*
 * Sets the two injected fields of SearchAndExploreFragment. injectMembers draws a FeedRepository
 * and a FriendshipRepository from their providers and writes each through a static setter. The
 * setters assign the fields directly, so those fields must stay accessible from this package. The
 * setters can also be called on their own to put chosen repositories into a fragment.
 */
package in.co.caltazo.caltazo.mainscreen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;
import in.co.caltazo.caltazo.core.data.repositories.FriendshipRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchAndExploreFragment_MembersInjector implements MembersInjector<SearchAndExploreFragment> {
  public final Provider<FeedRepository> feedRepositoryProvider;

  public final Provider<FriendshipRepository> friendshipRepositoryProvider;

  public SearchAndExploreFragment_MembersInjector(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.friendshipRepositoryProvider = friendshipRepositoryProvider;
  }

  public static MembersInjector<SearchAndExploreFragment> create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider) {
    return new SearchAndExploreFragment_MembersInjector(feedRepositoryProvider, friendshipRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchAndExploreFragment instance) {
    // Each provider is asked on every injection, and its binding's scope decides whether the same
    // repository comes back.
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectFriendRepo(instance, friendshipRepositoryProvider.get());
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.mainscreen.SearchAndExploreFragment.feedRepository")
  public static void injectFeedRepository(SearchAndExploreFragment instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  // The target field is named friendRepo, and the signature string must name it exactly as
  // declared.
  @InjectedFieldSignature("in.co.caltazo.caltazo.mainscreen.SearchAndExploreFragment.friendRepo")
  public static void injectFriendRepo(SearchAndExploreFragment instance,
      FriendshipRepository friendRepo) {
    instance.friendRepo = friendRepo;
  }
}
