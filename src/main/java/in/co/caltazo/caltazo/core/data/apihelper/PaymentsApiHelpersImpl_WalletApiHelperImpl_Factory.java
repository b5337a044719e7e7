/*
 * Supplies PaymentsApiHelpersImpl.WalletApiHelperImpl instances to Dagger. A
 * PaymentsApis.WalletApi provider is stored at construction. get later draws one WalletApi from
 * it, and newInstance wraps that API in a new helper, so the API is looked up lazily, once per
 * request.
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
public final class PaymentsApiHelpersImpl_WalletApiHelperImpl_Factory implements Factory<PaymentsApiHelpersImpl.WalletApiHelperImpl> {
  // Set once by the constructor and read on every get.
  public final Provider<PaymentsApis.WalletApi> apiProvider;

  public PaymentsApiHelpersImpl_WalletApiHelperImpl_Factory(
      Provider<PaymentsApis.WalletApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentsApiHelpersImpl.WalletApiHelperImpl get() {
    return newInstance(apiProvider.get());
  }

  public static PaymentsApiHelpersImpl_WalletApiHelperImpl_Factory create(
      Provider<PaymentsApis.WalletApi> apiProvider) {
    return new PaymentsApiHelpersImpl_WalletApiHelperImpl_Factory(apiProvider);
  }

  // Static path to the same constructor that get uses, with no provider involved.
  public static PaymentsApiHelpersImpl.WalletApiHelperImpl newInstance(PaymentsApis.WalletApi api) {
    return new PaymentsApiHelpersImpl.WalletApiHelperImpl(api);
  }
}
