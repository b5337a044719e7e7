/*
 * Dagger factory that binds CampaignApiHelper to a DefaultCampaignApiHelper, taking the concrete
 * helper from its provider and passing it through CampaignModule.providesCampaignApiHelper.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.CampaignApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.DefaultCampaignApiHelper;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CampaignModule_ProvidesCampaignApiHelperFactory implements Factory<CampaignApiHelper> {
  public final Provider<DefaultCampaignApiHelper> helperProvider;

  public CampaignModule_ProvidesCampaignApiHelperFactory(
      Provider<DefaultCampaignApiHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public CampaignApiHelper get() {
    // Nothing is cached: each call fetches the helper and calls the module again.
    return providesCampaignApiHelper(helperProvider.get());
  }

  public static CampaignModule_ProvidesCampaignApiHelperFactory create(
      Provider<DefaultCampaignApiHelper> helperProvider) {
    // Builds a new factory around the provider without calling it.
    return new CampaignModule_ProvidesCampaignApiHelperFactory(helperProvider);
  }

  public static CampaignApiHelper providesCampaignApiHelper(DefaultCampaignApiHelper helper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(CampaignModule.INSTANCE.providesCampaignApiHelper(helper));
  }
}
