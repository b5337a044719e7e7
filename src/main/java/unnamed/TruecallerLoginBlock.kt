/*
 * Marks the view model as loading, then suspends on a Truecaller token login and hands the result
 * and onResult to onLoginResult.
 */
package unnamed

import `in`.co.caltazo.caltazo.authentication.AuthenticationViewModel
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.TruecallerLoginBlock(
    viewModel: AuthenticationViewModel,
    token: String,
    onResult: (ErrorCode?) -> Unit
) {
    // Assigning value needs the main thread.
    viewModel.requestStateLiveData.run { value = viewModel.loadingState }
    viewModel.onLoginResult(
        viewModel.accountsRepository.loginUsingTruecaller(token),
        onResult
    )
}
