/*
 * Builds IFSCRemoteDataSourceImpl objects for Dagger: get() draws an IFSCApiHelper from the stored
 * provider and newInstance passes it to the nested class's constructor, returning a new data
 * source per call.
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
public final class PaymentsRemoteDataSourcesImpl_IFSCRemoteDataSourceImpl_Factory implements Factory<PaymentsRemoteDataSourcesImpl.IFSCRemoteDataSourceImpl> {
  public final Provider<PaymentsApiHelpers.IFSCApiHelper> ifscApiHelperProvider;

  public PaymentsRemoteDataSourcesImpl_IFSCRemoteDataSourceImpl_Factory(
      Provider<PaymentsApiHelpers.IFSCApiHelper> ifscApiHelperProvider) {
    this.ifscApiHelperProvider = ifscApiHelperProvider;
  }

  @Override
  public PaymentsRemoteDataSourcesImpl.IFSCRemoteDataSourceImpl get() {
    // Makes one provider lookup per call, so whether data sources share a helper depends on how
    // that provider is bound.
    return newInstance(ifscApiHelperProvider.get());
  }

  public static PaymentsRemoteDataSourcesImpl_IFSCRemoteDataSourceImpl_Factory create(
      Provider<PaymentsApiHelpers.IFSCApiHelper> ifscApiHelperProvider) {
    return new PaymentsRemoteDataSourcesImpl_IFSCRemoteDataSourceImpl_Factory(ifscApiHelperProvider);
  }

  /**
   * Builds the data source when a helper is already at hand, bypassing the provider.
   */
  public static PaymentsRemoteDataSourcesImpl.IFSCRemoteDataSourceImpl newInstance(
      PaymentsApiHelpers.IFSCApiHelper ifscApiHelper) {
    return new PaymentsRemoteDataSourcesImpl.IFSCRemoteDataSourceImpl(ifscApiHelper);
  }
}
