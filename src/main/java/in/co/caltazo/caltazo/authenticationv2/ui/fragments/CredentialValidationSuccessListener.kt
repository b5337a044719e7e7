/*
 * Routes a validated credential from the input widget. An UNDEFINED type throws an
 * IllegalStateException, while PRIMARY_EMAIL passes the text and type to the shared view model's
 * ensureAuthenticationFlow. Every other type is ignored.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui.fragments

import `in`.co.caltazo.caltazo.core.data.enums.CredentialType
import `in`.co.caltazo.caltazo.ui.credentialsvalidator.InputCredentialsWidget

class CredentialValidationSuccessListener(
    private val fragment: AuthenticationFlowEntryFragment
) :
    InputCredentialsWidget.OnValidationSuccessListener {
    override fun onValidationSuccess(credentialType: CredentialType, inputText: String) {
        when (credentialType) {
            CredentialType.UNDEFINED -> {
                throw IllegalStateException("undefined credential type")
            }
            CredentialType.PRIMARY_EMAIL -> {
                fragment.sharedViewModel.ensureAuthenticationFlow(inputText, credentialType)
            }
            else -> {
                // do nothing
            }
        }
    }
}
