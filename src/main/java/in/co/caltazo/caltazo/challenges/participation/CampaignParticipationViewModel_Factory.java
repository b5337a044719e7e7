/*
 * Builds CampaignParticipationViewModel instances for dependency injection from a campaign
 * repository provider and a payments repository provider. The constructor stores both providers.
 * Each get() resolves them and passes the results to newInstance, which calls the view model
 * constructor.
 */
package in.co.caltazo.caltazo.challenges.participation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.CampaignRepository;
import in.co.caltazo.caltazo.core.data.repositories.PaymentsRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CampaignParticipationViewModel_Factory implements Factory<CampaignParticipationViewModel> {
  // The providers are resolved lazily, once per get() call, not when this factory is built.
  public final Provider<CampaignRepository> campaignRepositoryProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public CampaignParticipationViewModel_Factory(
      Provider<CampaignRepository> campaignRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  // The arguments go in the order campaign then payments, matching the constructor. Each call
  // yields a new view model.
  @Override
  public CampaignParticipationViewModel get() {
    return newInstance(campaignRepositoryProvider.get(), paymentsRepositoryProvider.get());
  }

  public static CampaignParticipationViewModel_Factory create(
      Provider<CampaignRepository> campaignRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new CampaignParticipationViewModel_Factory(campaignRepositoryProvider, paymentsRepositoryProvider);
  }

  // Constructs the view model directly from resolved repositories, without going through
  // providers.
  public static CampaignParticipationViewModel newInstance(CampaignRepository campaignRepository,
      PaymentsRepository paymentsRepository) {
    return new CampaignParticipationViewModel(campaignRepository, paymentsRepository);
  }
}
