package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.referral.ReferralViewModel

/** Loads the referral code, reports the request state and emits the code on success. */
class ReferralCodeLoader(val viewModel: ReferralViewModel) {
    suspend fun load(scope: LiveDataScope<String>) {
        viewModel.setRequestStateToLoading()
        // State is reported for every result; only a success emits, and its data must be non-null.
        viewModel.accountsRepository.getReferralCode()
            .also { viewModel.setRequestState(it) }
            .let { if (it is TaskResult.Success) scope.emit(it.data!!) }
    }
}
