/*
 * Handles the result of the profile update that follows an image upload. On an error it logs the
 * error code and shows a failure toast. On success it shows a success toast and stores the media
 * as the active user's cover or profile picture. It then republishes that user to the activity's
 * UI live data and pushes it to the session, observed by SessionUpdateLogger. Loading and null
 * results do nothing. It reads and writes the activity's activeUser, uiState and sessionViewModel,
 * so it must run while that activity is alive.
 */
package `in`.co.caltazo.caltazo.ui.userprofile

import android.util.Log
import android.widget.Toast
import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import unnamed.SessionUpdateLogger

internal class ProfileImageUploadHandler(private val activity: UserProfileActivity, private val imageType: UserProfileActivity.ImageType, private val media: Media): (TaskResult<Boolean>?) -> Unit {

    override fun invoke(result: TaskResult<Boolean>?) {
        when (result) {
            is TaskResult.Error -> {
                Log.e(UserProfileActivity.TAG,
                    "uploadImageAndUpdateProfile: onUploadSuccess: updateProfile: error code = ${result.errorCode}")
                Toast.makeText(activity,
                    activity.getString(R.string.image_update_failed_please_try_again),
                    Toast.LENGTH_SHORT).show()
            }
            is TaskResult.Loading -> { /* no-op */ }
            is TaskResult.Success<Boolean> -> {
                Toast.makeText(activity,
                    activity.getString(R.string.image_update_successful),
                    Toast.LENGTH_SHORT).show()
                // The image type given at construction decides which picture field receives the
                // uploaded media.
                when (imageType) {
                    UserProfileActivity.ImageType.COVER_IMAGE -> {
                        activity.activeUser.coverPic = media
                    }
                    UserProfileActivity.ImageType.PROFILE_IMAGE -> {
                        activity.activeUser.profilePic = media
                    }
                }
                // The same user object is set again so observers of userLiveData redraw with the
                // new picture.
                activity.uiState.userLiveData.value = activity.activeUser
                activity.sessionViewModel.updateActiveSessionUser(activity.activeUser).observe(
                    activity,
                    SessionUpdateLogger)
            }
            null -> {
                // no data
            }
        }
    }

}
