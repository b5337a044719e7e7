/*
 * Produces PaymentsApis.BrandCouponApi from a Retrofit instance via PaymentsModule.INSTANCE. The
 * Retrofit is read from retrofitProvider at each get() call, and the module runs again each time.
 * A null result from the module stops with an exception.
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
public final class PaymentsModule_ProvidesBrandCouponApiFactory implements Factory<PaymentsApis.BrandCouponApi> {
  public final Provider<Retrofit> retrofitProvider;

  public PaymentsModule_ProvidesBrandCouponApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsApis.BrandCouponApi get() {
    return providesBrandCouponApi(retrofitProvider.get());
  }

  public static PaymentsModule_ProvidesBrandCouponApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PaymentsModule_ProvidesBrandCouponApiFactory(retrofitProvider);
  }

  // Static so callers holding a Retrofit can obtain the API without building a factory.
  public static PaymentsApis.BrandCouponApi providesBrandCouponApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesBrandCouponApi(retrofit));
  }
}
