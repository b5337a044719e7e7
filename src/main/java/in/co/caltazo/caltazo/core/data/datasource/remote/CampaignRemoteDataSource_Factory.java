/*
 * Supplies CampaignRemoteDataSource objects to Dagger by taking a CampaignApiHelper from the
 * stored provider and giving it to the data source's one-argument constructor through newInstance.
 * create and the constructor do no work beyond keeping the provider.
 */
package in.co.caltazo.caltazo.core.data.datasource.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.CampaignApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CampaignRemoteDataSource_Factory implements Factory<CampaignRemoteDataSource> {
  public final Provider<CampaignApiHelper> helperProvider;

  public CampaignRemoteDataSource_Factory(Provider<CampaignApiHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public CampaignRemoteDataSource get() {
    return newInstance(helperProvider.get());
  }

  public static CampaignRemoteDataSource_Factory create(
      Provider<CampaignApiHelper> helperProvider) {
    return new CampaignRemoteDataSource_Factory(helperProvider);
  }

  // Bypasses the provider, so a CampaignApiHelper obtained elsewhere can be passed in directly.
  public static CampaignRemoteDataSource newInstance(CampaignApiHelper helper) {
    return new CampaignRemoteDataSource(helper);
  }
}
