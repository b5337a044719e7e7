/*
 * Passes a login token to the accounts data source's token login as a suspend call.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository

class TruecallerLoginAction(private val repository: AccountsRepository, private val token: String) {
	suspend operator fun invoke() = repository.dataSource.loginUsingTruecaller(token)
}
