/*
 * Verifies an email OTP. It first emits a Loading result, then the repository's result for the
 * given OTP, email and secret key.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.authentication.OtpVerificationViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

private suspend fun VerifyEmailOtpBlock(
    block: LiveDataScope<Any>,
    viewModel: OtpVerificationViewModel,
    otpValue: String,
    emailValue: String,
    secretKey: String
) {
    block.emit(TaskResult.Loading<Any?>())
    val result = viewModel.repository.verifyEmailOtp(
        otpValue,
        emailValue,
        secretKey,
    )
    // A success or a failure is emitted unchanged.
    block.emit(result)
}
