/*
 * Handles popup menu clicks on a post details screen, with menuType choosing the menu: 0 offers
 * delete and edit, any other value offers report. Delete asks for confirmation, edit opens a
 * caption editor for the loaded post, and report opens the content report dialog for the post id.
 */
package unnamed

import android.view.MenuItem
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.feed.PostDetailsActivity
import `in`.co.caltazo.caltazo.feed.create_post.EditPostCaptionDialogFragment
import `in`.co.caltazo.caltazo.ui.ugcreport.ReportContentDialog

class PostMenuItemClickListener(
    @JvmField
    val activity: PostDetailsActivity,
    @JvmField
    val menuType: Int,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // menuType is fixed at construction, so, for example, menuType 1 with the delete item does
        // nothing, because only the report id is checked there.
        when (this.menuType) {
            0 -> {
                val static = PostDetailsActivity.Static
                when (item.getItemId()) {
                    R.id.feed_pop_delete -> {
                        // The dialog only asks; the positive button's listener, built with the
                        // activity and 4, acts on confirmation.
                        AlertDialog.Builder(this.activity)
                            .setTitle(R.string.feed_delete_item_alert_dialog_title)
                            .setMessage(R.string.feed_delete_item_alert_dialog_message)
                            .setPositiveButton(
                                R.string.feed_delete_item_alert_dialog_positive_button_text,
                                UserDetailsDialogListener(this.activity, 4)
                            )
                            .setNegativeButton(R.string.feed_delete_item_alert_dialog_negative_button_text, DialogButtonHandler(2))
                            .create()
                            .show()
                    }

                    R.id.feed_pop_edit -> {
                        // post!! throws if the activity has no post set when edit is chosen.
                        EditPostCaptionDialogFragment.Companion.newInstance(
                            activity.post!!, PostDetailsCompletionListener(this.activity, 2)
                        ).show(this.activity.getSupportFragmentManager(), null)
                    }

                    else -> Unit
                }
            }

            else -> {
                val static = PostDetailsActivity.Static
                if (item.getItemId() == R.id.feed_pop_report) {
                    val contentType = ReportContentDialog.ContentType.FEED_POST
                    // postId!! likewise throws if the activity has no post id.
                    val postId = activity.postId!!
                    ReportContentDialog.display(
                        this.activity,
                        contentType,
                        postId,
                        this.activity.getSupportFragmentManager()
                    )
                }
            }
        }

        // true is returned even for unmatched items, so every click counts as handled.
        return true
    }
}
