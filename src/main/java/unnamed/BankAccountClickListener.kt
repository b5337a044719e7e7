/*
 * Forwards a click on a bank-account row to the view holder's interaction listener, tagged with
 * the row's adapter position and account.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.payments.FundAccount
import `in`.co.caltazo.caltazo.wallet.bank.BankAccountViewHolder

class BankAccountClickListener(
    @JvmField val viewHolder: BankAccountViewHolder,
    @JvmField val bankAccount: FundAccount,
    @JvmField val mode: Int
) : View.OnClickListener {

    // Mode 0 edits the account; any other mode deletes it.
    override fun onClick(v: View?) {
        if (mode == 0) {
            // The position is read when the click happens, not when this listener was built.
            viewHolder.interactionListener.onEditBankClick(viewHolder.adapterPosition, bankAccount)
        } else {
            viewHolder.interactionListener.onDeleteBankClick(viewHolder.adapterPosition, bankAccount)
        }
    }
}
