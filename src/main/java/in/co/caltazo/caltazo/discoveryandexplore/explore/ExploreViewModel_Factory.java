/*
 * Builds ExploreViewModel instances for Dagger from three stored providers: a campaign, a feed and
 * a suggestions repository. create wraps the providers in a factory. get resolves all three on
 * every call and passes them, in that order, to newInstance. newInstance is the direct path for
 * callers that already hold resolved repositories, and it calls the ExploreViewModel constructor.
 */
package in.co.caltazo.caltazo.discoveryandexplore.explore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.CampaignRepository;
import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;
import in.co.caltazo.caltazo.core.data.repositories.SuggestionsRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExploreViewModel_Factory implements Factory<ExploreViewModel> {
  // The providers are only queried inside get. Whether repeated calls share one repository depends
  // on how each provider is bound, not on this class.
  public final Provider<CampaignRepository> campaignRepositoryProvider;

  public final Provider<FeedRepository> feedRepositoryProvider;

  public final Provider<SuggestionsRepository> suggestionsRepositoryProvider;

  public ExploreViewModel_Factory(Provider<CampaignRepository> campaignRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<SuggestionsRepository> suggestionsRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
  }

  @Override
  public ExploreViewModel get() {
    // Nothing is cached here, so each get call yields a new ExploreViewModel. The three arguments
    // have distinct types, so a swapped order fails to compile rather than misbinding.
    return newInstance(campaignRepositoryProvider.get(), feedRepositoryProvider.get(), suggestionsRepositoryProvider.get());
  }

  public static ExploreViewModel_Factory create(
      Provider<CampaignRepository> campaignRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<SuggestionsRepository> suggestionsRepositoryProvider) {
    return new ExploreViewModel_Factory(campaignRepositoryProvider, feedRepositoryProvider, suggestionsRepositoryProvider);
  }

  // Lets callers that already have repositories skip the providers entirely while still going
  // through the same constructor.
  public static ExploreViewModel newInstance(CampaignRepository campaignRepository,
      FeedRepository feedRepository, SuggestionsRepository suggestionsRepository) {
    return new ExploreViewModel(campaignRepository, feedRepository, suggestionsRepository);
  }
}
