/*
 * Passes a user profile fetch and its force flag to the data source.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository

suspend fun AccountsRepository.fetchUserProfile(userId: String, force: Boolean) =
        dataSource.getUserProfile(userId, force)
