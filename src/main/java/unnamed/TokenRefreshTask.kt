/*
 * A suspend block, run in a coroutine scope, that refreshes the access token through the view
 * model's repository and publishes the outcome to the view model's LiveData. It also returns the
 * repository's raw result to whoever runs it.
 */
package unnamed

import `in`.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel
import `in`.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.toSessionV2
import `in`.co.caltazo.caltazo.core.data.dto.RefreshAccessTokenRequestDTO
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.request.RefreshAccessTokenRequestBody
import kotlinx.coroutines.CoroutineScope

/**
 * The token refresh SessionViewModel runs blocking: trades the refresh token for new tokens, which
 * the repository stores in the active session, then posts that session (or the error) to the view
 * model. The third argument is unused.
 */
class TokenRefreshTask(
    private val viewModel: SessionViewModel,
    private val requestBody: RefreshAccessTokenRequestBody,
    private val unused: Any?,
) : suspend CoroutineScope.() -> Any? {
    /**
     * LiveData.value is set directly below, so this must run on the main thread; setting value
     * from another thread throws.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val result = viewModel.sessionRepository.refreshAccessToken(
            RefreshAccessTokenRequestDTO(requestBody.refreshToken, requestBody.grantType)
        )
        // On success the session, then its user, then the request state are set, so observers of
        // the request state see the session LiveData already updated.
        if (result is TaskResult.Success) {
            val session = result.data!!.toSessionV2()
            viewModel.activeSessionLiveData.value = session
            viewModel.activeUserLiveData.value = session.user
            viewModel.requestStateLiveData.value = TaskResult.Success(session)
        } else {
            // The error message is looked up in ErrorMessages by the error code, with the whole
            // result passed as well.
            viewModel.requestStateLiveData.value = TaskResult.Error(result.errorCode, ErrorMessages[result.errorCode, result])
        }
        return result
    }
}
