/*
 * Emits the brand-coupon count that the wallet view model's coupon repository returns for one user
 * into a LiveData scope, passing its TaskResult through unchanged.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.wallet.WalletViewModel

suspend fun collectBrandCouponsCount(liveDataScope: LiveDataScope<TaskResult<Long>>,  viewModel: WalletViewModel, userId: String){
    liveDataScope.emit(
        viewModel.couponRepository.countBrandCouponsForUser(
            userId = userId
        )
    )
}
