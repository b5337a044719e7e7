/*
 * Fills one bank account row from a FundAccount: it loads the bank logo with Glide, shows the
 * account number, bank name and holder name, and styles a status label from the verification
 * status. Only failed accounts get visible, wired edit and delete buttons. The other states hide
 * the buttons and detach their listeners. The adapter calls bindToRecycler on every bind and
 * onViewRecycled when the row is recycled.
 */
package `in`.co.caltazo.caltazo.wallet.bank

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.GlideApp
import `in`.co.caltazo.caltazo.core.data.models.payments.FundAccount
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.Bank
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.VerificationStatus
import `in`.co.caltazo.caltazo.core.extensions.getColorCompat
import `in`.co.caltazo.caltazo.core.extensions.setVisibilityBool
import `in`.co.caltazo.caltazo.databinding.LayoutBankAccountBinding
import unnamed.BankAccountClickListener

class BankAccountViewHolder(
    private val binding: LayoutBankAccountBinding,
    val interactionListener: BankAccountAdapter.InteractionListener
) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context

    fun bindToRecycler(bank: FundAccount) = with(binding) {
        // The logo is looked up by bank code through Bank.fromBankCode, and icon_bank is shown as
        // the placeholder until Glide delivers the image.
        GlideApp.with(context)
            .load(Bank.fromBankCode(bank.bankAccount?.bank_code).bankLogoUri)
            .placeholder(R.drawable.icon_bank)
            .into(imageViewBankLogo)
        // A null bankAccount leaves all three text fields empty rather than failing.
        textViewBankAccountNumber.text = bank.bankAccount?.account_number
        textViewBankName.text = bank.bankAccount?.bank_name
        textViewAccountHolderName.text = bank.bankAccount?.name
        // Only failed accounts can be edited or deleted
        when (bank.verificationStatus) {
            VerificationStatus.failed -> {
                containerActionButtons.setVisibilityBool(true)
                // Both listeners capture this holder and the current bank. The integer argument is
                // all that sets edit (DEFAULT_VALUE) apart from delete (1).
                buttonEditBank.setOnClickListener(BankAccountClickListener(
                    this@BankAccountViewHolder,
                    bank,
                    DEFAULT_VALUE
                ))
                buttonDeleteBank.setOnClickListener(BankAccountClickListener(
                    this@BankAccountViewHolder,
                    bank,
                    1
                ))
                textViewStatus.setText(R.string.verification_failed)
                textViewStatus.setTextColor(context.getColorCompat(R.color.red_c74f3f))
                // Resource id 0 means no drawable, so only the left icon is set and the other
                // three sides are cleared.
                binding.textViewStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_failed,
                    DEFAULT_VALUE,
                    DEFAULT_VALUE,
                    DEFAULT_VALUE
                )
            }
            VerificationStatus.verified -> {
                containerActionButtons.setVisibilityBool(false)
                // Listeners are cleared, not just hidden, because holders are reused: a row last
                // bound to a failed account would otherwise keep listeners pointing at that old
                // account.
                buttonEditBank.setOnClickListener(null)
                buttonDeleteBank.setOnClickListener(null)
                textViewStatus.setText(R.string.verified)
                textViewStatus.setTextColor(context.getColorCompat(R.color.green_3bb45a))
                binding.textViewStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_success,
                    DEFAULT_VALUE,
                    DEFAULT_VALUE,
                    DEFAULT_VALUE
                )
            }
            else -> {
                // Any status other than failed or verified, null included, is shown as pending.
                containerActionButtons.setVisibilityBool(false)
                buttonEditBank.setOnClickListener(null)
                buttonDeleteBank.setOnClickListener(null)
                textViewStatus.setText(R.string.verification_pending)
                textViewStatus.setTextColor(context.getColorCompat(R.color.yellow_ffbe00))
                binding.textViewStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_pending,
                    DEFAULT_VALUE,
                    DEFAULT_VALUE,
                    DEFAULT_VALUE
                )
            }
        }
    }

    fun onViewRecycled() {
        // Cancels any in-flight logo request for this view and clears the image, so a late result
        // cannot land on a row rebound to another account.
        GlideApp.with(context).clear(binding.imageViewBankLogo)
    }

    companion object {
        /**
         * Zero serves both as the "no drawable" resource id and as the edit listener's argument.
         */
        private const val DEFAULT_VALUE = 0
    }
}
