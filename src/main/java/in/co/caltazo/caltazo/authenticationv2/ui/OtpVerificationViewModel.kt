/*
 * Exposes OTP request, retry and verification to the UI as LiveData streams. Each call builds a
 * new liveData block that emits Loading and then the repository's TaskResult. The email and phone
 * request calls first check for empty input and emit an Error without reaching the repository.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.repositories.OtpServiceRepository
import javax.inject.Inject

@HiltViewModel
class OtpVerificationViewModel @Inject constructor(
    val otpServiceRepository: OtpServiceRepository,
): ViewModel() {

    fun requestEmailOtp(email: String): LiveData<TaskResult<String>> = liveData {
        // Only emptiness is checked, so a blank string such as " " still goes to the repository.
        if (email.isEmpty()) {
            emit(TaskResult.Error(ErrorCode.INVALID, "email is empty"))
            return@liveData
        }
        // Loading is emitted before the suspending repository call so observers can show progress
        // while it runs.
        emit(TaskResult.Loading())
        emit(otpServiceRepository.requestEmailOtp(email))
    }

    fun requestPhoneOtp(countryCode: Alpha3Country, mobileNumberWithoutCountryCode: String): LiveData<TaskResult<String>> = liveData {
        if (mobileNumberWithoutCountryCode.isEmpty()) {
            emit(TaskResult.Error(ErrorCode.INVALID, "mobile number is empty"))
            return@liveData
        }
        emit(TaskResult.Loading())
        emit(otpServiceRepository.requestMobileOtp(countryCode, mobileNumberWithoutCountryCode))
    }

    /**
     * There is no input check here; requestId is passed straight to the repository.
     */
    fun retryEmailOtpRequest(requestId: String): LiveData<TaskResult<String>> = liveData {
        emit(TaskResult.Loading())
        emit(otpServiceRepository.retryEmailOtp(requestId))
    }

    fun retryPhoneOtpRequest(requestId: String): LiveData<TaskResult<String>> = liveData {
        emit(TaskResult.Loading())
        emit(otpServiceRepository.retryMobileOtp(requestId))
    }

    fun verifyEmailOtp(requestId: String, email: String, otp: String): LiveData<TaskResult<String>> = liveData {
        emit(TaskResult.Loading())
        emit(otpServiceRepository.verifyEmailOtp(requestId, email, otp))
    }

    fun verifyPhoneOtp(requestId: String, phone: String, countryCode: Alpha3Country, otp: String): LiveData<TaskResult<String>> = liveData {
        emit(TaskResult.Loading())
        // The repository takes countryCode before phone, which is the reverse of this method's
        // parameter order.
        emit(otpServiceRepository.verifyMobileOtp(requestId, countryCode, phone, otp))
    }
}
