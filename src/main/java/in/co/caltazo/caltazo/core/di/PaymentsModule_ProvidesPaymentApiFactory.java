/*
 * Supplies the unqualified PaymentApi binding: get reads a Retrofit from the provider, passes it
 * to PaymentsModule.INSTANCE.providesPaymentApi and rejects a null result.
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
 * Singleton scope metadata applies to the binding, but this class caches nothing, so each get call
 * invokes the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentsModule_ProvidesPaymentApiFactory implements Factory<PaymentsApis.PaymentApi> {
  /**
   * Not touched until get runs.
   */
  public final Provider<Retrofit> retrofitProvider;

  public PaymentsModule_ProvidesPaymentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsApis.PaymentApi get() {
    return providesPaymentApi(retrofitProvider.get());
  }

  public static PaymentsModule_ProvidesPaymentApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PaymentsModule_ProvidesPaymentApiFactory(retrofitProvider);
  }

  public static PaymentsApis.PaymentApi providesPaymentApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesPaymentApi(retrofit));
  }
}
