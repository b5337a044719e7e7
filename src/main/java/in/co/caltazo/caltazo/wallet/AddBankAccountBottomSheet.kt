/*
 * On first creation it reads the user id from the activity-scoped WalletViewModel and shows the
 * dialog through the parent fragment manager.
 */
package `in`.co.caltazo.caltazo.wallet

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import `in`.co.caltazo.caltazo.wallet.bank.AddOrEditBankAccountDialogFragment

/**
 * Added to the wallet's fragment container (on the back stack) by the redeem sheet: opens the
 * add-bank-account dialog for the wallet's owner. It has no view of its own, so Back returns to
 * the sheet.
 */
class AddBankAccountBottomSheet : Fragment() {
    private val walletViewModel: WalletViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userId = walletViewModel.walletMLD.value?.userId
        // A non-null savedInstanceState means recreation, and the fragment manager restores a
        // shown dialog on its own, so it is not shown twice. Before the wallet has loaded, no user
        // id exists and nothing opens.
        if (savedInstanceState == null && userId != null) {
            AddOrEditBankAccountDialogFragment.newInstance(userId, null).show(parentFragmentManager, null)
        }
    }
}
