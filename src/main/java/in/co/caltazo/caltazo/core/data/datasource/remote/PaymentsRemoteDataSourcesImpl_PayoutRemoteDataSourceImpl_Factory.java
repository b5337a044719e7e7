/*
 * Builds PayoutRemoteDataSourceImpl objects for Dagger: get() asks the stored provider for a
 * PayoutApiHelper, then newInstance passes that helper into the nested class's constructor.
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
public final class PaymentsRemoteDataSourcesImpl_PayoutRemoteDataSourceImpl_Factory implements Factory<PaymentsRemoteDataSourcesImpl.PayoutRemoteDataSourceImpl> {
  public final Provider<PaymentsApiHelpers.PayoutApiHelper> payoutApiHelperProvider;

  public PaymentsRemoteDataSourcesImpl_PayoutRemoteDataSourceImpl_Factory(
      Provider<PaymentsApiHelpers.PayoutApiHelper> payoutApiHelperProvider) {
    this.payoutApiHelperProvider = payoutApiHelperProvider;
  }

  @Override
  public PaymentsRemoteDataSourcesImpl.PayoutRemoteDataSourceImpl get() {
    // A new data source is made on every call; whether the helper is shared or new depends on how
    // the provider is bound.
    return newInstance(payoutApiHelperProvider.get());
  }

  public static PaymentsRemoteDataSourcesImpl_PayoutRemoteDataSourceImpl_Factory create(
      Provider<PaymentsApiHelpers.PayoutApiHelper> payoutApiHelperProvider) {
    return new PaymentsRemoteDataSourcesImpl_PayoutRemoteDataSourceImpl_Factory(payoutApiHelperProvider);
  }

  /**
   * Shared by get() and by callers that already hold a helper and want to skip the provider.
   */
  public static PaymentsRemoteDataSourcesImpl.PayoutRemoteDataSourceImpl newInstance(
      PaymentsApiHelpers.PayoutApiHelper payoutApiHelper) {
    return new PaymentsRemoteDataSourcesImpl.PayoutRemoteDataSourceImpl(payoutApiHelper);
  }
}
