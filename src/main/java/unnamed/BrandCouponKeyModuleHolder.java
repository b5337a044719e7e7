/*
 * Keeps a single shared instance of a Hilt-generated key-module provider factory in a static
 * field, created once when the class is first loaded.
 */
package unnamed;

import in.co.caltazo.caltazo.wallet.coupons.BrandCouponViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one BrandCouponViewModel_HiltModules_KeyModule_ProvideFactory; the factory has no state, so a single instance serves every caller.
 */
public final class BrandCouponKeyModuleHolder {
  public static final BrandCouponViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrandCouponViewModel_HiltModules_KeyModule_ProvideFactory();
}
