/*
 * Exposes CouponApiHelperImpl, nested in PaymentsApiHelpersImpl, as
 * PaymentsApiHelpers.CouponApiHelper. The implementation flows from couponApiHelperImplProvider
 * into PaymentsModule.INSTANCE.providesCouponApiHelper and back out as the interface. A null
 * result is turned into an exception, and the factory itself holds only the provider.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.PaymentsApiHelpers;
import in.co.caltazo.caltazo.core.data.apihelper.PaymentsApiHelpersImpl;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsModule_ProvidesCouponApiHelperFactory implements Factory<PaymentsApiHelpers.CouponApiHelper> {
  public final Provider<PaymentsApiHelpersImpl.CouponApiHelperImpl> couponApiHelperImplProvider;

  public PaymentsModule_ProvidesCouponApiHelperFactory(
      Provider<PaymentsApiHelpersImpl.CouponApiHelperImpl> couponApiHelperImplProvider) {
    this.couponApiHelperImplProvider = couponApiHelperImplProvider;
  }

  @Override
  public PaymentsApiHelpers.CouponApiHelper get() {
    // Resolving at call time lets the factory exist before the implementation can be built.
    return providesCouponApiHelper(couponApiHelperImplProvider.get());
  }

  public static PaymentsModule_ProvidesCouponApiHelperFactory create(
      Provider<PaymentsApiHelpersImpl.CouponApiHelperImpl> couponApiHelperImplProvider) {
    return new PaymentsModule_ProvidesCouponApiHelperFactory(couponApiHelperImplProvider);
  }

  public static PaymentsApiHelpers.CouponApiHelper providesCouponApiHelper(PaymentsApiHelpersImpl.CouponApiHelperImpl couponApiHelperImpl) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesCouponApiHelper(couponApiHelperImpl));
  }
}
