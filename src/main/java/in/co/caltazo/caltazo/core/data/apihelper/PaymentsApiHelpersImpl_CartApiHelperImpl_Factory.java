/*
 * Builds PaymentsApiHelpersImpl.CartApiHelperImpl for Dagger. The constructor or create stores a
 * provider of PaymentsApis.CartApi, and get resolves one CartApi per call and hands it to
 * newInstance for construction.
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
public final class PaymentsApiHelpersImpl_CartApiHelperImpl_Factory implements Factory<PaymentsApiHelpersImpl.CartApiHelperImpl> {
  public final Provider<PaymentsApis.CartApi> apiProvider;

  public PaymentsApiHelpersImpl_CartApiHelperImpl_Factory(
      Provider<PaymentsApis.CartApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentsApiHelpersImpl.CartApiHelperImpl get() {
    return newInstance(apiProvider.get());
  }

  public static PaymentsApiHelpersImpl_CartApiHelperImpl_Factory create(
      Provider<PaymentsApis.CartApi> apiProvider) {
    return new PaymentsApiHelpersImpl_CartApiHelperImpl_Factory(apiProvider);
  }

  /**
   * Static construction path for callers that already have a CartApi. Since get ends here as well,
   * both paths build the helper the same way.
   */
  public static PaymentsApiHelpersImpl.CartApiHelperImpl newInstance(PaymentsApis.CartApi api) {
    return new PaymentsApiHelpersImpl.CartApiHelperImpl(api);
  }
}
