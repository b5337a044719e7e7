/*
 * A suspending callable that submits the captured email-and-password DTO to the accounts
 * repository's data source and returns that call's result unchanged.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.dto.EmailPasswordLoginDTO
import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository

class LoginLambda(
    private val repository: AccountsRepository,
    private val loginDto: EmailPasswordLoginDTO,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.dataSource.loginUsingEmailAndPassword(loginDto)
    }
}
