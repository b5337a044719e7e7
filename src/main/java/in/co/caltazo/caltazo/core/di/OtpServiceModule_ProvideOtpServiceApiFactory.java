/*
 * Builds the OtpServiceApi binding by passing the Retrofit from retrofitProvider to
 * OtpServiceModule.INSTANCE.provideOtpServiceApi. get() repeats this on every call and keeps
 * nothing, so reuse of one instance, as the Singleton scope metadata records, is not done inside
 * this class.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.OtpServiceApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtpServiceModule_ProvideOtpServiceApiFactory implements Factory<OtpServiceApi> {
  public final Provider<Retrofit> retrofitProvider;

  public OtpServiceModule_ProvideOtpServiceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OtpServiceApi get() {
    return provideOtpServiceApi(retrofitProvider.get());
  }

  public static OtpServiceModule_ProvideOtpServiceApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new OtpServiceModule_ProvideOtpServiceApiFactory(retrofitProvider);
  }

  // Usable without a provider when a Retrofit is already at hand; a null result from the module
  // raises an exception rather than being returned.
  public static OtpServiceApi provideOtpServiceApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(OtpServiceModule.INSTANCE.provideOtpServiceApi(retrofit));
  }
}
