/*
 * Handles values observed by the redeem-wallet bottom sheet, with kind fixed at construction. For
 * kind 0 the value is a missing-bank-account flag, which switches the amount field and redeem
 * button between add-bank-account mode and redeem mode. For any other kind the value is a task
 * result, and only a success records a one-shot success flag, shows a toast and dismisses the
 * sheet.
 */
package unnamed

import android.widget.Toast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.wallet.RedeemWalletBalanceBottomSheet

class RedeemWalletCallback(
    private val beanBagEntity: RedeemWalletBalanceBottomSheet,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // 0 handles the bank account state, anything else the redeem result
        when (kind) {
            0 -> {
                // A null value passes this cast but then fails the non-null assertion below and
                // throws.
                val hasNoBankAccount = value as Boolean?
                if (hasNoBankAccount!!) {
                    beanBagEntity.viewBinding!!.editTextRedeemAmount.isEnabled = false
                    beanBagEntity.viewBinding!!.buttonRedeem.setOnClickListener(beanBagEntity.onAddBankAccountClickListener)
                    beanBagEntity.viewBinding!!.buttonRedeem.text = beanBagEntity.getString(R.string.add_bank_account)
                } else {
                    beanBagEntity.viewBinding!!.editTextRedeemAmount.isEnabled = true
                    beanBagEntity.viewBinding!!.buttonRedeem.setOnClickListener(beanBagEntity.onRedeemButtonClickListener)
                    beanBagEntity.viewBinding!!.buttonRedeem.text = beanBagEntity.getString(R.string.enter_redeem_amount)
                }
            }
            else -> {
                // Only Success acts here; Error, Loading, null or any other result is ignored.
                val result = value as TaskResult<*>?
                if (result !is TaskResult.Error && result !is TaskResult.Loading && result is TaskResult.Success<*>) {
                    beanBagEntity.viewModel.wasWalletRedeemSuccess.value = Once(true)
                    Toast.makeText(
                        beanBagEntity.requireContext(),
                        beanBagEntity.getString(R.string.wallet_redeem_success_message),
                        Toast.LENGTH_LONG
                    ).show()
                    beanBagEntity.dismissAllowingStateLoss()
                }
            }
        }
    }
}
