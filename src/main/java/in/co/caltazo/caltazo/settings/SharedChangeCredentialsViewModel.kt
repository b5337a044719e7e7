/*
 * Holds the state shared by the change-email and change-mobile screens and runs their server
 * requests. Each change method posts Loading to requestStateMonitor, then makes the repository
 * call in viewModelScope and posts the result. On success, the email and mobile paths first move
 * operationState to EMAIL_CHANGED or MOBILE_CHANGED, which the screen observers act on.
 * validateEmail is separate and returns its own LiveData on each call.
 */
package `in`.co.caltazo.caltazo.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.core.data.dto.ChangeEmailRequestDTO
import `in`.co.caltazo.caltazo.core.data.dto.ChangeMobileRequestDTO
import `in`.co.caltazo.caltazo.core.data.dto.ChangeUsernameRequestDTO
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.validation.EmailValidationResponse
import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository
import `in`.co.caltazo.caltazo.core.data.repositories.ValidationRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SharedChangeCredentialsViewModel @Inject constructor(
        private val accountsRepository: AccountsRepository,
        internal val validationRepository: ValidationRepository
) : ViewModel() {

    private val credentialOperationState = MutableLiveData<ChangeCredentialOperationState>()

    val operationState: LiveData<ChangeCredentialOperationState>
        get() = credentialOperationState

    /**
     * Every change method writes to this one stream, so an observer sees the result of whichever
     * call finished last.
     */
    private val requestState = MutableLiveData<TaskResult<*>>()

    val requestStateMonitor: LiveData<TaskResult<*>>
        get() = requestState

    /**
     * The liveData builder runs while the returned LiveData is observed and emits Loading first.
     * An IOException becomes an Error with NO_INTERNET, but any other exception is not caught
     * here.
     */
    fun validateEmail(email: String): LiveData<TaskResult<EmailValidationResponse>> = liveData {
        emit(TaskResult.Loading())

        try {
            emit(validationRepository.validateEmail(email))
        } catch (cause: IOException) {
            cause.printStackTrace()
            emit(TaskResult.Error<EmailValidationResponse>(ErrorCode.NO_INTERNET, cause.message))
        }
    }

    fun changeUserPrimaryEmail(emailVerificationToken: String, newEmailAddress: String) {
        // Loading is set synchronously before the launch, so observers get it before any result.
        // viewModelScope runs on the main dispatcher, so the later value writes also happen on the
        // main thread.
        requestState.value = TaskResult.Loading<Any?>()
        viewModelScope.launch {
            val changeEmailRequestDTO = ChangeEmailRequestDTO(email = newEmailAddress,
                    otpVerificationToken = emailVerificationToken)
            val taskResult = accountsRepository.changeUserPrimaryEmail(changeEmailRequestDTO)
            // The operation state is set before the request result, so its observer sees
            // EMAIL_CHANGED before request observers see the success.
            if (taskResult is TaskResult.Success<*>) {
                credentialOperationState.value = ChangeCredentialOperationState.EMAIL_CHANGED
                requestState.value = taskResult
            } else requestState.value = taskResult
        }
    }

    fun changeUserPrimaryMobile(mobileVerificationToken: String, countryCode: Alpha3Country, mobileNumber: String) {
        requestState.value = TaskResult.Loading<Any?>()
        viewModelScope.launch {
            val changeMobileRequestDTO = ChangeMobileRequestDTO(country = countryCode, mobile = mobileNumber, otpVerificationToken = mobileVerificationToken)
            val taskResult = accountsRepository.changeUserPrimaryMobile(changeMobileRequestDTO)
            if (taskResult is TaskResult.Success<*>) {
                credentialOperationState.value = ChangeCredentialOperationState.MOBILE_CHANGED
                requestState.value = taskResult
            } else requestState.value = taskResult
        }
    }

    /**
     * Unlike the email and mobile paths, a username change reports only through requestState and
     * leaves operationState unchanged.
     */
    fun changeUsername(newUsername: String) {
        requestState.value = TaskResult.Loading<Any?>()
        viewModelScope.launch {
            val taskResult = accountsRepository.changeUsername(newUsername)
            requestState.value = taskResult
        }
    }

    fun setCredentialOperationState(operationsState: ChangeCredentialOperationState) {
        this.credentialOperationState.value= operationsState
    }

    /**
     * Within this class, INITIAL and OTP_VERIFIED arrive only through setCredentialOperationState,
     * while the CHANGED values are set after a successful request.
     */
    enum class ChangeCredentialOperationState {
        INITIAL,
        OTP_VERIFIED,
        EMAIL_CHANGED,
        MOBILE_CHANGED,
    }

}
