/*
 * Fills a MyArenaFragment's repository fields. injectMembers pulls one FeedRepository and one
 * FriendshipRepository from the stored providers and writes them to _feedRepository and
 * friendRepo. The static setters each do a single field write, so a caller holding its own
 * instances can use them directly.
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
public final class MyArenaFragment_MembersInjector implements MembersInjector<MyArenaFragment> {
  // Queried once per injectMembers call; sharing across fragments depends on the provider's
  // binding.
  public final Provider<FeedRepository> feedRepositoryProvider;

  public final Provider<FriendshipRepository> friendshipRepositoryProvider;

  public MyArenaFragment_MembersInjector(Provider<FeedRepository> feedRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.friendshipRepositoryProvider = friendshipRepositoryProvider;
  }

  public static MembersInjector<MyArenaFragment> create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider) {
    return new MyArenaFragment_MembersInjector(feedRepositoryProvider, friendshipRepositoryProvider);
  }

  @Override
  public void injectMembers(MyArenaFragment instance) {
    // Neither assignment reads the other field, so swapping them only changes which provider is
    // called, and could fail, first.
    inject_feedRepository(instance, feedRepositoryProvider.get());
    injectFriendRepo(instance, friendshipRepositoryProvider.get());
  }

  // A direct field write, so friendRepo in MyArenaFragment has to remain accessible from this
  // package and non-final.
  @InjectedFieldSignature("in.co.caltazo.caltazo.discoveryandexplore.explore.fragment.MyArenaFragment.friendRepo")
  public static void injectFriendRepo(MyArenaFragment instance, FriendshipRepository friendRepo) {
    instance.friendRepo = friendRepo;
  }

  // Same constraint for _feedRepository: accessible from this package and non-final.
  @InjectedFieldSignature("in.co.caltazo.caltazo.discoveryandexplore.explore.fragment.MyArenaFragment._feedRepository")
  public static void inject_feedRepository(MyArenaFragment instance,
      FeedRepository _feedRepository) {
    instance._feedRepository = _feedRepository;
  }
}
