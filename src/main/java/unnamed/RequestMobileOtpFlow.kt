/*
 * Emits the states of a mobile OTP request into LiveData. An empty number emits one INVALID error
 * and stops without calling the repository. Otherwise it emits Loading, then whatever
 * requestMobileOtp returns.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.authentication.OtpVerificationViewModel
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

suspend fun LiveDataScope<Any?>.requestMobileOtpFlow(
    mobileNumber: String,
    viewModel: OtpVerificationViewModel,
    country: Alpha3Country
) {
    if (mobileNumber.isEmpty()) {
        emit(TaskResult.Error<Any?>(ErrorCode.INVALID,"mobile number is empty"))
        return
    }
    emit(TaskResult.Loading<Any?>())
    emit(viewModel.repository.requestMobileOtp(country,mobileNumber))
}
