/*
 * Supplies the unqualified OrderApi binding: get resolves a Retrofit and passes it to
 * PaymentsModule.INSTANCE.providesOrderApi, throwing NullPointerException if that returns null.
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
public final class PaymentsModule_ProvidesOrderApiFactory implements Factory<PaymentsApis.OrderApi> {
  /**
   * Resolved only inside get, so building this factory does not build Retrofit.
   */
  public final Provider<Retrofit> retrofitProvider;

  public PaymentsModule_ProvidesOrderApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsApis.OrderApi get() {
    return providesOrderApi(retrofitProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same provider.
   */
  public static PaymentsModule_ProvidesOrderApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PaymentsModule_ProvidesOrderApiFactory(retrofitProvider);
  }

  /**
   * Static, so callers holding a Retrofit can obtain the OrderApi without a factory instance.
   */
  public static PaymentsApis.OrderApi providesOrderApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesOrderApi(retrofit));
  }
}
