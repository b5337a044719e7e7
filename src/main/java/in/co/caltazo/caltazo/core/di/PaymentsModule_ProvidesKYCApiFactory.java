/*
 * Supplies the unqualified KYCApi binding by reading a Retrofit from the provider on each get call
 * and passing it to PaymentsModule.INSTANCE.providesKYCApi.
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

/**
 * Singleton scope metadata describes the binding, but this class itself caches nothing, so
 * repeated get calls repeat the module call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentsModule_ProvidesKYCApiFactory implements Factory<PaymentsApis.KYCApi> {
  public final Provider<Retrofit> retrofitProvider;

  public PaymentsModule_ProvidesKYCApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsApis.KYCApi get() {
    return providesKYCApi(retrofitProvider.get());
  }

  public static PaymentsModule_ProvidesKYCApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new PaymentsModule_ProvidesKYCApiFactory(retrofitProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static PaymentsApis.KYCApi providesKYCApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesKYCApi(retrofit));
  }
}
