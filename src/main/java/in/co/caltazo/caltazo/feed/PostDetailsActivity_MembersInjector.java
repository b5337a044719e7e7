/*
 * Sets the two repository fields of a PostDetailsActivity from providers held by this injector.
 * The providers are stored once, through the constructor or the static create. Each injectMembers
 * call then asks each provider for a value and passes it to a static setter: the feed repository
 * first, then the friendship repository. Other code can also call the static setters directly to
 * set a single field without holding any providers.
 */
package in.co.caltazo.caltazo.feed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;
import in.co.caltazo.caltazo.core.data.repositories.FriendshipRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PostDetailsActivity_MembersInjector implements MembersInjector<PostDetailsActivity> {
  public final Provider<FeedRepository> feedRepositoryProvider;

  public final Provider<FriendshipRepository> friendRepositoryProvider;

  public PostDetailsActivity_MembersInjector(Provider<FeedRepository> feedRepositoryProvider,
      Provider<FriendshipRepository> friendRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  public static MembersInjector<PostDetailsActivity> create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<FriendshipRepository> friendRepositoryProvider) {
    return new PostDetailsActivity_MembersInjector(feedRepositoryProvider, friendRepositoryProvider);
  }

  @Override
  public void injectMembers(PostDetailsActivity instance) {
    // get() is called again on every injection, so whether activities share one repository
    // instance depends on how the provider is bound, not on this class.
    inject_feedRepository(instance, feedRepositoryProvider.get());
    injectFriendRepo(instance, friendRepositoryProvider.get());
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.feed.PostDetailsActivity._feedRepository")
  public static void inject_feedRepository(PostDetailsActivity instance,
      FeedRepository _feedRepository) {
    // The field is assigned directly, so it must stay visible to this package; making it private
    // in the activity would stop this line from compiling.
    instance._feedRepository = _feedRepository;
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.feed.PostDetailsActivity.friendRepo")
  public static void injectFriendRepo(PostDetailsActivity instance,
      FriendshipRepository friendRepo) {
    instance.friendRepo = friendRepo;
  }
}
