/*
 * Blocks a user through the view model's accounts repository, setting the request state to loading
 * first and then to the returned result.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.ui.userprofile.UserProfileViewModel

internal suspend fun BlockUserLambda(scope: LiveDataScope<Any?>, viewModel: UserProfileViewModel, userId: String) {
  viewModel.setRequestStateToLoading()
  val result = viewModel.accountsRepository.blockUser(userId)
  viewModel.setRequestState(result)
  // Only a successful result is emitted, as its data
  if (result is TaskResult.Success) {
    scope.emit(result.data!!)
  }
}
