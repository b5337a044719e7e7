/*
 * One class serves three callback interfaces, and each one reads the shared target and value
 * fields differently. Each method casts target to its own type: ExposureControl,
 * PostDetailsActivity or SideSheetBehavior. An instance therefore works only through the method
 * that matches the object it was built with, and the others throw ClassCastException. The value is
 * an exposure index, a comment position or a sheet state, depending on the method.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.android.material.sidesheet.SideSheetBehavior
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.feed.PostDetailsActivity
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import androidx.camera.camera2.internal.ExposureControl

class CommentRemovalCallback(val target: Any?, val value: Int) : CallbackToFutureAdapter.Resolver<Any?>, AccessibilityViewCommand, OnCompleteListener<Any?> {

    /**
     * Queues an ExposureCompensationTask on the control's executor c and returns the label string
     * to identify the pending future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val exposureControl = target as ExposureControl
        val callbackName = "setExposureCompensationIndex[$value]"
        val task = ExposureCompensationTask(exposureControl, completer, value, 0)
        exposureControl.c.execute(task)
        return callbackName
    }
    /**
     * Runs only on success, when e is null. A failed removal leaves the count, the layout and the
     * list untouched.
     */
    override fun onComplete(result: Any?, e: Throwable?) {
        val activity = target as PostDetailsActivity
        if (e == null) {
            val commentsCount = (activity.post!!.commentsCount ?: 0)
            // A missing count is treated as 0. The count never goes below 0, so 0 or null becomes
            // 0, and 3 becomes 2.
            val remainingCount = (commentsCount.minus(1)).coerceAtLeast(0)
            activity.post!!.commentsCount = remainingCount
            // When the last comment goes, the comment list is hidden and the empty-state
            // illustration shown. Otherwise the reverse happens, and the label is redrawn in bold.
            if (remainingCount == 0) {
                activity.layoutComments.visibility = View.GONE
                activity.noCommentsIllustration.visibility = View.VISIBLE
                activity.textViewPostComments.setTypeface(null, Typeface.NORMAL)
            } else {
                activity.textViewPostComments.setTypeface(null, Typeface.BOLD)
                activity.textViewPostComments.setText(String.format(CaltaZo.locale, activity.getString(R.string.feed_adapter_format_comments), NumberFormatUtils.format(remainingCount)))
                activity.layoutComments.visibility = View.VISIBLE
                activity.noCommentsIllustration.visibility = View.GONE
            }
            // The item is removed from the backing list before the adapter is told, so the
            // adapter's item count matches the data it is notified about.
            activity.listOfComments.removeAt(value)
            activity.commentAdapter.notifyItemRemoved(value)
        }
    }
    /**
     * Sets the side sheet to the state held in value and always reports the command as handled.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior = target as SideSheetBehavior<*>
        behavior.setState(value)
        return true
    }
}
