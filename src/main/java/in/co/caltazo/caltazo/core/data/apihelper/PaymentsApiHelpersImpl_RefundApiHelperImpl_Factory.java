/*
 * Wires PaymentsApiHelpersImpl.RefundApiHelperImpl into Dagger: get obtains a
 * PaymentsApis.RefundApi from the stored provider and passes it through newInstance to the
 * helper's constructor. The factory holds only that provider, so no RefundApi is requested until
 * get is called.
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
public final class PaymentsApiHelpersImpl_RefundApiHelperImpl_Factory implements Factory<PaymentsApiHelpersImpl.RefundApiHelperImpl> {
  public final Provider<PaymentsApis.RefundApi> apiProvider;

  public PaymentsApiHelpersImpl_RefundApiHelperImpl_Factory(
      Provider<PaymentsApis.RefundApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentsApiHelpersImpl.RefundApiHelperImpl get() {
    // Builds a separate helper each time. Repeated calls do not return the same object unless the
    // caller keeps it.
    return newInstance(apiProvider.get());
  }

  public static PaymentsApiHelpersImpl_RefundApiHelperImpl_Factory create(
      Provider<PaymentsApis.RefundApi> apiProvider) {
    return new PaymentsApiHelpersImpl_RefundApiHelperImpl_Factory(apiProvider);
  }

  public static PaymentsApiHelpersImpl.RefundApiHelperImpl newInstance(PaymentsApis.RefundApi api) {
    return new PaymentsApiHelpersImpl.RefundApiHelperImpl(api);
  }
}
