package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.wallet.WalletViewModel

/**
 * Асинхронный сценарий пополнения кошелька.
 *
 * Обновляет состояние запроса во ViewModel кошелька и отправляет данные успешного результата в LiveDataScope.
 *
 * @property viewModel Целевая shared ViewModel.
 * @property userId Пользователь для пополнения.
 * @property amount Сумма пополнения.
 */
internal class RechargeWalletFlow(
    private val viewModel: WalletViewModel,
    private val userId: String,
    private val amount: String,
) {

    /**
     * Выполняет пополнение и при успехе отправляет полученные данные в scope.
     * @param scope Scope liveData builder'а.
     */
    suspend fun collectIn(scope: LiveDataScope<Any>) {
        // The ViewModel state is set to loading and then to the result, so failures reach it even
        // though only Success is emitted.
        viewModel.setRequestStateToLoading()
        val result = viewModel.paymentsRepository.walletDataSource.rechargeAWallet(userId, amount)
        viewModel.setRequestState(result)
        if (result is TaskResult.Success<*>) {
            // Non-success results emit nothing. A Success with null data throws
            // NullPointerException.
            scope.emit(result.data!!)
        }
    }
}
