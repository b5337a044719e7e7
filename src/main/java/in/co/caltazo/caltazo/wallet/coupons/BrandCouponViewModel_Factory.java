/*
 * Builds BrandCouponViewModel instances from a brand-coupon repository provider. The constructor
 * stores the provider, and each get() call asks it for a repository and passes that to
 * newInstance. create wraps a provider in a new factory, and newInstance can also be called
 * directly with a repository already in hand.
 */
package in.co.caltazo.caltazo.wallet.coupons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.BrandCouponRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrandCouponViewModel_Factory implements Factory<BrandCouponViewModel> {
  public final Provider<BrandCouponRepository> brandCouponRepositoryProvider;

  public BrandCouponViewModel_Factory(
      Provider<BrandCouponRepository> brandCouponRepositoryProvider) {
    this.brandCouponRepositoryProvider = brandCouponRepositoryProvider;
  }

  @Override
  public BrandCouponViewModel get() {
    // The provider is asked again on every call, so whether instances share one repository depends
    // on the provider.
    return newInstance(brandCouponRepositoryProvider.get());
  }

  public static BrandCouponViewModel_Factory create(
      Provider<BrandCouponRepository> brandCouponRepositoryProvider) {
    return new BrandCouponViewModel_Factory(brandCouponRepositoryProvider);
  }

  public static BrandCouponViewModel newInstance(BrandCouponRepository brandCouponRepository) {
    return new BrandCouponViewModel(brandCouponRepository);
  }
}
