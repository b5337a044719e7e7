/*
 * Builds RefundRemoteDataSourceImpl objects for Dagger: the factory wraps a provider of
 * RefundApiHelper, and get() pulls a helper from it and constructs the nested class through
 * newInstance.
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
public final class PaymentsRemoteDataSourcesImpl_RefundRemoteDataSourceImpl_Factory implements Factory<PaymentsRemoteDataSourcesImpl.RefundRemoteDataSourceImpl> {
  /**
   * Not called until get() runs, so building the factory leaves the helper unresolved.
   */
  public final Provider<PaymentsApiHelpers.RefundApiHelper> refundApiHelperProvider;

  public PaymentsRemoteDataSourcesImpl_RefundRemoteDataSourceImpl_Factory(
      Provider<PaymentsApiHelpers.RefundApiHelper> refundApiHelperProvider) {
    this.refundApiHelperProvider = refundApiHelperProvider;
  }

  @Override
  public PaymentsRemoteDataSourcesImpl.RefundRemoteDataSourceImpl get() {
    return newInstance(refundApiHelperProvider.get());
  }

  public static PaymentsRemoteDataSourcesImpl_RefundRemoteDataSourceImpl_Factory create(
      Provider<PaymentsApiHelpers.RefundApiHelper> refundApiHelperProvider) {
    // Wraps the provider only; neither a helper nor a data source exists until get() is called.
    return new PaymentsRemoteDataSourcesImpl_RefundRemoteDataSourceImpl_Factory(refundApiHelperProvider);
  }

  /**
   * Constructs the data source directly from a ready helper.
   */
  public static PaymentsRemoteDataSourcesImpl.RefundRemoteDataSourceImpl newInstance(
      PaymentsApiHelpers.RefundApiHelper refundApiHelper) {
    return new PaymentsRemoteDataSourcesImpl.RefundRemoteDataSourceImpl(refundApiHelper);
  }
}
