/*
 * Builds the RefundApi by fetching a Retrofit instance from its provider on each get and handing
 * it to PaymentsModule.INSTANCE.providesRefundApi. The static providesRefundApi wraps that call,
 * so get and direct callers share one null check.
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
public final class PaymentsModule_ProvidesRefundApiFactory implements Factory<PaymentsApis.RefundApi> {
  public final Provider<Retrofit> retrofitProvider;

  public PaymentsModule_ProvidesRefundApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsApis.RefundApi get() {
    return providesRefundApi(retrofitProvider.get());
  }

  public static PaymentsModule_ProvidesRefundApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new PaymentsModule_ProvidesRefundApiFactory(retrofitProvider);
  }

  /**
   * Throws NullPointerException when the module method returns null, instead of letting a null
   * RefundApi into the object graph.
   */
  public static PaymentsApis.RefundApi providesRefundApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesRefundApi(retrofit));
  }
}
