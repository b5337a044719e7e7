/*
 * Fills LikesBottomSheet's feedRepository from a Provider that is held since construction. create
 * and the constructor are equivalent. injectMembers fetches a value from the provider and hands it
 * to the static injectFeedRepository, which can also be called on its own with any FeedRepository.
 */
package in.co.caltazo.caltazo.feed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;

import javax.inject.Provider;

/**
 * Sets the single FeedRepository field of LikesBottomSheet.
 */
@QualifierMetadata
@DaggerGenerated
public final class LikesBottomSheet_MembersInjector implements MembersInjector<LikesBottomSheet> {
  /**
   * The provider is kept rather than a value, so the binding behind it decides whether each
   * injection gets the same repository or a new one.
   */
  public final Provider<FeedRepository> feedRepositoryProvider;

  public LikesBottomSheet_MembersInjector(
      Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  public static MembersInjector<LikesBottomSheet> create(
      Provider<FeedRepository> feedRepositoryProvider) {
    return new LikesBottomSheet_MembersInjector(feedRepositoryProvider);
  }

  @Override
  public void injectMembers(LikesBottomSheet instance) {
    // A value is requested from the provider on every call.
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so feedRepository must stay non-private and keep the name given in
   * the annotation.
   */
  @InjectedFieldSignature("in.co.caltazo.caltazo.feed.LikesBottomSheet.feedRepository")
  public static void injectFeedRepository(LikesBottomSheet instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
