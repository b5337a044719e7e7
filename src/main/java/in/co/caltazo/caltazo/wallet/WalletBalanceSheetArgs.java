/*
 * Reads the RedeemWalletBalanceBottomSheet start data stored under the "x-start-data" key of a
 * Bundle, returned as Object.
 */
package in.co.caltazo.caltazo.wallet;

import android.os.Bundle;

public abstract class WalletBalanceSheetArgs {
  public static Object readStartData(Bundle bundle) {
    return bundle.getParcelable("x-start-data", RedeemWalletBalanceBottomSheet.StartData.class);
  }
}
