/*
 * Creates PaymentsApiHelpersImpl.PaymentApiHelperImpl objects for Dagger from a stored
 * PaymentsApis.PaymentApi provider. get and newInstance form one path: get fetches the API and
 * newInstance wraps it in the helper. create is a static shortcut for the constructor.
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
public final class PaymentsApiHelpersImpl_PaymentApiHelperImpl_Factory implements Factory<PaymentsApiHelpersImpl.PaymentApiHelperImpl> {
  public final Provider<PaymentsApis.PaymentApi> apiProvider;

  public PaymentsApiHelpersImpl_PaymentApiHelperImpl_Factory(
      Provider<PaymentsApis.PaymentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentsApiHelpersImpl.PaymentApiHelperImpl get() {
    // The provider is looked up on each call, so the new helper receives whatever the provider
    // returns at that moment.
    return newInstance(apiProvider.get());
  }

  public static PaymentsApiHelpersImpl_PaymentApiHelperImpl_Factory create(
      Provider<PaymentsApis.PaymentApi> apiProvider) {
    return new PaymentsApiHelpersImpl_PaymentApiHelperImpl_Factory(apiProvider);
  }

  public static PaymentsApiHelpersImpl.PaymentApiHelperImpl newInstance(PaymentsApis.PaymentApi api) {
    return new PaymentsApiHelpersImpl.PaymentApiHelperImpl(api);
  }
}
