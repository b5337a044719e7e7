/*
 * Builds KYCRemoteDataSourceImpl objects for Dagger by taking a KYCApiHelper from the stored
 * provider in get() and handing it, through newInstance, to the nested class's constructor.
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
public final class PaymentsRemoteDataSourcesImpl_KYCRemoteDataSourceImpl_Factory implements Factory<PaymentsRemoteDataSourcesImpl.KYCRemoteDataSourceImpl> {
  /**
   * Kept unresolved until get() runs, so creating the factory never touches the helper itself.
   */
  public final Provider<PaymentsApiHelpers.KYCApiHelper> kycApiHelperProvider;

  public PaymentsRemoteDataSourcesImpl_KYCRemoteDataSourceImpl_Factory(
      Provider<PaymentsApiHelpers.KYCApiHelper> kycApiHelperProvider) {
    this.kycApiHelperProvider = kycApiHelperProvider;
  }

  @Override
  public PaymentsRemoteDataSourcesImpl.KYCRemoteDataSourceImpl get() {
    // Each call builds a new data source around whatever the provider returns.
    return newInstance(kycApiHelperProvider.get());
  }

  /**
   * Only wraps the provider in a new factory; no helper or data source is created here.
   */
  public static PaymentsRemoteDataSourcesImpl_KYCRemoteDataSourceImpl_Factory create(
      Provider<PaymentsApiHelpers.KYCApiHelper> kycApiHelperProvider) {
    return new PaymentsRemoteDataSourcesImpl_KYCRemoteDataSourceImpl_Factory(kycApiHelperProvider);
  }

  public static PaymentsRemoteDataSourcesImpl.KYCRemoteDataSourceImpl newInstance(
      PaymentsApiHelpers.KYCApiHelper kycApiHelper) {
    return new PaymentsRemoteDataSourcesImpl.KYCRemoteDataSourceImpl(kycApiHelper);
  }
}
