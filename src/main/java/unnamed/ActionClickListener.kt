/*
 * Routes a view click to one of two actions picked by i: code 0 opens the bank-account add-or-edit
 * dialog from a ManageBankAccountActivity, and any other code dismisses a
 * UserBrandCouponsBottomSheetFragment.
 */
package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.co.caltazo.caltazo.wallet.bank.AddOrEditBankAccountDialogFragment
import `in`.co.caltazo.caltazo.wallet.bank.ManageBankAccountActivity
import `in`.co.caltazo.caltazo.wallet.coupons.UserBrandCouponsBottomSheetFragment

class ActionClickListener(private val t: Any, private val i: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // t must be of the type that i selects, or the cast throws ClassCastException.
        when (i) {
            0 -> {
                val activity = t as ManageBankAccountActivity
                AddOrEditBankAccountDialogFragment.newInstance(activity.activeUser.id, null)
                    .show(activity.supportFragmentManager, null)
            }
            else -> {
                val fragment: BottomSheetDialogFragment = t as UserBrandCouponsBottomSheetFragment
                fragment.dismiss()
            }
        }
    }
}
