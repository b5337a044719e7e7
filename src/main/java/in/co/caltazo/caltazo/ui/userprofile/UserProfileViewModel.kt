/*
 * A view model that exposes account and friendship operations to the profile screen as LiveData.
 * The user lookups and the profile update forward the repository's LiveData through emitSource, so
 * each call returns a new LiveData that mirrors the repository's. followUser emits a value only on
 * success, so its observers never see a failure.
 */
package `in`.co.caltazo.caltazo.ui.userprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.BaseViewModel
import `in`.co.caltazo.caltazo.core.data.dto.UpdateProfileDTO
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository
import `in`.co.caltazo.caltazo.core.data.repositories.FriendshipRepository
import javax.inject.Inject
import unnamed.BlockUserLambda

@HiltViewModel
internal class UserProfileViewModel @Inject internal constructor(
    val accountsRepository: AccountsRepository,

    private val friendshipRepository: FriendshipRepository
): BaseViewModel() {

    fun getUserById(userId: String): LiveData<TaskResult<User>> = liveData {
        emitSource(accountsRepository.getUserById(userId))
    }

    fun getUserByUsername(username: String): LiveData<TaskResult<User>> = liveData {
        emitSource(accountsRepository.getUserByUsername(username))
    }

    fun updateProfile(userId: String, dto: UpdateProfileDTO): LiveData<TaskResult<Boolean>> = liveData {
        emitSource(accountsRepository.updateUser(userId, dto))
    }

    /**
     * The work is done by BlockUserLambda, which receives the builder scope, this view model and
     * the user id. The unchecked cast means observers get a ClassCastException if a non-Boolean
     * value is emitted.
     */
    @Suppress("UNCHECKED_CAST")
    fun blockUser(userId: String): LiveData<Boolean> = liveData<Any?> {
        BlockUserLambda(this, this@UserProfileViewModel, userId)
    } as LiveData<Boolean>

    /**
     * Nothing is emitted for errors or other results. On success, data!! throws if the data is
     * null.
     */
    fun followUser(userId: String): LiveData<Boolean> = liveData {
        val result = friendshipRepository.followUser(userId)
        if (result is TaskResult.Success) emit(result.data!!)
    }
}
