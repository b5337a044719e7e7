/*
 * Creates PaymentsApis.CartApi by handing the Retrofit from retrofitProvider to
 * PaymentsModule.INSTANCE.providesCartApi each time get() is called. No instance is stored, so
 * repeated get() calls go back to the module. A null from the module raises an exception instead
 * of being returned.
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
public final class PaymentsModule_ProvidesCartApiFactory implements Factory<PaymentsApis.CartApi> {
  public final Provider<Retrofit> retrofitProvider;

  public PaymentsModule_ProvidesCartApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsApis.CartApi get() {
    return providesCartApi(retrofitProvider.get());
  }

  // Equivalent to calling the constructor with the same provider.
  public static PaymentsModule_ProvidesCartApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new PaymentsModule_ProvidesCartApiFactory(retrofitProvider);
  }

  public static PaymentsApis.CartApi providesCartApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesCartApi(retrofit));
  }
}
