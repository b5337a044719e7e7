/*
 * Turns the shared Retrofit into PaymentsApis.CouponApi through
 * PaymentsModule.INSTANCE.providesCouponApi. Each get() reads retrofitProvider afresh and calls
 * the module, keeping no instance. The Singleton scope recorded in the annotations is not enforced
 * inside this class.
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
public final class PaymentsModule_ProvidesCouponApiFactory implements Factory<PaymentsApis.CouponApi> {
  public final Provider<Retrofit> retrofitProvider;

  public PaymentsModule_ProvidesCouponApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsApis.CouponApi get() {
    return providesCouponApi(retrofitProvider.get());
  }

  public static PaymentsModule_ProvidesCouponApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PaymentsModule_ProvidesCouponApiFactory(retrofitProvider);
  }

  // Throws instead of returning when the module yields null.
  public static PaymentsApis.CouponApi providesCouponApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesCouponApi(retrofit));
  }
}
