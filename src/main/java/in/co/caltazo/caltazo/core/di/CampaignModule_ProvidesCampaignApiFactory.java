/*
 * Dagger factory that yields the CampaignApi: get takes a Retrofit from its provider and passes it
 * to CampaignModule.providesCampaignApi.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.CampaignApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CampaignModule_ProvidesCampaignApiFactory implements Factory<CampaignApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CampaignModule_ProvidesCampaignApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CampaignApi get() {
    // Requests Retrofit and calls the module on every call; this class caches nothing.
    return providesCampaignApi(retrofitProvider.get());
  }

  public static CampaignModule_ProvidesCampaignApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Only stores the provider, so Retrofit is not requested until get.
    return new CampaignModule_ProvidesCampaignApiFactory(retrofitProvider);
  }

  public static CampaignApi providesCampaignApi(Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CampaignModule.INSTANCE.providesCampaignApi(retrofit));
  }
}
