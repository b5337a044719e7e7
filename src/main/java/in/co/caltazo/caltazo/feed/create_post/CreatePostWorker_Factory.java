/*
 * Creates CreatePostWorker objects whose context and parameters are supplied on each call, while
 * three repositories come from providers held by the factory. get first builds the worker through
 * newInstance. Only after that does it set the feed, session and campaign repository fields, using
 * the static setters of CreatePostWorker_MembersInjector. As a result, none of the repositories is
 * set while the worker's constructor runs.
 */
package in.co.caltazo.caltazo.feed.create_post;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.CampaignRepository;
import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;
import in.co.caltazo.caltazo.core.data.repositories.SessionRepository;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CreatePostWorker_Factory {
  public final Provider<FeedRepository> feedRepositoryProvider;

  public final Provider<SessionRepository> sessionRepositoryProvider;

  public final Provider<CampaignRepository> campaignRepositoryProvider;

  public CreatePostWorker_Factory(Provider<FeedRepository> feedRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CampaignRepository> campaignRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  /**
   * Each call asks every provider again, so the repositories a worker receives depend on how those
   * providers are bound. The setters run in the order feed, session, campaign.
   */
  public CreatePostWorker get(Context appContext, WorkerParameters params) {
    CreatePostWorker instance = newInstance(appContext, params);
    CreatePostWorker_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
    CreatePostWorker_MembersInjector.injectSessionRepository(instance, sessionRepositoryProvider.get());
    CreatePostWorker_MembersInjector.injectCampaignRepository(instance, campaignRepositoryProvider.get());
    return instance;
  }

  public static CreatePostWorker_Factory create(Provider<FeedRepository> feedRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CampaignRepository> campaignRepositoryProvider) {
    return new CreatePostWorker_Factory(feedRepositoryProvider, sessionRepositoryProvider, campaignRepositoryProvider);
  }

  /**
   * Returns a bare worker with none of the three repository fields set; a caller that uses this
   * directly must fill them itself.
   */
  public static CreatePostWorker newInstance(Context appContext, WorkerParameters params) {
    return new CreatePostWorker(appContext, params);
  }
}
