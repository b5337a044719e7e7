/*
 * Fills the feed, session and campaign repository fields of a CreatePostWorker. An instance keeps
 * three providers; on each injectMembers call it pulls one value from each and passes it to the
 * matching static setter, in the order feed, session, campaign. CreatePostWorker_Factory.get also
 * calls these static setters on their own, right after constructing the worker. Renaming a setter
 * or changing its signature therefore affects both paths. Each setter writes the worker's field
 * directly, so those fields must stay visible to this package.
 */
package in.co.caltazo.caltazo.feed.create_post;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import in.co.caltazo.caltazo.core.data.repositories.CampaignRepository;
import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;
import in.co.caltazo.caltazo.core.data.repositories.SessionRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreatePostWorker_MembersInjector implements MembersInjector<CreatePostWorker> {
  public final Provider<FeedRepository> feedRepositoryProvider;

  public final Provider<SessionRepository> sessionRepositoryProvider;

  public final Provider<CampaignRepository> campaignRepositoryProvider;

  public CreatePostWorker_MembersInjector(Provider<FeedRepository> feedRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CampaignRepository> campaignRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  public static MembersInjector<CreatePostWorker> create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CampaignRepository> campaignRepositoryProvider) {
    return new CreatePostWorker_MembersInjector(feedRepositoryProvider, sessionRepositoryProvider, campaignRepositoryProvider);
  }

  /**
   * Nothing here checks for null; whatever a provider returns is stored as is.
   */
  @Override
  public void injectMembers(CreatePostWorker instance) {
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectSessionRepository(instance, sessionRepositoryProvider.get());
    injectCampaignRepository(instance, campaignRepositoryProvider.get());
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.feed.create_post.CreatePostWorker.feedRepository")
  public static void injectFeedRepository(CreatePostWorker instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.feed.create_post.CreatePostWorker.sessionRepository")
  public static void injectSessionRepository(CreatePostWorker instance,
      SessionRepository sessionRepository) {
    // The argument is assigned without any check, so passing null clears the field.
    instance.sessionRepository = sessionRepository;
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.feed.create_post.CreatePostWorker.campaignRepository")
  public static void injectCampaignRepository(CreatePostWorker instance,
      CampaignRepository campaignRepository) {
    instance.campaignRepository = campaignRepository;
  }
}
