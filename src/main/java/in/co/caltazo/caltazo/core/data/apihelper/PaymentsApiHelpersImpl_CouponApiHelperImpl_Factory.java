/*
 * Dagger factory that yields PaymentsApiHelpersImpl.CouponApiHelperImpl objects from a provider of
 * PaymentsApis.CouponApi. The get method reads the provider on every call and passes the api to
 * newInstance, which runs the nested helper's constructor.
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
public final class PaymentsApiHelpersImpl_CouponApiHelperImpl_Factory implements Factory<PaymentsApiHelpersImpl.CouponApiHelperImpl> {
  /**
   * Kept as a provider, not an api, so no CouponApi is requested until the first get. A null
   * provider is accepted here and only fails there.
   */
  public final Provider<PaymentsApis.CouponApi> apiProvider;

  public PaymentsApiHelpersImpl_CouponApiHelperImpl_Factory(
      Provider<PaymentsApis.CouponApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentsApiHelpersImpl.CouponApiHelperImpl get() {
    return newInstance(apiProvider.get());
  }

  public static PaymentsApiHelpersImpl_CouponApiHelperImpl_Factory create(
      Provider<PaymentsApis.CouponApi> apiProvider) {
    return new PaymentsApiHelpersImpl_CouponApiHelperImpl_Factory(apiProvider);
  }

  public static PaymentsApiHelpersImpl.CouponApiHelperImpl newInstance(
      PaymentsApis.CouponApi api) {
    return new PaymentsApiHelpersImpl.CouponApiHelperImpl(api);
  }
}
