/*
 * Fills a MoreFeedContentActivity's feed repository field, named feedRepoInstance, and its
 * friendship repository field. injectMembers pulls one instance from each provider and assigns
 * them in that order through the static setters. The setters can also be called on their own to
 * set a field directly.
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
public final class MoreFeedContentActivity_MembersInjector implements MembersInjector<MoreFeedContentActivity> {
  /**
   * The provider for the feedRepoInstance field. Its name follows that field, not the repository
   * type.
   */
  public final Provider<FeedRepository> feedRepoInstanceProvider;

  public final Provider<FriendshipRepository> friendRepoProvider;

  public MoreFeedContentActivity_MembersInjector(
      Provider<FeedRepository> feedRepoInstanceProvider,
      Provider<FriendshipRepository> friendRepoProvider) {
    this.feedRepoInstanceProvider = feedRepoInstanceProvider;
    this.friendRepoProvider = friendRepoProvider;
  }

  public static MembersInjector<MoreFeedContentActivity> create(
      Provider<FeedRepository> feedRepoInstanceProvider,
      Provider<FriendshipRepository> friendRepoProvider) {
    return new MoreFeedContentActivity_MembersInjector(feedRepoInstanceProvider, friendRepoProvider);
  }

  @Override
  public void injectMembers(MoreFeedContentActivity instance) {
    // Both get() calls happen at injection time, once per call of injectMembers.
    injectFeedRepoInstance(instance, feedRepoInstanceProvider.get());
    injectFriendRepo(instance, friendRepoProvider.get());
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.discoveryandexplore.discovery.MoreFeedContentActivity.feedRepoInstance")
  public static void injectFeedRepoInstance(MoreFeedContentActivity instance,
      FeedRepository feedRepoInstance) {
    // Direct field assignment, so feedRepoInstance must remain visible to this package.
    instance.feedRepoInstance = feedRepoInstance;
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.discoveryandexplore.discovery.MoreFeedContentActivity.friendRepo")
  public static void injectFriendRepo(MoreFeedContentActivity instance,
      FriendshipRepository friendRepo) {
    // friendRepo is also assigned directly and needs the same package visibility.
    instance.friendRepo = friendRepo;
  }
}
