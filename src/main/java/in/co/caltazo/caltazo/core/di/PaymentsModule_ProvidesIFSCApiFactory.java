/*
 * Supplies the unqualified IFSCApi binding: get takes a Retrofit from the injected provider,
 * passes it to PaymentsModule.INSTANCE.providesIFSCApi and rejects a null result.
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
public final class PaymentsModule_ProvidesIFSCApiFactory implements Factory<PaymentsApis.IFSCApi> {
  /**
   * Resolved lazily inside get, so the Retrofit instance is not needed until the first request.
   */
  public final Provider<Retrofit> retrofitProvider;

  public PaymentsModule_ProvidesIFSCApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsApis.IFSCApi get() {
    return providesIFSCApi(retrofitProvider.get());
  }

  public static PaymentsModule_ProvidesIFSCApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PaymentsModule_ProvidesIFSCApiFactory(retrofitProvider);
  }

  public static PaymentsApis.IFSCApi providesIFSCApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, instead
    // of letting null reach an injection site.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesIFSCApi(retrofit));
  }
}
