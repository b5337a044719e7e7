/*
 * Displays one bank account row: holder name, account number, IFSC, bank logo and a selection
 * icon. Taps on the row or the icon report the account to OnSelectionChangedListener. The holder
 * never changes selection itself; it only shows isItemSelected on each bind, so a new selection
 * appears after a rebind. SelectBankAccountAdapter uses getViewBinding to clear the logo on
 * recycle.
 */
package `in`.co.caltazo.caltazo.wallet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.payments.FundAccount
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.Bank
import `in`.co.caltazo.caltazo.databinding.LayoutBankAccountItemBinding

/**
 * A view holder item to display a bank account in the selection list
 */
class SelectBankAccountItemViewHolder(
    private val viewBinding: LayoutBankAccountItemBinding,
    private val listener: SelectBankAccountAdapter.OnSelectionChangedListener
): RecyclerView.ViewHolder(viewBinding.root) {

    private val context = viewBinding.root.context

    /**
     * Binds the bank account items to recycler view
     * @param fundAccount the fund account to display
     */
    fun bindToRecycler(fundAccount: FundAccount) {
        // bankAccount and its name, account_number and ifsc must all be non-null. Any null throws
        // a NullPointerException during bind.
        viewBinding.textViewAccountHolderName.text = fundAccount.bankAccount!!.name!!
        viewBinding.textViewBankAccountNumber.text = fundAccount.bankAccount!!.account_number!!
        viewBinding.textViewIfsc.text = fundAccount.bankAccount!!.ifsc!!
        // The logo URI comes from Bank.fromBankCode applied to bank_code, with the fallback
        // drawable shown while it loads.
        Glide.with(context)
            .load(Bank.fromBankCode(fundAccount.bankAccount!!.bank_code).bankLogoUri)
            .placeholder(R.drawable.image_fallback)
            .into(viewBinding.imageViewBankLogo)

        // A green check marks a selected account and an empty circle an unselected one.
        viewBinding.imageViewSelectionStatus.setImageResource(if(fundAccount.isItemSelected()) R.drawable.ic_check_green else R.drawable.icon_empty_circle)
        // One listener instance serves both the row and the icon, so either tap gives the same
        // callback. The _id!! throws at click time if the account has no id.
        View.OnClickListener {
            listener.onSelectionChanged(adapterPosition, fundAccount._id!!, fundAccount)
        }.let {
            viewBinding.containerParent.setOnClickListener(it)
            viewBinding.imageViewSelectionStatus.setOnClickListener(it)
        }
    }

    /**
     * @return [LayoutBankAccountItemBinding]
    */
    fun getViewBinding(): LayoutBankAccountItemBinding {
        // This exposes the binding so the adapter can clear the logo image on recycle.
        return viewBinding
    }
}
