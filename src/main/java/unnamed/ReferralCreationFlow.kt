/*
 * Sets the view model's request state to loading, creates a referral for the code through the
 * accounts repository, then stores the result as the request state. The data is emitted into the
 * LiveData scope only when the result is a success.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.referral.ReferralViewModel

class ReferralCreationFlow(
    private val viewModel: ReferralViewModel,
    private val referralCode: String,
) {
    suspend fun emitReferral(scope: LiveDataScope<Any?>) {
        viewModel.setRequestStateToLoading()
        val result = viewModel.accountsRepository.createReferral(referralCode)
        viewModel.setRequestState(result)
        if (result is TaskResult.Success) {
            val data = result.data!!
            scope.emit(data)
        }
    }
}
