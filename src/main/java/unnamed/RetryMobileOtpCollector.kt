/*
 * Emits Loading first, then the repository's result of resending the OTP to mobileNo, so observers
 * see the pending state before the request returns.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.authentication.OtpVerificationViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

class RetryMobileOtpCollector(
    @JvmField
    val viewModel: OtpVerificationViewModel,
    @JvmField
    val mobileNo: String,
) {

    suspend fun collect(liveDataScope: LiveDataScope<TaskResult<Any>>) {

        liveDataScope.emit(TaskResult.Loading())
        val tmp = this.viewModel.repository.retryMobileOtp(this.mobileNo)
        liveDataScope.emit(tmp)

    }
}
