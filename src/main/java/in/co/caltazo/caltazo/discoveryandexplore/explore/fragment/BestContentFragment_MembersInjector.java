/*
 * Fills the two repository fields of a BestContentFragment. injectMembers takes one FeedRepository
 * and one FriendshipRepository from the stored providers and assigns them straight to
 * _feedRepository and friendRepo. The static per-field methods do one assignment each, so they can
 * also be called alone with values the caller already holds.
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
public final class BestContentFragment_MembersInjector implements MembersInjector<BestContentFragment> {
  // Each provider is asked once per injectMembers call; what it returns depends on its own
  // binding.
  public final Provider<FeedRepository> feedRepositoryProvider;

  public final Provider<FriendshipRepository> friendshipRepositoryProvider;

  public BestContentFragment_MembersInjector(Provider<FeedRepository> feedRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.friendshipRepositoryProvider = friendshipRepositoryProvider;
  }

  public static MembersInjector<BestContentFragment> create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider) {
    return new BestContentFragment_MembersInjector(feedRepositoryProvider, friendshipRepositoryProvider);
  }

  @Override
  public void injectMembers(BestContentFragment instance) {
    // The two assignments are independent, so the order only decides which provider is asked first
    // and whose failure would show first.
    inject_feedRepository(instance, feedRepositoryProvider.get());
    injectFriendRepo(instance, friendshipRepositoryProvider.get());
  }

  // Writes the field directly, so friendRepo in BestContentFragment must stay non-private and
  // non-final for this to compile.
  @InjectedFieldSignature("in.co.caltazo.caltazo.discoveryandexplore.explore.fragment.BestContentFragment.friendRepo")
  public static void injectFriendRepo(BestContentFragment instance,
      FriendshipRepository friendRepo) {
    instance.friendRepo = friendRepo;
  }

  // Same direct write for _feedRepository; it has the same visibility and non-final requirement.
  @InjectedFieldSignature("in.co.caltazo.caltazo.discoveryandexplore.explore.fragment.BestContentFragment._feedRepository")
  public static void inject_feedRepository(BestContentFragment instance,
      FeedRepository _feedRepository) {
    instance._feedRepository = _feedRepository;
  }
}
