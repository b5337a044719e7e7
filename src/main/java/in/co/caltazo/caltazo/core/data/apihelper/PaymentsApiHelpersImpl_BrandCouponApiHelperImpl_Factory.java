/*
 * Dagger factory for the BrandCouponApiHelperImpl class nested in PaymentsApiHelpersImpl. It holds
 * a provider of the nested PaymentsApis.BrandCouponApi type. Each get pulls an api from that
 * provider and passes it to newInstance, which constructs the helper.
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
public final class PaymentsApiHelpersImpl_BrandCouponApiHelperImpl_Factory implements Factory<PaymentsApiHelpersImpl.BrandCouponApiHelperImpl> {
  public final Provider<PaymentsApis.BrandCouponApi> apiProvider;

  public PaymentsApiHelpersImpl_BrandCouponApiHelperImpl_Factory(
      Provider<PaymentsApis.BrandCouponApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentsApiHelpersImpl.BrandCouponApiHelperImpl get() {
    // Each call builds a new helper and keeps no reference to it; the api is requested from the
    // provider every time.
    return newInstance(apiProvider.get());
  }

  public static PaymentsApiHelpersImpl_BrandCouponApiHelperImpl_Factory create(
      Provider<PaymentsApis.BrandCouponApi> apiProvider) {
    return new PaymentsApiHelpersImpl_BrandCouponApiHelperImpl_Factory(apiProvider);
  }

  public static PaymentsApiHelpersImpl.BrandCouponApiHelperImpl newInstance(
      PaymentsApis.BrandCouponApi api) {
    return new PaymentsApiHelpersImpl.BrandCouponApiHelperImpl(api);
  }
}
