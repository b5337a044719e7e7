/*
 * Builds FundAccountApiHelperImpl objects for Dagger from a provider of FundAccountApiHelper:
 * get() takes one helper from the provider and passes it through newInstance into the nested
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
public final class PaymentsRemoteDataSourcesImpl_FundAccountApiHelperImpl_Factory implements Factory<PaymentsRemoteDataSourcesImpl.FundAccountApiHelperImpl> {
  /**
   * Read only inside get(), so the helper is resolved lazily, when an instance is requested rather
   * than when this factory is made.
   */
  public final Provider<PaymentsApiHelpers.FundAccountApiHelper> fundAccountApiHelperProvider;

  public PaymentsRemoteDataSourcesImpl_FundAccountApiHelperImpl_Factory(
      Provider<PaymentsApiHelpers.FundAccountApiHelper> fundAccountApiHelperProvider) {
    this.fundAccountApiHelperProvider = fundAccountApiHelperProvider;
  }

  @Override
  public PaymentsRemoteDataSourcesImpl.FundAccountApiHelperImpl get() {
    return newInstance(fundAccountApiHelperProvider.get());
  }

  /**
   * Wraps a provider in a new factory; it does not call the provider.
   */
  public static PaymentsRemoteDataSourcesImpl_FundAccountApiHelperImpl_Factory create(
      Provider<PaymentsApiHelpers.FundAccountApiHelper> fundAccountApiHelperProvider) {
    return new PaymentsRemoteDataSourcesImpl_FundAccountApiHelperImpl_Factory(fundAccountApiHelperProvider);
  }

  public static PaymentsRemoteDataSourcesImpl.FundAccountApiHelperImpl newInstance(
      PaymentsApiHelpers.FundAccountApiHelper fundAccountApiHelper) {
    return new PaymentsRemoteDataSourcesImpl.FundAccountApiHelperImpl(fundAccountApiHelper);
  }
}
