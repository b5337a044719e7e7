/*
 * Builds the WalletApi by taking a Retrofit instance from its provider and passing it to
 * PaymentsModule.INSTANCE.providesWalletApi. get and the static providesWalletApi share the same
 * path, so both reject a null result from the module.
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PaymentsModule_ProvidesWalletApiFactory implements Factory<PaymentsApis.WalletApi> {
  public final Provider<Retrofit> retrofitProvider;

  public PaymentsModule_ProvidesWalletApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call fetches Retrofit again and calls the module again; the factory itself keeps no
   * instance between calls.
   */
  @Override
  public PaymentsApis.WalletApi get() {
    return providesWalletApi(retrofitProvider.get());
  }

  public static PaymentsModule_ProvidesWalletApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new PaymentsModule_ProvidesWalletApiFactory(retrofitProvider);
  }

  public static PaymentsApis.WalletApi providesWalletApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesWalletApi(retrofit));
  }
}
