/*
 * Builds CartViewModel instances for Dagger from two repositories. The factory keeps one provider
 * each for CampaignRepository and PaymentsRepository. Every get asks both providers for a value
 * and hands them to newInstance, which calls the constructor. create is the static entry point
 * that wraps the two providers into a new factory.
 */
package in.co.caltazo.caltazo.payments;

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
public final class CartViewModel_Factory implements Factory<CartViewModel> {
  public final Provider<CampaignRepository> campaignRepositoryProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public CartViewModel_Factory(Provider<CampaignRepository> campaignRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public CartViewModel get() {
    // Arguments are fetched campaign first, then payments, matching the constructor's parameter
    // order; because the two types differ, swapping them would not compile.
    return newInstance(campaignRepositoryProvider.get(), paymentsRepositoryProvider.get());
  }

  public static CartViewModel_Factory create(
      Provider<CampaignRepository> campaignRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new CartViewModel_Factory(campaignRepositoryProvider, paymentsRepositoryProvider);
  }

  public static CartViewModel newInstance(CampaignRepository campaignRepository,
      PaymentsRepository paymentsRepository) {
    return new CartViewModel(campaignRepository, paymentsRepository);
  }
}
