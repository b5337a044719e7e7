/*
 * Registers the user with the sign-in method chosen on the entry screen and publishes a loading
 * state and then the result to the view model's LiveData. Errors reach onError, and success logs a
 * sign-up event and then completes login.
 */
package unnamed

import `in`.co.caltazo.caltazo.authentication.AuthenticationViewModel
import `in`.co.caltazo.caltazo.authentication.fragments.AuthenticationEntryFragment.UiState.AuthMethod
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

suspend fun RegisterUserLambda(viewModel: AuthenticationViewModel, onError: (ErrorCode?) -> Unit) {
        // Loading is published before the suspending request, so observers see it while the call
        // runs.
        viewModel.requestStateLiveData.value = viewModel.loadingState
        val requestState = when (viewModel.authEntryUiState.authMethod) {
            // Reaching registration with no method chosen counts as a programming error.
            null -> throw IllegalStateException("authMethod cannot be null when registerUser() is called")
            AuthMethod.OTP -> viewModel.registerUserUsingMobileOtp()
            AuthMethod.TRUECALLER -> viewModel.registerUserUsingTruecaller()
        }
        viewModel.requestStateLiveData.value = requestState
        when (requestState) {
            is TaskResult.Error -> onError(requestState.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
            is TaskResult.Loading -> return
            is TaskResult.Success -> {
                // Each !! throws NullPointerException when the response or a required user field
                // is missing, so login is never completed for incomplete data.
                val signInResponseDTO = requestState.data!!
                val user = signInResponseDTO.user
                Analytics.signUp(
                    userId = user.id,
                    profilePic = user.profilePic,
                    name = user.name,
                    mobile = user.primaryMobile!!,
                    hasBlueTick = user.hasBlueTick!!,
                    interests = user.interests!!,
                    signUpDate = user.createdAt!!
                )
                viewModel.completeLogin(signInResponseDTO, onError)
            }
        }
    }
