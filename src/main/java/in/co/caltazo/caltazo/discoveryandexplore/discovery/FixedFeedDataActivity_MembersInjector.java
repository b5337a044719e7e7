/*
 * Fills the two repository fields of a FixedFeedDataActivity. injectMembers asks each provider for
 * an instance and assigns it through the static setters, the feed repository first and then the
 * friendship repository. The static setters can also be called directly to place a chosen instance
 * into an activity.
 */
package in.co.caltazo.caltazo.discoveryandexplore.discovery;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;
import in.co.caltazo.caltazo.core.data.repositories.FriendshipRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FixedFeedDataActivity_MembersInjector implements MembersInjector<FixedFeedDataActivity> {
  public final Provider<FeedRepository> feedRepoProvider;

  public final Provider<FriendshipRepository> friendRepoProvider;

  /**
   * The providers are only kept here. Nothing is fetched until injectMembers runs.
   */
  public FixedFeedDataActivity_MembersInjector(Provider<FeedRepository> feedRepoProvider,
      Provider<FriendshipRepository> friendRepoProvider) {
    this.feedRepoProvider = feedRepoProvider;
    this.friendRepoProvider = friendRepoProvider;
  }

  public static MembersInjector<FixedFeedDataActivity> create(
      Provider<FeedRepository> feedRepoProvider,
      Provider<FriendshipRepository> friendRepoProvider) {
    return new FixedFeedDataActivity_MembersInjector(feedRepoProvider, friendRepoProvider);
  }

  @Override
  public void injectMembers(FixedFeedDataActivity instance) {
    // get() is called once per injectMembers call, so each injected activity receives whatever its
    // provider returns at that moment.
    injectFeedRepo(instance, feedRepoProvider.get());
    injectFriendRepo(instance, friendRepoProvider.get());
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.discoveryandexplore.discovery.FixedFeedDataActivity.feedRepo")
  public static void injectFeedRepo(FixedFeedDataActivity instance, FeedRepository feedRepo) {
    // Writes the field directly, so feedRepo must stay accessible from this package. Making it
    // private would break this assignment.
    instance.feedRepo = feedRepo;
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.discoveryandexplore.discovery.FixedFeedDataActivity.friendRepo")
  public static void injectFriendRepo(FixedFeedDataActivity instance,
      FriendshipRepository friendRepo) {
    instance.friendRepo = friendRepo;
  }
}
