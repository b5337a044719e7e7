package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.authentication.OtpVerificationViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

class RetryEmailOtpBlock constructor(
    private val viewModel: OtpVerificationViewModel,
    private val email: String
) {

    // Emits a loading state, then the result of retrying the email OTP.
    suspend fun execute(scope: LiveDataScope<TaskResult<*>>) {
        scope.emit(TaskResult.Loading<Any>())
        val result = viewModel.repository.retryEmailOtp(email)
        // An exception from retryEmailOtp propagates; no error state is emitted here.
        scope.emit(result)
    }
}
