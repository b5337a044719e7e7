/*
 * Fills one bank-account row from a FundAccount: holder name, account number, IFSC, the bank logo
 * looked up from its bank code, and a check or empty circle for its selection flag. Taps on the
 * row go to a BankAccountItemClickListener built from this holder and the account.
 */
package `in`.co.caltazo.caltazo.wallet

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.payments.FundAccount
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.Bank
import `in`.co.caltazo.caltazo.databinding.LayoutBankAccountItemBinding

import unnamed.BankAccountItemClickListener

class BankAccountItemViewHolder(
    val viewBinding: LayoutBankAccountItemBinding,
    val listener: BankAccountAdapter.OnSelectionChangedListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    private val context: Context = viewBinding.root.context

    fun bindToRecycler(fundAccount: FundAccount) {
        // Each bankAccount field read here is forced with !!, so a missing name, account number,
        // IFSC or bank name throws NullPointerException while binding.
        viewBinding.textViewAccountHolderName.text = fundAccount.bankAccount!!.name!!

        viewBinding.textViewBankAccountNumber.text = fundAccount.bankAccount.account_number!!

        viewBinding.textViewIfsc.text = fundAccount.bankAccount.ifsc!!

        val bank = Bank.fromBankCode(fundAccount.bankAccount.bank_name!!)
        // The placeholder shows until the logo loads; BankAccountAdapter clears this request on
        // recycling.
        Glide.with(context).load(bank.bankLogoUri)
            .placeholder(R.drawable.image_fallback).into(viewBinding.imageViewBankLogo)

        viewBinding.imageViewSelectionStatus.setImageResource(
            if (fundAccount.isItemSelected())
                R.drawable.ic_check_green
            else R.drawable.icon_empty_circle
        )

        // A fresh click listener is set on every bind so a tap refers to the account now shown,
        // not one bound earlier to this reused holder.
        viewBinding.containerParent.setOnClickListener(
            BankAccountItemClickListener(
                this, fundAccount
            )
        )
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

}
