/*
 * Adapts three callback interfaces onto one class, and each entry point casts target and extra to
 * the types that path needs. As an activity-result callback it passes a (result code, Intent) pair
 * to a Facebook CallbackManager and then unregisters a one-shot launcher held in a reference. As a
 * synchronization critical section it schedules Uploader work for a TransportContext. As a
 * completion listener, kind 2 applies an edited feed post and any other kind applies a comment
 * reaction, and code is the adapter position to refresh.
 */
package unnamed

import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.enums.FeedCommentReaction
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.feed.FeedInteractionListenerImpl
import `in`.co.caltazo.caltazo.feed.PostDetailsActivity
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import kotlin.jvm.internal.Ref

// kind selects which of the merged callbacks an instance stands for
class MultiCallback(val target: Any?, val extra: Any?, val code: Int, val kind: Int) : ActivityResultCallback<Any>, SynchronizationGuard.CriticalSection<Any?>, OnCompleteListener<Any?> {

    /**
     * Sets kind to 0 and swaps the argument order, so launcherRef becomes extra and code stays the
     * request code.
     */
    constructor(callbackManager: CallbackManager?, code: Int, launcherRef: Ref.ObjectRef<*>) : this(callbackManager, launcherRef, code, 0)

    override fun onActivityResult(output: Any) {
        // A null target falls back to a new CallbackManagerImpl, so the forward below still has a
        // receiver.
        val callbackManager: CallbackManager = (target as CallbackManager?) ?: CallbackManagerImpl()
        val resultPair = output as Pair<Int, Intent?>
        val runnable = extra as Ref.ObjectRef<ActivityResultLauncher<Intent?>?>
        // The pair's first value is the result code; if it is null, !! throws before anything is
        // forwarded.
        callbackManager.onActivityResult(code, resultPair.first!!, resultPair.second)
        runnable.element?.also {
            // Locking on the launcher means a single caller unregisters it and clears the
            // reference, so later results skip this block.
            synchronized(it) {
                it.unregister()
                runnable.element = null
            }
        }
    }

    /**
     * Passes code + 1 along with the TransportContext held in extra; the null return carries no
     * result.
     */
    override fun execute(): Any? {
        (target as Uploader).d.schedule(extra as TransportContext, code + 1)
        return null
    }

    override fun onComplete(result: Any?, error: Throwable?) {
        when (kind) {
            2 -> {
                val feedPost = target as FeedPost
                val feedInteractionListenerImpl = extra as FeedInteractionListenerImpl
                val editedFeedPost = result as FeedPost?
                if (error == null && editedFeedPost != null) {
                    Analytics.editFeedPostSuccess()
                    feedPost.caption = editedFeedPost.caption
                    // code is the row index: the mutated post is stored back at that index and the
                    // same row is redrawn.
                    feedInteractionListenerImpl.mutableItemList?.set(code, feedPost)
                    feedInteractionListenerImpl.adapter?.notifyItemChanged(code)
                }
            }
            else -> {
                val feedCommentModel = target as FeedCommentModel
                val postDetailsActivity = extra as PostDetailsActivity
                val commentReaction = result as FeedCommentReaction?
                if (error == null) {
                    // A null reaction without an error throws here through !!.
                    when (commentReaction!!) {
                        FeedCommentReaction.LIKE -> {
                            // A null count becomes 1 and a count of 4 becomes 5.
                            feedCommentModel.likeCount = feedCommentModel.likeCount?.plus(1) ?: 1L
                            feedCommentModel.isLikedByAuthor = true
                        }
                        FeedCommentReaction.UNLIKE -> {
                            // UNLIKE needs a non-null count; 5 becomes 4, and null throws.
                            feedCommentModel.likeCount = feedCommentModel.likeCount!! - 1
                            feedCommentModel.isLikedByAuthor = false
                        }
                        else -> {}
                    }
                    // The row is redrawn after every error-free result, including reactions other
                    // than LIKE and UNLIKE.
                    postDetailsActivity.commentAdapter.notifyItemChanged(code)
                }
            }
        }
    }
}
