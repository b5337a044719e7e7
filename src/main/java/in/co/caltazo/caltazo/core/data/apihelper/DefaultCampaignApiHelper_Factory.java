/*
 * Produces DefaultCampaignApiHelper instances for Dagger. The provider given to create or to the
 * constructor is kept, and every get resolves a CampaignApi from it and builds a fresh helper
 * through newInstance.
 */
package in.co.caltazo.caltazo.core.data.apihelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.CampaignApi;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultCampaignApiHelper_Factory implements Factory<DefaultCampaignApiHelper> {
  public final Provider<CampaignApi> apiProvider;

  public DefaultCampaignApiHelper_Factory(Provider<CampaignApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultCampaignApiHelper get() {
    return newInstance(apiProvider.get());
  }

  public static DefaultCampaignApiHelper_Factory create(Provider<CampaignApi> apiProvider) {
    return new DefaultCampaignApiHelper_Factory(apiProvider);
  }

  /**
   * Static path that needs no provider, for code that already holds a CampaignApi; get delegates
   * here too.
   */
  public static DefaultCampaignApiHelper newInstance(CampaignApi api) {
    return new DefaultCampaignApiHelper(api);
  }
}
