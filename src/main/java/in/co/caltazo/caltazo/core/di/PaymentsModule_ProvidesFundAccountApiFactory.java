/*
 * Builds PaymentsApis.FundAccountApi by passing the Retrofit from retrofitProvider to
 * PaymentsModule.INSTANCE.providesFundAccountApi. The Retrofit is fetched only when get() runs,
 * and nothing is cached between calls. A null from the module is rejected with an exception.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.PaymentsApis;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsModule_ProvidesFundAccountApiFactory implements Factory<PaymentsApis.FundAccountApi> {
  public final Provider<Retrofit> retrofitProvider;

  public PaymentsModule_ProvidesFundAccountApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsApis.FundAccountApi get() {
    return providesFundAccountApi(retrofitProvider.get());
  }

  public static PaymentsModule_ProvidesFundAccountApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PaymentsModule_ProvidesFundAccountApiFactory(retrofitProvider);
  }

  // Static entry for callers that already hold a Retrofit and need no factory.
  public static PaymentsApis.FundAccountApi providesFundAccountApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesFundAccountApi(retrofit));
  }
}
