/*
 * Exposes an email OTP request as LiveData: an empty email emits an Error without calling the
 * repository; otherwise it emits Loading, then the repository's result.
 */
package unnamed

import androidx.lifecycle.liveData
import `in`.co.caltazo.caltazo.authentication.OtpVerificationViewModel
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

fun OtpVerificationViewModel.emailOtpRequestFlow(email: String) = liveData {
    when {
        email.isEmpty() -> emit(TaskResult.Error(ErrorCode.INVALID, "email is empty"))
        else -> {
            emit(TaskResult.Loading())

            val data = repository.requestEmailOtp(email)

            emit(data)
        }

    }
}
