/*
 * Binds PaymentsApiHelpers.BrandCouponApiHelper to the BrandCouponApiHelperImpl nested in
 * PaymentsApiHelpersImpl by routing the implementation through
 * PaymentsModule.INSTANCE.providesBrandCouponApiHelper. Each get() resolves a value from
 * providerProvider and passes it on, holding no state beyond that provider.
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
public final class PaymentsModule_ProvidesBrandCouponApiHelperFactory implements Factory<PaymentsApiHelpers.BrandCouponApiHelper> {
  // Supplies the concrete helper; whether each call yields the same object depends on this
  // provider, since the factory does not cache.
  public final Provider<PaymentsApiHelpersImpl.BrandCouponApiHelperImpl> providerProvider;

  public PaymentsModule_ProvidesBrandCouponApiHelperFactory(
      Provider<PaymentsApiHelpersImpl.BrandCouponApiHelperImpl> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public PaymentsApiHelpers.BrandCouponApiHelper get() {
    return providesBrandCouponApiHelper(providerProvider.get());
  }

  public static PaymentsModule_ProvidesBrandCouponApiHelperFactory create(
      Provider<PaymentsApiHelpersImpl.BrandCouponApiHelperImpl> providerProvider) {
    return new PaymentsModule_ProvidesBrandCouponApiHelperFactory(providerProvider);
  }

  // A null return from the module raises an exception here instead of reaching the caller.
  public static PaymentsApiHelpers.BrandCouponApiHelper providesBrandCouponApiHelper(
      PaymentsApiHelpersImpl.BrandCouponApiHelperImpl provider) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesBrandCouponApiHelper(provider));
  }
}
