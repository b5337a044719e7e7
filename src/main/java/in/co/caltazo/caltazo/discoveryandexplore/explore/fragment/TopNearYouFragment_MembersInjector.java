/*
 * Fills the two repository fields of a TopNearYouFragment. injectMembers takes a FeedRepository
 * and a FriendshipRepository from the providers held at construction and assigns them to
 * _feedRepository and friendRepo. The static per-field methods perform one assignment each and can
 * be called on their own with values the caller supplies.
 */
package in.co.caltazo.caltazo.discoveryandexplore.explore.fragment;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TopNearYouFragment_MembersInjector implements MembersInjector<TopNearYouFragment> {
  // Each provider is consulted afresh on every injectMembers call; reuse of one repository depends
  // on its binding.
  public final Provider<FeedRepository> feedRepositoryProvider;

  public final Provider<FriendshipRepository> friendshipRepositoryProvider;

  public TopNearYouFragment_MembersInjector(Provider<FeedRepository> feedRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.friendshipRepositoryProvider = friendshipRepositoryProvider;
  }

  public static MembersInjector<TopNearYouFragment> create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider) {
    return new TopNearYouFragment_MembersInjector(feedRepositoryProvider, friendshipRepositoryProvider);
  }

  @Override
  public void injectMembers(TopNearYouFragment instance) {
    // The feed repository is fetched and assigned first. The two writes do not depend on each
    // other, so order only matters for which provider failure would surface first.
    inject_feedRepository(instance, feedRepositoryProvider.get());
    injectFriendRepo(instance, friendshipRepositoryProvider.get());
  }

  // Assigns the field directly, so TopNearYouFragment.friendRepo must stay non-private and
  // non-final.
  @InjectedFieldSignature("in.co.caltazo.caltazo.discoveryandexplore.explore.fragment.TopNearYouFragment.friendRepo")
  public static void injectFriendRepo(TopNearYouFragment instance,
      FriendshipRepository friendRepo) {
    instance.friendRepo = friendRepo;
  }

  // _feedRepository is written the same way and has the same requirements on TopNearYouFragment.
  @InjectedFieldSignature("in.co.caltazo.caltazo.discoveryandexplore.explore.fragment.TopNearYouFragment._feedRepository")
  public static void inject_feedRepository(TopNearYouFragment instance,
      FeedRepository _feedRepository) {
    instance._feedRepository = _feedRepository;
  }
}
