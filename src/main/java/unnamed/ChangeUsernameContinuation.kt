/*
 * Suspend block that changes the username through the repository's data source and returns
 * whatever that call returns.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository
import kotlinx.coroutines.CoroutineScope

class changeUsernameContinuation(
    public final val repository: AccountsRepository,

    public final val username: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return repository.dataSource.changeUsername(username)
    }
}
