/*
 * Coroutine body that passes the search text, page and limit unchanged to the accounts
 * repository's data source and returns its search result.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository
import kotlinx.coroutines.CoroutineScope

/** Searches users through the repository's data source. */
class UserSearchCoroutine(
    private val repository: AccountsRepository,
    private val search: String,
    private val page: Int,
    private val limit: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val source = repository.dataSource
        return source.searchUser(search, page, limit)
    }
}
