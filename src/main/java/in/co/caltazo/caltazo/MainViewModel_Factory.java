/*
 * Builds MainViewModel instances from a provider of CampaignRepository. The factory keeps the
 * provider and, on each get(), asks it for a repository and passes that to newInstance. create is
 * the static way to obtain a factory, and newInstance can be called directly with a repository
 * already in hand.
 */
package in.co.caltazo.caltazo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.CampaignRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  public final Provider<CampaignRepository> campaignRepositoryProvider;

  public MainViewModel_Factory(Provider<CampaignRepository> campaignRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(campaignRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<CampaignRepository> campaignRepositoryProvider) {
    return new MainViewModel_Factory(campaignRepositoryProvider);
  }

  public static MainViewModel newInstance(CampaignRepository campaignRepository) {
    return new MainViewModel(campaignRepository);
  }
}
