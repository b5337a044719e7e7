/*
 * Resolves user info through the accounts repository, publishing the loading state and then the
 * final TaskResult to requestStateLiveData before reporting through the callback.
 */
package unnamed

import `in`.co.caltazo.caltazo.authentication.AuthenticationViewModel
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

suspend fun resolveTruecallerUser(
    authenticationViewModel: AuthenticationViewModel,
    first: String,
    second: String,
    third: String,
    resolveTruecallerUserInfo: (Any?, ErrorCode?) -> Unit
) {
    // Assigning value calls setValue, so this must run on the main thread.
    authenticationViewModel.requestStateLiveData.value = authenticationViewModel.loadingState
    val taskResult = authenticationViewModel.accountsRepository.resolveTruecallerUserInfo(first, second, third)
    authenticationViewModel.requestStateLiveData.value = taskResult
    // Error reports (null, code), with SOMETHING_WENT_WRONG as the default code; Loading reports
    // nothing; Success reports (data, null) and throws if data is null.
    if (taskResult is TaskResult.Error) {
        val errorCode = taskResult.errorCode
        resolveTruecallerUserInfo.invoke(null, errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
        return
    }
    if (taskResult is TaskResult.Loading) {
        return
    }
    if (taskResult is TaskResult.Success) {
        resolveTruecallerUserInfo.invoke(taskResult.data!!, null)
    }
}
