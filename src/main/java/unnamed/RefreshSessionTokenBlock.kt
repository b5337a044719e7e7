/*
 * Sends a refresh-token request and applies its outcome to the session. An error logs the session
 * out, loading does nothing, and success copies the new tokens onto the active session and then
 * saves it.
 */
package unnamed

import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.dto.RefreshAccessTokenRequestDTO
import `in`.co.caltazo.caltazo.core.data.enums.AccessTokenType
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

private suspend inline fun SessionViewModel.refreshSessionToken(
    accessTokenRequestDTO: RefreshAccessTokenRequestDTO
) {
    val accessTokenRequest = accountsRepository.updateRefreshToken(accessTokenRequestDTO)
    when (accessTokenRequest) {
        is TaskResult.Error -> { logoutCurrentSession() }
        is TaskResult.Loading -> { }
        is TaskResult.Success -> {
            // A success with null data, or no active session, throws NullPointerException here.
            val authTokenData = accessTokenRequest.data!!
            activeSession.value!!.apply {
                accessToken = authTokenData.accessToken
                refreshToken = authTokenData.refreshToken
                accessTokenExpiresAt = authTokenData.accessTokenExpiresAt
                refreshTokenExpiresAt = authTokenData.refreshTokenExpiresAt
                // valueOf throws IllegalArgumentException unless tokenType exactly matches an
                // AccessTokenType constant name.
                accessTokenType = AccessTokenType.valueOf(authTokenData.tokenType)
            }
            // Runs only after all five fields are set, so the update sees the full new token set.
            updateActiveSession()
        }
    }
}
