/*
 * Turns a provider of PaymentsApis.OrderApi into PaymentsApiHelpersImpl.OrderApiHelperImpl
 * instances for Dagger. The provider is kept in a public field and is queried only inside get,
 * whose result goes straight to newInstance and the helper's one-argument constructor.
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
public final class PaymentsApiHelpersImpl_OrderApiHelperImpl_Factory implements Factory<PaymentsApiHelpersImpl.OrderApiHelperImpl> {
  public final Provider<PaymentsApis.OrderApi> apiProvider;

  public PaymentsApiHelpersImpl_OrderApiHelperImpl_Factory(Provider<PaymentsApis.OrderApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentsApiHelpersImpl.OrderApiHelperImpl get() {
    // Nothing is cached here: every call asks the provider again and returns a newly constructed
    // helper.
    return newInstance(apiProvider.get());
  }

  public static PaymentsApiHelpersImpl_OrderApiHelperImpl_Factory create(
      Provider<PaymentsApis.OrderApi> apiProvider) {
    return new PaymentsApiHelpersImpl_OrderApiHelperImpl_Factory(apiProvider);
  }

  public static PaymentsApiHelpersImpl.OrderApiHelperImpl newInstance(PaymentsApis.OrderApi api) {
    return new PaymentsApiHelpersImpl.OrderApiHelperImpl(api);
  }
}
