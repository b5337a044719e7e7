/*
 * Reports a tap on a bank account row with the row's current position, the account id and the
 * account itself.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.payments.FundAccount
import `in`.co.caltazo.caltazo.wallet.BankAccountItemViewHolder

/**
 * Row click of a bank account in the wallet's account list: reports the row's position and the
 * account it shows to the adapter's selection listener.
 */
class BankAccountItemClickListener(
    private val holder: BankAccountItemViewHolder,
    private val fundAccount: FundAccount,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The !! throws NullPointerException when the account has no _id, before the listener is
        // called.
        holder.listener.onSelectionChanged(holder.bindingAdapterPosition, fundAccount._id!!, fundAccount)
    }
}
