/*
 * Builds a SharedCampaignViewModel for Dagger from three repositories, each taken from its own
 * injected provider. The factory holds only the providers, and nothing is fetched until get runs.
 * No instance is cached, so each get call builds a new view model.
 */
package in.co.caltazo.caltazo.campaigns_v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.CampaignRepository;
import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;
import in.co.caltazo.caltazo.core.data.repositories.UIServiceRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedCampaignViewModel_Factory implements Factory<SharedCampaignViewModel> {
  public final Provider<CampaignRepository> campaignRepositoryProvider;

  public final Provider<FeedRepository> feedRepositoryProvider;

  public final Provider<UIServiceRepository> uiServiceRepositoryProvider;

  public SharedCampaignViewModel_Factory(
      Provider<CampaignRepository> campaignRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UIServiceRepository> uiServiceRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.uiServiceRepositoryProvider = uiServiceRepositoryProvider;
  }

  @Override
  public SharedCampaignViewModel get() {
    // Reads each provider in the constructor's argument order: campaign, then feed, then UI
    // service. The order here must match newInstance's parameters.
    return newInstance(campaignRepositoryProvider.get(), feedRepositoryProvider.get(), uiServiceRepositoryProvider.get());
  }

  /**
   * Wraps the three providers without reading them. The repositories are requested only when get
   * runs.
   */
  public static SharedCampaignViewModel_Factory create(
      Provider<CampaignRepository> campaignRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UIServiceRepository> uiServiceRepositoryProvider) {
    return new SharedCampaignViewModel_Factory(campaignRepositoryProvider, feedRepositoryProvider, uiServiceRepositoryProvider);
  }

  /**
   * Constructs the view model directly from repositories that have already been obtained,
   * bypassing the providers. get also delegates here.
   */
  public static SharedCampaignViewModel newInstance(CampaignRepository campaignRepository,
      FeedRepository feedRepository, UIServiceRepository uiServiceRepository) {
    return new SharedCampaignViewModel(campaignRepository, feedRepository, uiServiceRepository);
  }
}
