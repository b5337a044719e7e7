/*
 * Builds ChallengeViewModel instances for dependency injection from four repository providers. The
 * constructor stores the providers. Each get() call asks every provider for a repository and
 * passes the four to newInstance, which calls the view model constructor directly. Whoever
 * supplies the providers decides whether the repositories are shared or fresh; this class does
 * not.
 */
package in.co.caltazo.caltazo.challenges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.CampaignRepository;
import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;
import in.co.caltazo.caltazo.core.data.repositories.PaymentsRepository;
import in.co.caltazo.caltazo.core.data.repositories.UIServiceRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeViewModel_Factory implements Factory<ChallengeViewModel> {
  // The class holds providers rather than repositories, so each repository is resolved only when
  // get() runs, not when the factory is built.
  public final Provider<CampaignRepository> campaignRepositoryProvider;

  public final Provider<FeedRepository> feedRepositoryProvider;

  public final Provider<UIServiceRepository> uiServiceRepositoryProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public ChallengeViewModel_Factory(
      Provider<CampaignRepository> campaignRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UIServiceRepository> uiServiceRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.uiServiceRepositoryProvider = uiServiceRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  // Resolves the providers in the order campaign, feed, UI service, payments, which matches the
  // view model constructor's parameter order. Every call creates a new view model.
  @Override
  public ChallengeViewModel get() {
    return newInstance(campaignRepositoryProvider.get(), feedRepositoryProvider.get(), uiServiceRepositoryProvider.get(), paymentsRepositoryProvider.get());
  }

  // Static counterpart of the constructor; it stores the same four providers.
  public static ChallengeViewModel_Factory create(
      Provider<CampaignRepository> campaignRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UIServiceRepository> uiServiceRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new ChallengeViewModel_Factory(campaignRepositoryProvider, feedRepositoryProvider, uiServiceRepositoryProvider, paymentsRepositoryProvider);
  }

  // Creates a view model from repositories that are already resolved, without going through
  // providers, for callers that already hold the dependencies.
  public static ChallengeViewModel newInstance(CampaignRepository campaignRepository,
      FeedRepository feedRepository, UIServiceRepository uiServiceRepository,
      PaymentsRepository paymentsRepository) {
    return new ChallengeViewModel(campaignRepository, feedRepository, uiServiceRepository, paymentsRepository);
  }
}
