/*
 * Holds one profile change for a user and, when invoked, passes it to the accounts data source,
 * returning that result.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.dto.UpdateProfileDTO
import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository

class UpdateUserProfileAction(private val accountsRepository: AccountsRepository, private val userId: String, private val profileUpdate: UpdateProfileDTO)
{
    suspend operator fun invoke() = accountsRepository.dataSource.updateUserProfile(userId, profileUpdate)
}
