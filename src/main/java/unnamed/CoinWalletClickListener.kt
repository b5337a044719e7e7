/*
 * Routes clicks from the wallet screen's buttons to dialogs, activities or data loads, picking the
 * action from the index given at construction so one class serves every button. Each branch reads
 * state from the fragment it holds (active user, view model, UI state), and most check isAdded
 * before touching the context or activity.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import `in`.co.caltazo.caltazo.util.DeepLinkUtil
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.wallet.CoinWalletFragment
import `in`.co.caltazo.caltazo.wallet.WalletKycStatusLambda
import `in`.co.caltazo.caltazo.wallet.WalletTransactionsDialog
import `in`.co.caltazo.caltazo.wallet.bank.ManageBankAccountActivity
import `in`.co.caltazo.caltazo.wallet.coupons.UserBrandCouponsBottomSheetFragment
import `in`.co.caltazo.caltazo.wallet.kyc.CreateOrEditKYCDialogFragment

/**
 * Click listener shared by the buttons of [CoinWalletFragment]; [buttonIndex] selects the action.
 */
class CoinWalletClickListener(private val fragment: CoinWalletFragment, private val buttonIndex: Int) :
	View.OnClickListener {
	override fun onClick(v: View) {
		// Any index outside 0 to 5, negatives included, falls through to the coupon sheet in the
		// else branch.
		when (buttonIndex) {
			0 -> {
				// Opens the KYC dialog for the active user.
				CreateOrEditKYCDialogFragment.newInstance(fragment.activeUser.id)
					.show(fragment.childFragmentManager, null)
			}

			1 -> {
				// Shows the cash transactions of the wallet.
				if (!fragment.walletViewModel.getWalletId().isNullOrBlank())
					// The non-null assertion is backed by the blank check above, which also keeps
					// an empty id from opening the dialog.
					WalletTransactionsDialog.newInstance(fragment.walletViewModel.getWalletId()!!, WalletCurrency.CASH)
						.show(fragment.childFragmentManager, null)
				else
					Log.e(
						fragment.screenClassName,
						"buttonViewPassbookOnClick: wallet id was null"
					)
			}

			2 -> {
				// isAdded guards requireContext, which throws while the fragment is detached.
				if (fragment.isAdded)
					ManageBankAccountActivity.startSafe(
						fragment.requireContext()
					)
			}

			// Same action as index 2.
			3 -> {
				if (fragment.isAdded)
					ManageBankAccountActivity.startSafe(
						fragment.requireContext()
					)
			}

			4 -> {
				// Opens the campaign home deep link and closes this screen.
				if (fragment.isAdded) {
					val intent = Intent(Intent.ACTION_VIEW)
					intent.data = Uri.parse(DeepLinkUtil.getCampaignHome())
					// FLAG_ACTIVITY_CLEAR_TOP reuses an existing target activity in the task and
					// clears the activities above it, and finishing here removes the wallet screen
					// in either case.
					intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
					fragment.startActivity(intent)
					fragment.requireActivity().finish()
				}
			}

			5 -> {
				if (fragment.isAdded) {
					// The KYC lookup starts only when both the cash balance and the withdraw
					// balance are present, and a missing value is only logged.
					if (fragment.walletViewModel.getWalletCashBalance() == null)
						Log.e(
							fragment.screenClassName,
							"buttonOnRedeemAmountClickListener: available wallet cash balance was null"
						)
					else {
						// Each click calls getKYCForUser again and registers a new
						// WalletKycStatusLambda, with the fragment as lifecycle owner.
						if (fragment.uiState.getCashWithdrawBalance() == null)
							Log.e(
								fragment.screenClassName,
								"buttonOnRedeemAmountClickListener: minimum required wallet balance was null"
							)
						else {
							// Loads the user's KYC and handles the result in the fragment.
							fragment.walletViewModel.getKYCForUser(fragment.activeUser.id, true).observe(fragment, WalletKycStatusLambda(fragment))
						}
					}
				}
			}
			else -> {
				// Shows the user's brand coupons.
				UserBrandCouponsBottomSheetFragment
					.create(fragment.activeUser.id)
					.show(fragment.childFragmentManager, null)
			}
		}
	}


}
