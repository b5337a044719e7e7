/*
 * Creates PaymentsApiHelpersImpl.FundAccountApiHelperImpl instances for Dagger. It stores a
 * provider of PaymentsApis.FundAccountApi, asks it for an api on each get, and builds the nested
 * helper through the static newInstance.
 */
package in.co.caltazo.caltazo.core.data.apihelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.PaymentsApis;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentsApiHelpersImpl_FundAccountApiHelperImpl_Factory implements Factory<PaymentsApiHelpersImpl.FundAccountApiHelperImpl> {
  public final Provider<PaymentsApis.FundAccountApi> apiProvider;

  public PaymentsApiHelpersImpl_FundAccountApiHelperImpl_Factory(
      Provider<PaymentsApis.FundAccountApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentsApiHelpersImpl.FundAccountApiHelperImpl get() {
    // No caching: two get calls return two helpers, each built around whatever FundAccountApi the
    // provider returned for that call.
    return newInstance(apiProvider.get());
  }

  public static PaymentsApiHelpersImpl_FundAccountApiHelperImpl_Factory create(
      Provider<PaymentsApis.FundAccountApi> apiProvider) {
    return new PaymentsApiHelpersImpl_FundAccountApiHelperImpl_Factory(apiProvider);
  }

  public static PaymentsApiHelpersImpl.FundAccountApiHelperImpl newInstance(
      PaymentsApis.FundAccountApi api) {
    return new PaymentsApiHelpersImpl.FundAccountApiHelperImpl(api);
  }
}
