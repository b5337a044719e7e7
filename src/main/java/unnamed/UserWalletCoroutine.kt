/*
 * A suspend block with the shape a liveData builder takes. It awaits the repository's wallet call
 * for userId and emits that result's data exactly once.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.payments.Wallet

/**
 * Emits the user's wallet, or null when it could not be loaded.
 */
class UserWalletCoroutine(
    private val viewModel: ChallengeViewModel,
    private val userId: String
) : suspend (LiveDataScope<Wallet?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Wallet?>) {
        scope.emit(viewModel.paymentsRepository.getWalletForUser(userId).data)
    }
}
