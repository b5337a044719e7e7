/*
 * Provides PaymentsApis.CustomerApi by reading a Retrofit instance from its provider on each get()
 * and passing it to the module's providesCustomerApi. The factory caches nothing itself, and the
 * scope metadata records singleton.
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
public final class PaymentsModule_ProvidesCustomerApiFactory implements Factory<PaymentsApis.CustomerApi> {
  public final Provider<Retrofit> retrofitProvider;

  public PaymentsModule_ProvidesCustomerApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsApis.CustomerApi get() {
    return providesCustomerApi(retrofitProvider.get());
  }

  public static PaymentsModule_ProvidesCustomerApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PaymentsModule_ProvidesCustomerApiFactory(retrofitProvider);
  }

  /**
   * Static so the value can be built from a Retrofit already at hand without a factory; a null
   * from the module raises a NullPointerException.
   */
  public static PaymentsApis.CustomerApi providesCustomerApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesCustomerApi(retrofit));
  }
}
