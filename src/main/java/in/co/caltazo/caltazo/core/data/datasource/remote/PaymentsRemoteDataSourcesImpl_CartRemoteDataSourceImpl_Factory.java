/*
 * Builds PaymentsRemoteDataSourcesImpl.CartRemoteDataSourceImpl instances for Dagger from a
 * provider of PaymentsApiHelpers.CartApiHelper. The constructor or create stores the provider, and
 * only get queries it, passing the helper on to newInstance, which calls the data source's
 * constructor.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsRemoteDataSourcesImpl_CartRemoteDataSourceImpl_Factory implements Factory<PaymentsRemoteDataSourcesImpl.CartRemoteDataSourceImpl> {
  public final Provider<PaymentsApiHelpers.CartApiHelper> helperProvider;

  public PaymentsRemoteDataSourcesImpl_CartRemoteDataSourceImpl_Factory(
      Provider<PaymentsApiHelpers.CartApiHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public PaymentsRemoteDataSourcesImpl.CartRemoteDataSourceImpl get() {
    // Each call builds a separate CartRemoteDataSourceImpl around the helper the provider returns
    // at that moment.
    return newInstance(helperProvider.get());
  }

  public static PaymentsRemoteDataSourcesImpl_CartRemoteDataSourceImpl_Factory create(
      Provider<PaymentsApiHelpers.CartApiHelper> helperProvider) {
    return new PaymentsRemoteDataSourcesImpl_CartRemoteDataSourceImpl_Factory(helperProvider);
  }

  // Reaches the same constructor without a provider, for callers that already hold a
  // CartApiHelper.
  public static PaymentsRemoteDataSourcesImpl.CartRemoteDataSourceImpl newInstance(
      PaymentsApiHelpers.CartApiHelper helper) {
    return new PaymentsRemoteDataSourcesImpl.CartRemoteDataSourceImpl(helper);
  }
}
