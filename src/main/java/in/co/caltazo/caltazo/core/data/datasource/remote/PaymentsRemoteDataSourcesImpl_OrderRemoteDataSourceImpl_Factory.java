/*
 * Builds OrderRemoteDataSourceImpl objects for Dagger: the factory stores a provider of
 * OrderApiHelper, get() fetches a helper from it, and newInstance passes that helper to the nested
 * class's constructor.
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
public final class PaymentsRemoteDataSourcesImpl_OrderRemoteDataSourceImpl_Factory implements Factory<PaymentsRemoteDataSourcesImpl.OrderRemoteDataSourceImpl> {
  public final Provider<PaymentsApiHelpers.OrderApiHelper> orderApiHelperProvider;

  public PaymentsRemoteDataSourcesImpl_OrderRemoteDataSourceImpl_Factory(
      Provider<PaymentsApiHelpers.OrderApiHelper> orderApiHelperProvider) {
    this.orderApiHelperProvider = orderApiHelperProvider;
  }

  @Override
  public PaymentsRemoteDataSourcesImpl.OrderRemoteDataSourceImpl get() {
    // The provider is consulted on every call rather than once, so helper sharing between results
    // follows the provider's binding.
    return newInstance(orderApiHelperProvider.get());
  }

  public static PaymentsRemoteDataSourcesImpl_OrderRemoteDataSourceImpl_Factory create(
      Provider<PaymentsApiHelpers.OrderApiHelper> orderApiHelperProvider) {
    return new PaymentsRemoteDataSourcesImpl_OrderRemoteDataSourceImpl_Factory(orderApiHelperProvider);
  }

  /**
   * Also callable directly to build the data source from an existing helper without any provider.
   */
  public static PaymentsRemoteDataSourcesImpl.OrderRemoteDataSourceImpl newInstance(
      PaymentsApiHelpers.OrderApiHelper orderApiHelper) {
    return new PaymentsRemoteDataSourcesImpl.OrderRemoteDataSourceImpl(orderApiHelper);
  }
}
