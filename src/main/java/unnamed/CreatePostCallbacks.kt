/*
 * Acts for CreatePostActivity as both the toolbar menu listener and a picker result callback, with
 * kind choosing how a picker result is applied. On the submit item it checks caption, sport tags
 * and picked media in that order, showing a dialog for the first failure. When all checks pass, it
 * builds a LocalCreatePostRequestBody from the activity's uiState and starts post creation. Picker
 * results go to addPickedMedia or addPickedMediaResult; for kinds 3 and 4 a null result closes the
 * activity as cancelled, while other kinds ignore null.
 */
package unnamed

import android.app.Activity
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostActivity
import `in`.co.caltazo.caltazo.feed.create_post.LocalCreatePostRequestBody
import `in`.co.caltazo.caltazo.feed.create_post.PostCreationStatusListener
import `in`.co.caltazo.caltazo.ui.widget.socialtextview.TokenCollector
import `in`.co.caltazo.caltazo.util.AlertDialogUtils

class CreatePostCallbacks(
    val activity : CreatePostActivity,
    // Selects how a picker result is handled.
    val kind : Int
) : Toolbar.OnMenuItemClickListener , ActivityResultCallback<FilePickerActivity.PickResponse?> {

    /**
     * Returns true for ac_submit whether or not validation passes, and false for any other item,
     * leaving it unconsumed.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val itemId = item!!.itemId

        if (itemId == R.id.ac_submit) {
            // Logged on every submit tap, before validation, so it fires even when a dialog then
            // blocks the post.
            Analytics.createFeedPostSuccess()
            with(activity) {
                // Trimming makes whitespace-only text blank, so it fails the next check; a null
                // text leaves caption null.
                uiState.caption = binding!!.editTextPostContent.text?.toString()?.trim()

                if (uiState.caption.isNullOrBlank()) {
                    val t = getString(R.string.activity_create_post_dialog_title_invalid_post_caption)
                    val m = getString(R.string.activity_create_post_dialog_msg_invalid_post_caption)
                    AlertDialogUtils.showInformationDialog(this, t, m)
                } else if (uiState.taggedSports.isEmpty()) {
                    val t = getString(R.string.activity_create_post_dialog_title_no_sport_tag_selected_sponsor)
                    val m = getString(R.string.activity_create_post_dialog_msg_no_sport_tag_selected_sponsor)
                    AlertDialogUtils.showInformationDialog(this, t, m)
                } else if (uiState.localMediaList.isEmpty()) {
                    // Any mode other than IMAGE gets the video wording.
                    val mode = startData.mode
                    val t = getString(when(mode) {
                        CreatePostActivity.ActivityMode.IMAGE -> R.string.activity_create_post_dialog_title_no_image_selected
                        else -> R.string.activity_create_post_dialog_title_no_video_selected
                    })
                    val m = getString(when(mode) {
                        CreatePostActivity.ActivityMode.IMAGE -> R.string.activity_create_post_dialog_msg_no_image_selected
                        else -> R.string.activity_create_post_dialog_msg_no_video_selected
                    })
                    AlertDialogUtils.showInformationDialog(this, t, m)
                } else {
                    val body = uiState.run {
                        // Safe to unwrap because the blank check above rejected null.
                        val uc = caption!!

                        val users: HashSet<String> = TokenCollector.collectAllUserTags(uc)
                        val priority: HashSet<String> = TokenCollector.collectAllHashTags(uc)

                        // Each tagged sport becomes a hashtag, e.g. "cricket" adds "#cricket";
                        // since priority is a HashSet, a tag already in the caption is not added
                        // twice.
                        taggedSports.forEach { sport ->
                            priority.add("#%s".format(sport))
                        }

                        // Only the first picked item goes into the body; the list is non-empty
                        // because of the check above.
                        val m = localMediaList[0]
                        val type = PostType.fromMime(m.mime)

                        // A non-media mime aborts with RuntimeException rather than a dialog.
                        if (!type.isMediaType) throw RuntimeException("only media posts are allowed")

                        LocalCreatePostRequestBody(

                            activeSession.sessionId,
                            areCommentsEnabled,
                            uc,
                            type,
                            taggedSports,
                            m,
                            priority,
                            users,
                            startData.run {
                                // A null or blank campaign gives null rather than an empty set.
                                if (campaignToTag.isNullOrBlank()) null
                                else setOf(campaignToTag!!)
                            }
                        )
                    }
                    CreatePostActivity.createPost(
                        this,
                        activeUser.id,
                        body,
                        PostCreationStatusListener(this)
                    )
                }
            }
            return true
        }

        return false
    }

    override fun onActivityResult(r: FilePickerActivity.PickResponse?) {
        when(kind) {
            1, 2 -> {
                // For kinds 1 and 2, a null result is ignored.
                if (r == null) return
                activity.addPickedMediaResult(r)
            }
            3 -> {
                if (r == null) {
                    Toast.makeText(
                        activity,
                        R.string.edit_image_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                    // For kind 3, a null result shows the edit-failed toast, then ends the screen
                    // with RESULT_CANCELED.
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
                else activity.addPickedMedia(r)
            }
            4 -> {
                if (r == null) {
                    Toast.makeText(
                        activity,
                        R.string.trim_video_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                    // Same cancel path as kind 3, with the trim-failed message.
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
                else activity.addPickedMediaResult(r)
            }
            else -> {
                // Other kinds add a non-null result with addPickedMedia and ignore null.
                if (r != null) activity.addPickedMedia(r)
            }
        }
    }
}
