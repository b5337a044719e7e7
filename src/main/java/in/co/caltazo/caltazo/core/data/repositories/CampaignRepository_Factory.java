/*
 * Produces CampaignRepository instances for dependency injection from a provider of
 * CampaignDataSource. Construction only stores the provider; the data source is fetched when get()
 * runs and passed through newInstance, the single place that calls the repository constructor.
 */
package in.co.caltazo.caltazo.core.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.CampaignDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class CampaignRepository_Factory implements Factory<CampaignRepository> {
  public final Provider<CampaignDataSource> dataSourceProvider;

  public CampaignRepository_Factory(Provider<CampaignDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CampaignRepository get() {
    // Every call yields a new CampaignRepository; this class keeps no single shared instance
    // despite the scope metadata.
    return newInstance(dataSourceProvider.get());
  }

  public static CampaignRepository_Factory create(
      Provider<CampaignDataSource> dataSourceProvider) {
    return new CampaignRepository_Factory(dataSourceProvider);
  }

  public static CampaignRepository newInstance(CampaignDataSource dataSource) {
    return new CampaignRepository(dataSource);
  }
}
