/*
 * Supplies the BrandCouponViewModel key string to Hilt's key set. get and provide both return
 * KeyModule.provide() through Preconditions.checkNotNullFromProvides, which throws on a null
 * result. create returns BrandCouponKeyModuleHolder.INSTANCE instead of a new factory.
 */
package in.co.caltazo.caltazo.wallet.coupons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.BrandCouponKeyModuleHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BrandCouponViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BrandCouponViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return BrandCouponKeyModuleHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BrandCouponViewModel_HiltModules.KeyModule.provide());
  }
}
