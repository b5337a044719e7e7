/*
 * Builds a new AuthenticationEntryFragment.UiState on each call, with all four constructor
 * arguments null. One shared instance of the provider is kept in the companion.
 */
package unnamed

import `in`.co.caltazo.caltazo.authentication.fragments.AuthenticationEntryFragment

internal class EmptyUiStateProvider : () -> AuthenticationEntryFragment.UiState {
    override fun invoke(): AuthenticationEntryFragment.UiState =
        AuthenticationEntryFragment.UiState(null, null, null, null)

    companion object {
        val instance: EmptyUiStateProvider = EmptyUiStateProvider()
    }
}
