/*
 * Supplies the unqualified PayoutApi binding: each get call reads a Retrofit from the provider,
 * passes it to PaymentsModule.INSTANCE.providesPayoutApi and rejects a null result.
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
public final class PaymentsModule_ProvidesPayoutApiFactory implements Factory<PaymentsApis.PayoutApi> {
  /**
   * Resolved only inside get, so constructing the factory does not build Retrofit.
   */
  public final Provider<Retrofit> retrofitProvider;

  public PaymentsModule_ProvidesPayoutApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsApis.PayoutApi get() {
    return providesPayoutApi(retrofitProvider.get());
  }

  public static PaymentsModule_ProvidesPayoutApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PaymentsModule_ProvidesPayoutApiFactory(retrofitProvider);
  }

  /**
   * Static, so callers holding a Retrofit can obtain the PayoutApi directly; throws
   * NullPointerException if the module returns null.
   */
  public static PaymentsApis.PayoutApi providesPayoutApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesPayoutApi(retrofit));
  }
}
