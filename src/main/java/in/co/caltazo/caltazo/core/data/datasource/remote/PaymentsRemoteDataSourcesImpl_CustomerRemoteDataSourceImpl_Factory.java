/*
 * Builds the nested CustomerRemoteDataSourceImpl of PaymentsRemoteDataSourcesImpl for Dagger. It
 * depends on a Provider of PaymentsApiHelpers.CustomerApiHelper, which is typed as the helper
 * interface rather than the implementing class. create stores the provider. Each get asks it for
 * one helper and hands that helper to newInstance, which calls the nested constructor, so every
 * call yields a separate data source.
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
public final class PaymentsRemoteDataSourcesImpl_CustomerRemoteDataSourceImpl_Factory implements Factory<PaymentsRemoteDataSourcesImpl.CustomerRemoteDataSourceImpl> {
  /**
   * Typed as PaymentsApiHelpers.CustomerApiHelper, so whatever binding supplies that type flows in
   * here.
   */
  public final Provider<PaymentsApiHelpers.CustomerApiHelper> customerApiHelperProvider;

  public PaymentsRemoteDataSourcesImpl_CustomerRemoteDataSourceImpl_Factory(
      Provider<PaymentsApiHelpers.CustomerApiHelper> customerApiHelperProvider) {
    this.customerApiHelperProvider = customerApiHelperProvider;
  }

  @Override
  public PaymentsRemoteDataSourcesImpl.CustomerRemoteDataSourceImpl get() {
    return newInstance(customerApiHelperProvider.get());
  }

  public static PaymentsRemoteDataSourcesImpl_CustomerRemoteDataSourceImpl_Factory create(
      Provider<PaymentsApiHelpers.CustomerApiHelper> customerApiHelperProvider) {
    return new PaymentsRemoteDataSourcesImpl_CustomerRemoteDataSourceImpl_Factory(customerApiHelperProvider);
  }

  /**
   * Static builder for callers that already hold a CustomerApiHelper; it involves no provider.
   */
  public static PaymentsRemoteDataSourcesImpl.CustomerRemoteDataSourceImpl newInstance(
      PaymentsApiHelpers.CustomerApiHelper customerApiHelper) {
    return new PaymentsRemoteDataSourcesImpl.CustomerRemoteDataSourceImpl(customerApiHelper);
  }
}
