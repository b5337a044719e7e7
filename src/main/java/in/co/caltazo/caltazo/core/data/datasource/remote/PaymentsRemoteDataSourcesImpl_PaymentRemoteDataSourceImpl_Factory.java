/*
 * Builds PaymentRemoteDataSourceImpl objects for Dagger from a provider of PaymentApiHelper; get()
 * resolves one helper and newInstance feeds it to the nested class's constructor, so each call
 * yields a new data source.
 */
package in.co.caltazo.caltazo.core.data.datasource.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.PaymentsApiHelpers;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentsRemoteDataSourcesImpl_PaymentRemoteDataSourceImpl_Factory implements Factory<PaymentsRemoteDataSourcesImpl.PaymentRemoteDataSourceImpl> {
  /**
   * Resolved only inside get(), which defers the helper's creation until a data source is actually
   * requested.
   */
  public final Provider<PaymentsApiHelpers.PaymentApiHelper> paymentApiHelperProvider;

  public PaymentsRemoteDataSourcesImpl_PaymentRemoteDataSourceImpl_Factory(
      Provider<PaymentsApiHelpers.PaymentApiHelper> paymentApiHelperProvider) {
    this.paymentApiHelperProvider = paymentApiHelperProvider;
  }

  @Override
  public PaymentsRemoteDataSourcesImpl.PaymentRemoteDataSourceImpl get() {
    return newInstance(paymentApiHelperProvider.get());
  }

  public static PaymentsRemoteDataSourcesImpl_PaymentRemoteDataSourceImpl_Factory create(
      Provider<PaymentsApiHelpers.PaymentApiHelper> paymentApiHelperProvider) {
    // Creates the factory around the given provider without calling it.
    return new PaymentsRemoteDataSourcesImpl_PaymentRemoteDataSourceImpl_Factory(paymentApiHelperProvider);
  }

  /**
   * The single place that calls the constructor, shared by get() and by callers already holding a
   * helper.
   */
  public static PaymentsRemoteDataSourcesImpl.PaymentRemoteDataSourceImpl newInstance(
      PaymentsApiHelpers.PaymentApiHelper paymentApiHelper) {
    return new PaymentsRemoteDataSourcesImpl.PaymentRemoteDataSourceImpl(paymentApiHelper);
  }
}
