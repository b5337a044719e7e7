/*
 * Fetches the user's wallet through the view model's payments repository and emits it as the
 * LiveData value.
 */
package unnamed

import androidx.lifecycle.LiveDataScope

import `in`.co.caltazo.caltazo.mainscreen.MainViewModel

suspend fun LiveDataScope<Any?>.walletFlowCoroutine(viewModel: MainViewModel, userId: String) {
   val wallet = viewModel.paymentsRepository.getWalletForUser(userId);
   emit(wallet);
}
