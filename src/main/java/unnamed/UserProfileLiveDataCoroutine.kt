/*
 * Body of a LiveData builder that marks the view model as loading, fetches a user profile from the
 * accounts repository, stores the outcome as the request state and then emits that same result to
 * the LiveData.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.ui.userprofile.UserProfileViewModel

/** Loads a user profile, records the request state and emits the result. */
internal class UserProfileLiveDataCoroutine(
    private val viewModel: UserProfileViewModel,
    private val userId: String
) : suspend (LiveDataScope<TaskResult<User>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<TaskResult<User>>) {
        viewModel.setRequestStateToLoading()
        val repository = viewModel.accountsRepository
        val result = repository.getUserProfile(userId, true)
        viewModel.setRequestState(result)
        scope.emit(result)
    }
}
