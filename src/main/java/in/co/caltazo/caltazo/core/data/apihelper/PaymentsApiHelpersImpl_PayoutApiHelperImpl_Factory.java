/*
 * Produces PaymentsApiHelpersImpl.PayoutApiHelperImpl for Dagger. The PaymentsApis.PayoutApi
 * provider given to create or the constructor is stored unchanged, and each get fetches one
 * PayoutApi from it and hands it to newInstance to build the helper.
 */
package in.co.caltazo.caltazo.core.data.apihelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.PaymentsApis;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsApiHelpersImpl_PayoutApiHelperImpl_Factory implements Factory<PaymentsApiHelpersImpl.PayoutApiHelperImpl> {
  public final Provider<PaymentsApis.PayoutApi> apiProvider;

  public PaymentsApiHelpersImpl_PayoutApiHelperImpl_Factory(
      Provider<PaymentsApis.PayoutApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentsApiHelpersImpl.PayoutApiHelperImpl get() {
    // Returns a new helper on every call.
    return newInstance(apiProvider.get());
  }

  public static PaymentsApiHelpersImpl_PayoutApiHelperImpl_Factory create(
      Provider<PaymentsApis.PayoutApi> apiProvider) {
    return new PaymentsApiHelpersImpl_PayoutApiHelperImpl_Factory(apiProvider);
  }

  // Direct construction path with no provider involved, for when a PayoutApi is already at hand.
  public static PaymentsApiHelpersImpl.PayoutApiHelperImpl newInstance(PaymentsApis.PayoutApi api) {
    return new PaymentsApiHelpersImpl.PayoutApiHelperImpl(api);
  }
}
