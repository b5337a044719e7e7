/*
 * Exposes the OTP request, retry and verification calls of OtpServiceRepository to the UI as
 * LiveData. Each method builds a new liveData block that runs its repository call when the
 * LiveData gains an active observer, then emits the TaskResult it gets back. No state is kept
 * between calls, so the caller must pass the requestId back in to retry or verify.
 */
package `in`.co.caltazo.caltazo.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import dagger.hilt.android.lifecycle.HiltViewModel

import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.OtpServiceRepository

import javax.inject.Inject

@HiltViewModel
class OtpVerificationViewModel @Inject constructor(
    private val otpServiceRepository: OtpServiceRepository
) : ViewModel()  {
    /**
     * Gives code in the same module direct access to the injected repository.
     */
    internal val repository get() = otpServiceRepository

    fun requestPhoneOtp(
        countryCode: Alpha3Country,
        mobileNumberWithoutCountryCode: String
    ): LiveData<TaskResult<String>> = liveData {
        emit(otpServiceRepository.requestPhoneOtp(countryCode, mobileNumberWithoutCountryCode))
    }

    fun requestEmailOtp(email: String): LiveData<TaskResult<String>> = liveData {
        emit(otpServiceRepository.requestEmailOtp(email))
    }

    fun retryPhoneOtpRequest(requestId: String): LiveData<TaskResult<String>> = liveData {
        emit(otpServiceRepository.retryPhoneOtpRequest(requestId))
    }

    fun retryEmailOtpRequest(requestId: String): LiveData<TaskResult<String>> = liveData {
        emit(otpServiceRepository.retryEmailOtpRequest(requestId))
    }

    fun verifyPhoneOtp(
        requestId: String,
        phone: String,
        countryCode: Alpha3Country,
        otp: String
    ): LiveData<TaskResult<String>> = liveData {
        // The repository takes countryCode before phone, the reverse of this method's parameter
        // order.
        emit(otpServiceRepository.verifyPhoneOtp(requestId, countryCode, phone, otp))
    }

    fun verifyEmailOtp(
        requestId: String,
        email: String,
        otp: String
    ): LiveData<TaskResult<String>> = liveData {
        emit(otpServiceRepository.verifyEmailOtp(requestId, email, otp))
    }
}
