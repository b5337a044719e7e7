/*
 * Routes callbacks from several unrelated APIs into one object. Each callback interface method
 * first casts [target] and [payload] to the types its body needs, so a wrong pairing fails with a
 * ClassCastException when the callback fires, not when the object is built. Methods with a when on
 * [kind] choose their body by that number, and their else branch catches every other value.
 * Methods without a when ignore [kind], so only the two captured values decide what they do. None
 * of the methods change the three fields, so one instance can serve the same callback again and
 * again.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.impl.Config
import androidx.customview.widget.Openable
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.internal.PlatformServiceClient
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody
import `in`.co.caltazo.caltazo.core.location.LocationManager
import `in`.co.caltazo.caltazo.core.media.camera.ImageEditorActivity
import `in`.co.caltazo.caltazo.core.media.camera.fragments.DialogEditText
import `in`.co.caltazo.caltazo.databinding.ActivityManageBankBinding
import `in`.co.caltazo.caltazo.databinding.BottomSheetUserBrandCouponsBinding
import `in`.co.caltazo.caltazo.databinding.FragmentFriendshipBinding
import `in`.co.caltazo.caltazo.databinding.FragmentLayoutCommentAndReplyBinding
import `in`.co.caltazo.caltazo.databinding.LayoutFeedCommentItemBinding
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentsAndRepliesBottomSheetDialogFragment
import `in`.co.caltazo.caltazo.feed.viewholders.FeedImageItemViewHolder
import `in`.co.caltazo.caltazo.feed.viewholders.RecyclerVideoFeedViewHolderNew
import `in`.co.caltazo.caltazo.friendship.FollowersFragment
import `in`.co.caltazo.caltazo.friendship.FollowingFragment
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener as AppOnCompleteListener
import `in`.co.caltazo.caltazo.shots.CaltaZoShotsRecyclerAdapter
import `in`.co.caltazo.caltazo.wallet.bank.ManageBankAccountActivity
import `in`.co.caltazo.caltazo.wallet.coupons.UserBrandCouponsBottomSheetFragment

import ja.burhanrashid52.photoeditor.TextStyleBuilder


// One callback object standing in for many small lambdas: [kind] selects the body to run,
// [target] and [payload] are the two values that body captured.
@Suppress("UNCHECKED_CAST")
class SwitchingCallbackAdapter(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Config.OptionMatcher, NavigationView.OnNavigationItemSelectedListener, PlatformServiceClient.CompletedListener, Deferred.DeferredHandler<Any?>, TransportScheduleCallback, OnCompleteListener<Any?>, DialogEditText.OnTextChangedListener, AppOnCompleteListener<Any?>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Hands the returned bundle, which may be null, to the captured handler together with the
     * captured login request, so the handler receives both in a single call.
     */
    override fun completed(bundle: Bundle?) {
        val handler = target as GetTokenLoginMethodHandler
        val request = payload as LoginClient.Request
        handler.getTokenCompleted(request, bundle)
    }

    /**
     * Passes the same provider to both captured handlers: target runs first, then payload. If the
     * first one throws, the second is never called.
     */
    override fun handle(provider: Provider<Any?>) {
        val first = target as Deferred.DeferredHandler<Any?>
        val second = payload as Deferred.DeferredHandler<Any?>
        first.handle(provider)
        second.handle(provider)
    }

    /**
     * There is only an else branch, so every kind value takes this path.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            else -> {
                val locationTask = target as Task<*>
                val listener = payload as AppOnCompleteListener<Any?>
                // A successful task with a null result is treated as a failure: the listener gets
                // null and the task's exception, which is null in that case.
                if (task.isSuccessful && task.result != null) {
                    listener.onComplete(task.result, null)
                } else {
                    // The logged exception is read from the captured task, while the listener is
                    // given the exception of the task passed to this method.
                    val exception = locationTask.exception
                    Log.e(LocationManager.TAG, "getCurrentLocation: last known location error", exception)
                    listener.onComplete(null, task.exception)
                }
            }
        }
    }

    /**
     * The return value tells NavigationView whether the item was handled. It is false when
     * NavController could not navigate, and then nothing is closed.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = target as NavController
        val navigationView: View = payload as NavigationView
        val onNavDestinationSelected = NavigationUI.onNavDestinationSelected(item, navController)
        if (onNavDestinationSelected) {
            val parent = navigationView.parent
            // A parent that implements Openable is closed. Otherwise the view's bottom sheet
            // behavior, if there is one, has its state set. If neither is found, the view stays as
            // it is.
            if (parent is Openable) {
                parent.close()
            } else {
                val behavior = NavigationUI.findBottomSheetBehavior(navigationView)
                if (behavior != null) {
                    behavior.state = 5
                }
            }
        }
        return onNavDestinationSelected
    }

    /**
     * Copies one matched option from the source config into the builder's mutable config, keeping
     * the option's priority as well as its value.
     */
    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        val builder = target as CaptureRequestOptions.Builder
        val config = payload as Config
        val anyOption = option as Config.Option<Any?>
        builder.mutableConfig.insertOption(anyOption, config.getOptionPriority(anyOption), config.retrieveOption(anyOption))
        // Always returns true, so matching carries on and no option stops it early.
        return true
    }

    /**
     * All four branches reload their list and then clear the refreshing indicator. The order
     * differs, though: kinds 1 and 2 start the load before clearing it, while kind 3 and the else
     * branch clear it first.
     */
    override fun onRefresh() {
        when (kind) {
            // Passes true to loadFollowers, and kind 2 passes true to loadFollowings in the same
            // way.
            1 -> {
                val fragment = target as FollowersFragment
                val binding = payload as FragmentFriendshipBinding
                fragment.loadFollowers(true)
                binding.parentSwipeRefreshLayout.isRefreshing = false
            }
            2 -> {
                val fragment = target as FollowingFragment
                val binding = payload as FragmentFriendshipBinding
                fragment.loadFollowings(true)
                binding.parentSwipeRefreshLayout.isRefreshing = false
            }
            // Kind 3 is the only branch here where the binding is in target and the screen is in
            // payload. Kinds 1 and 2 have them the other way round.
            3 -> {
                val binding = target as ActivityManageBankBinding
                val activity = payload as ManageBankAccountActivity
                binding.swipeRefreshLayout.isRefreshing = false
                activity.observeBankAccounts()
            }
            else -> {
                val binding = target as BottomSheetUserBrandCouponsBinding
                val fragment = payload as UserBrandCouponsBottomSheetFragment
                binding.parentSwipeRefreshLayout.isRefreshing = false
                fragment.loadCoupons(true)
            }
        }
    }

    /**
     * Completes the captured task source. A scheduling error becomes its exception; otherwise the
     * captured report becomes its result.
     */
    override fun onSchedule(error: Exception?) {
        val completionSource = target as TaskCompletionSource<Any?>
        val report = payload as CrashlyticsReportWithSessionId
        // The try variants return false instead of throwing when the source has already completed,
        // so a second callback is ignored without error.
        if (error != null) {
            completionSource.trySetException(error)
        } else {
            completionSource.trySetResult(report)
        }
    }

    /**
     * Both branches use the same activity's photo editor. Kind 22 adds new text, and any other
     * kind changes the text of an existing view.
     */
    override fun onTextChanged(text: String?, colorCode: Int) {
        when (kind) {
            // The menu item is unchecked and its icon reset in every case, before the text is
            // checked, so an empty or null result still restores the menu.
            22 -> {
                val activity = target as ImageEditorActivity
                val item = payload as MenuItem
                item.isChecked = false
                item.setIcon(R.drawable.ic_text_outlined)
                // Null or empty text adds nothing to the editor.
                if (!text.isNullOrEmpty()) {
                    activity.photoEditor.addText(text, colorCode)
                }
            }
            else -> {
                val activity = target as ImageEditorActivity
                val view = payload as View
                // The style builder only sets a colour, and that colour is applied together with
                // the new text.
                val builder = TextStyleBuilder()
                builder.withTextColor(colorCode)
                // The text is applied as given, even when empty; null throws.
                activity.photoEditor.editText(view, text!!, builder)
            }
        }
    }

    /**
     * Kind 24 acts only on success. Kinds 25 and 26 and the else branch act only on failure, and
     * then call the like toggle again for the captured post.
     */
    override fun onComplete(result: Any?, error: Throwable?) {
        when (kind) {
            24 -> {
                val fragment = target as CommentsAndRepliesBottomSheetDialogFragment
                val body = payload as UpdateCommentRequestBody
                // Nothing changes if the fragment is detached or the update failed. On success,
                // the comment text and mentions from the request body are copied into
                // replyToComment.
                if (fragment.isAdded && error == null) {
                    fragment.replyToComment.commentText = body.commentText
                    fragment.replyToComment.userMentions = body.userMentions
                    // The binding is asserted non-null, so this throws if the fragment still
                    // counts as added but its binding has already been cleared.
                    val binding: FragmentLayoutCommentAndReplyBinding = fragment.binding!!
                    val layoutCommentView: LayoutFeedCommentItemBinding = binding.layoutCommentView
                    fragment.bindParentComment(layoutCommentView, fragment.replyToComment)
                }
            }
            25 -> {
                val holder = target as FeedImageItemViewHolder
                val post = payload as FeedPost
                if (error != null) {
                    holder.toggleLike(post, holder.likeButton, holder.likesCountText)
                }
            }
            26 -> {
                val holder = target as RecyclerVideoFeedViewHolderNew
                val post = payload as FeedPost
                if (error != null) {
                    holder.toggleLike(post)
                }
            }
            else -> {
                // Uses the static toggleLikeState with the holder's own views instead of a method
                // on the holder.
                val holder = target as CaltaZoShotsRecyclerAdapter.ViewHolder
                val post = payload as FeedPost
                if (error != null) {
                    CaltaZoShotsRecyclerAdapter.ViewHolder.toggleLikeState(post, holder.likeButton, holder.likesCountView)
                }
            }
        }
    }
}
