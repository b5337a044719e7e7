/*
 * Reads start data for the coupons sheet and the coupon details sheet. Both are stored under the
 * same "x-start-data" key, so the class passed to getParcelable decides which type is read, and
 * each method returns the result as Object.
 */
package in.co.caltazo.caltazo.wallet.coupons;

import android.os.Bundle;

public abstract class CouponSheetArgs {
  public static Object readCouponsSheetStartData(
      Bundle bundle) {
    return bundle.getParcelable("x-start-data",
        UserBrandCouponsBottomSheetFragment.StartData.class);
  }

  public static Object readCouponDetailsStartData(
      Bundle bundle) {
    return bundle.getParcelable("x-start-data",
        UserBrandCouponDetailsBottomSheet.StartData.class);
  }
}
