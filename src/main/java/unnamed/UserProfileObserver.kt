/*
 * One function value stands in for several observers of the profile activity, with type choosing
 * how the untyped argument is cast and handled. Type 0 applies a loaded user to the screen. Types
 * 1 and 2 copy the current user in userLiveData with a new blocked or following flag. Type 3
 * reports a profile update. Any other type stores a loaded user or closes the screen on error.
 */
package unnamed

import android.widget.Toast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.MixpanelAnalytics
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.ui.userprofile.UserProfileActivity

/**
 * Observers of UserProfileActivity, chosen by [type].
 */
class UserProfileObserver(
    private val activity: UserProfileActivity,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // If the type does not match its argument, the cast fails with a ClassCastException.
        when (type) {
            0 -> {
                // User? parameter
                val user = p1 as User?
                user?.let {
                    activity.invalidateOptionsMenu()

                    // Comparing with false means a null result takes the else branch, the same as
                    // the active user's own profile.
                    if (activity.uiState.isActiveUser(activity.activeUser.id) == false) {
                        // Leave the profile of a user who blocked us
                        val blockedByUser = user.isBlockedByUser ?: false
                        // Finishing returns from let, so the pager and UI are never set up for a
                        // profile whose user blocked us.
                        if (blockedByUser) {
                            activity.finish()
                            return@let
                        }
                        activity.setViewPagerAdapter(user)
                        activity.updateUI(user)
                    } else {
                        activity.setViewPagerAdapter(user)
                        activity.updateUI(user)
                    }
                }
            }
            1 -> {
                // Boolean parameter
                val isBlocked = p1 as Boolean?
                val updatedUser = activity.uiState.userLiveData.value
                // If no user is loaded yet, this writes null back into the LiveData.
                activity.uiState.userLiveData.value = updatedUser?.copy(isBlockedByUser = isBlocked)
            }
            2 -> {
                // Boolean parameter
                val isFollowing = p1 as Boolean?
                val following = isFollowing!!
                // isFollowing must be non-null here; analytics records only a follow, never an
                // unfollow.
                if (following) {
                    MixpanelAnalytics.followAUser()
                }
                val updatedUser = activity.uiState.userLiveData.value
                activity.uiState.userLiveData.value = updatedUser?.copy(amIFollowing = following)
            }
            3 -> {
                // Profile update result - TaskResult<User> parameter
                @Suppress("UNCHECKED_CAST")
                val result = p1 as TaskResult<User>?
                when (result) {
                    is TaskResult.Error -> {
                        Toast.makeText(activity, activity.getString(R.string.profile_update_failed_please_try_again), Toast.LENGTH_SHORT).show()
                    }
                    is TaskResult.Loading -> {
                        // Loading state - no action needed
                    }
                    is TaskResult.Success -> {
                        Toast.makeText(activity, "Profile update success", Toast.LENGTH_SHORT).show()
                        // Only a success reloads the screen; an error leaves it as it was.
                        activity.onRefresh()
                    }
                    null -> {
                        // Null result - no action needed
                    }
                }
            }
            else -> {
                // User load result - TaskResult<User> parameter
                @Suppress("UNCHECKED_CAST")
                val result = p1 as TaskResult<User>?
                when (result) {
                    is TaskResult.Error -> {
                        // A load error always closes the screen, using the result's message or a
                        // not-found fallback.
                        val errorMessage = result.message ?: activity.getString(R.string.user_not_found)
                        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
                        activity.finish()
                    }
                    is TaskResult.Loading -> {
                        // Loading state - no action needed
                    }
                    is TaskResult.Success -> {
                        // Success only stores the user; null data throws.
                        activity.uiState.userLiveData.value = result.data!!
                    }
                    null -> {
                        // Null result - no action needed
                    }
                }
            }
        }
    }
}
