package unnamed

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import android.view.Surface
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.CameraX
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.customview.widget.Openable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.PlatformServiceClient
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.`LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$startActivityForResult$LauncherHolder`
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.trackselection.BufferSizeAdaptationBuilder
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.display.internal.Logging
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.messaging.FcmBroadcastProcessor

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.challenges.fragment.CampaignDetailsFragment
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody
import `in`.co.caltazo.caltazo.core.location.LocationManager
import `in`.co.caltazo.caltazo.core.media.camera.ImageEditorActivity
import `in`.co.caltazo.caltazo.core.media.camera.fragments.DialogEditText
import `in`.co.caltazo.caltazo.databinding.ActivityManageBankBinding
import `in`.co.caltazo.caltazo.databinding.BottomSheetUserBrandCouponsBinding
import `in`.co.caltazo.caltazo.databinding.FragmentCampaignDetailsBinding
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

import java.io.File
import java.util.concurrent.Executor

// One callback object standing in for many small lambdas: [kind] selects the body to run,
// [target] and [payload] are the two values that body captured.
@Suppress("UNCHECKED_CAST")
class SwitchingCallbackAdapter(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, Config.OptionMatcher, CancellationSignal.OnCancelListener, NavigationView.OnNavigationItemSelectedListener, ViewIndexingTrigger.OnShakeListener, FileDownloadTask.Callback, PlatformServiceClient.CompletedListener, ActivityResultCallback<Any?>, SynchronizationGuard.CriticalSection<Any?>, TrackSelectionUtil.AdaptiveTrackSelectionFactory, Deferred.DeferredHandler<Any?>, TransportScheduleCallback, FirebaseInAppMessagingDisplay, OnCompleteListener<Any?>, Continuation<Any?, Any?>, DialogEditText.OnTextChangedListener, AppOnCompleteListener<Any?>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Each branch hands the completer to a callback or runnable that finishes the future later.
     * The returned string only labels that future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            0 -> {
                val builder = payload as CaptureConfig.Builder
                builder.addCameraCaptureCallback(CompleterCaptureCallback(completer))
                "submitStillCapture"
            }
            1 -> {
                val controller = target as androidx.camera.camera2.internal.g
                val action = payload as FocusMeteringAction
                // The completer travels inside the runnable, which is executed through
                // controller.b rather than on the calling thread.
                val runnable = SwitchingRunnable(1, controller, completer, action)
                controller.b.execute(runnable)
                "startFocusAndMetering"
            }
            3 -> {
                val provider = target as ProcessCameraProvider
                val cameraX = payload as CameraX
                // Chaining on provider.d and attaching the callback both happen while holding the
                // lock on provider.a.
                synchronized(provider.a) {
                    Futures.addCallback(
                        FutureChain.from(provider.d)
                            .transformAsync(SwitchingAsyncFunction(cameraX, 1), CameraXExecutors.directExecutor()),
                        CameraXInitializeCallback(cameraX, completer),
                        CameraXExecutors.directExecutor()
                    )
                    "ProcessCameraProvider-initializeCameraX"
                }
            }
            else -> {
                val preview = target as TextureViewPreview
                val surface = payload as Surface
                Logger.d("TextureViewImpl", "Surface set on Preview.")
                val request: SurfaceRequest = preview.surfaceRequest
                val executor: Executor = CameraXExecutors.directExecutor()
                // The direct executor runs the result consumer on the thread that reports the
                // surface result.
                request.provideSurface(surface, executor, SwitchingConsumer(completer, 1))
                "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]"
            }
        }
    }

    /**
     * A null bundle is passed through unchanged.
     */
    override fun completed(bundle: Bundle?) {
        val handler = target as GetTokenLoginMethodHandler
        val request = payload as LoginClient.Request
        handler.getTokenCompleted(request, bundle)
    }

    override fun createAdaptiveTrackSelection(definition: TrackSelection.Definition): TrackSelection {
        return when (kind) {
            13 -> {
                val factory = target as com.google.android.exoplayer2.trackselection.a
                val meter = payload as BandwidthMeter
                val builder: BufferSizeAdaptationBuilder = factory.a
                // Kind 13 builds the selection from the factory's builder fields, in this argument
                // order, instead of delegating to a factory.
                com.google.android.exoplayer2.trackselection.b(
                    definition.group, definition.tracks, meter,
                    builder.c, builder.d, builder.g, builder.h, builder.i, builder.j, builder.b
                )
            }
            else -> {
                val factory = target as TrackSelection.Factory
                val meter = payload as BandwidthMeter
                // The spread passes the track index array as the factory's vararg track
                // parameters.
                factory.createTrackSelection(definition.group, meter, *definition.tracks)
            }
        }
    }

    override fun displayMessage(inAppMessage: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks) {
        val display = target as com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay
        val activity = payload as Activity
        // Only one message is shown at a time. A trigger that arrives while display.k is set, or
        // while messages are suppressed, is dropped rather than queued.
        if (display.k == null && !display.a.areMessagesSuppressed()) {
            // k and l are both assigned before c(activity) runs.
            display.k = inAppMessage
            display.l = callbacks
            display.c(activity)
        } else {
            Logging.logd("Active FIAM exists. Skipping trigger")
        }
    }

    override fun execute(): Any? {
        return when (kind) {
            11 -> {
                val uploader = target as Uploader
                val events = payload as Iterable<PersistedEvent>
                // Success is recorded for the whole batch in one call.
                uploader.c.recordSuccess(events)
                null
            }
            else -> {
                val uploader = target as Uploader
                // Every key must be a String and every value an Int, or the cast throws partway
                // through the loop. All entries are recorded with the same reason. An empty map
                // records nothing.
                val droppedCounts = payload as Map<*, *>
                for (entry in droppedCounts.entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = LogEventDropped.Reason.INVALID_PAYLOD
                    val key = entry.key as String
                    uploader.i.recordLogEventDropped(count, reason, key)
                }
                null
            }
        }
    }

    override fun handle(provider: Provider<Any?>) {
        val first = target as Deferred.DeferredHandler<Any?>
        val second = payload as Deferred.DeferredHandler<Any?>
        // Both handlers get the same provider, first before second. If the first throws, the
        // second is never called.
        first.handle(provider)
        second.handle(provider)
    }

    /**
     * The result must be a Pair of (result code as a Number, data Intent or null). The request
     * code is always the login offset, whichever launch produced the result.
     */
    override fun onActivityResult(result: Any?) {
        val delegate = target as ActivityResultRegistryLoginDelegate
        val launcherHolder = payload as `LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$startActivityForResult$LauncherHolder`
        val pair = result as Pair<*, *>
        val callbackManager: CallbackManager = delegate.callbackManager
        val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        callbackManager.onActivityResult(requestCode, (pair.first as Number).toInt(), pair.second as Intent?)
        // The launcher is unregistered and the holder cleared after its first result, so a
        // launcher serves only one result.
        val launcher = launcherHolder.launcher
        launcher?.unregister()
        launcherHolder.launcher = null
    }

    override fun onCancel() {
        val animator = target as Animator
        val operation = payload as SpecialEffectsController.Operation
        // end() jumps the animator to its final values instead of leaving it mid-frame.
        animator.end()
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation $operation has been canceled.")
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            18 -> {
                val service = target as EnhancedIntentService
                val intent = payload as Intent
                // service.a(intent) runs whatever the task's outcome.
                service.a(intent)
            }
            else -> {
                val locationTask = target as Task<*>
                val listener = payload as AppOnCompleteListener<Any?>
                // A successful task with a null result also takes the error path, where the
                // listener then receives a null error.
                if (task.isSuccessful && task.result != null) {
                    listener.onComplete(task.result, null)
                } else {
                    val exception = locationTask.exception
                    Log.e(LocationManager.TAG, "getCurrentLocation: last known location error", exception)
                    listener.onComplete(null, task.exception)
                }
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = target as NavController
        val navigationView: View = payload as NavigationView
        // The drawer or sheet is touched only when navigation succeeded. The caller gets
        // navigation's own result.
        val onNavDestinationSelected = NavigationUI.onNavDestinationSelected(item, navController)
        if (onNavDestinationSelected) {
            val parent = navigationView.parent
            // An Openable parent is closed. The bottom sheet is looked up only when there is no
            // such parent.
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

    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        val builder = target as CaptureRequestOptions.Builder
        val config = payload as Config
        val anyOption = option as Config.Option<Any?>
        // Each matched option is copied with its original priority. Returning true keeps the
        // matcher visiting the remaining options.
        builder.mutableConfig.insertOption(anyOption, config.getOptionPriority(anyOption), config.retrieveOption(anyOption))
        return true
    }

    override fun onRefresh() {
        when (kind) {
            0 -> {
                val fragment = target as CampaignDetailsFragment
                val binding = payload as FragmentCampaignDetailsBinding
                // Without a campaign object the refresh does nothing and leaves the spinner
                // unchanged. This check also guards nonNullCampaign below.
                if (!fragment.viewModel.notHasCampaignObject) {
                    binding.swipeRefreshLayout.isRefreshing = true
                    val data = fragment.viewModel.loadCampaignById(fragment.viewModel.nonNullCampaign._id)
                    val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                    val onLoaded = SwitchingFunction(4, binding, fragment)
                    data.observe(viewLifecycleOwner, SwitchingObserver(10, onLoaded))
                }
            }
            1 -> {
                val fragment = target as FollowersFragment
                val binding = payload as FragmentFriendshipBinding
                // The spinner is cleared as soon as loading starts, not when it finishes.
                fragment.loadFollowers(true)
                binding.parentSwipeRefreshLayout.isRefreshing = false
            }
            2 -> {
                val fragment = target as FollowingFragment
                val binding = payload as FragmentFriendshipBinding
                fragment.loadFollowing(true)
                binding.parentSwipeRefreshLayout.isRefreshing = false
            }
            3 -> {
                val binding = target as ActivityManageBankBinding
                val activity = payload as ManageBankAccountActivity
                // The spinner is cleared before the load is started.
                binding.swipeRefreshLayout.isRefreshing = false
                activity.loadBankAccounts()
            }
            else -> {
                val binding = target as BottomSheetUserBrandCouponsBinding
                val fragment = payload as UserBrandCouponsBottomSheetFragment
                binding.parentSwipeRefreshLayout.isRefreshing = false
                fragment.loadCoupons(true)
            }
        }
    }

    override fun onSchedule(error: Exception?) {
        val completionSource = target as TaskCompletionSource<Any?>
        val report = payload as CrashlyticsReportWithSessionId
        // The try variants leave an already completed source untouched instead of throwing. A
        // non-null error always wins over the report.
        if (error != null) {
            completionSource.trySetException(error)
        } else {
            completionSource.trySetResult(report)
        }
    }

    override fun onShake() {
        val appSettings = target as FetchedAppSettings?
        val appId = payload as String
        // The class is checked and the object is checked separately, each with its own catch. A
        // throwable is reported against the one whose block raised it.
        if (!CrashShieldHandler.isObjectCrashing(CodelessManager::class.java)) {
            try {
                // Null settings count as codeless events being disabled.
                val codelessEventsEnabled = appSettings != null && appSettings.codelessEventsEnabled
                val codelessSetupEnabled = FacebookSdk.getCodelessSetupEnabled()
                if (codelessEventsEnabled && codelessSetupEnabled) {
                    if (!CrashShieldHandler.isObjectCrashing(CodelessManager)) {
                        try {
                            // While g stays true, later shakes queue nothing, so the runnable is
                            // queued at most once.
                            if (!CodelessManager.g) {
                                CodelessManager.g = true
                                FacebookSdk.getExecutor().execute(AppIdRunnable(appId, 1))
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, CodelessManager)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, CodelessManager::class.java)
            }
        }
    }

    override fun onTextChanged(text: String?, colorCode: Int) {
        when (kind) {
            22 -> {
                val activity = target as ImageEditorActivity
                val item = payload as MenuItem
                // The menu item is reset even when no text was entered. Null or empty text adds
                // nothing.
                item.isChecked = false
                item.setIcon(R.drawable.ic_text_outlined)
                if (!text.isNullOrEmpty()) {
                    activity.photoEditor.addText(text, colorCode)
                }
            }
            else -> {
                val activity = target as ImageEditorActivity
                val view = payload as View
                val builder = TextStyleBuilder()
                builder.withTextColor(colorCode)
                // The text is applied as given, even when null or empty.
                activity.photoEditor.editText(view, text, builder)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            19 -> {
                val context = target as Context
                val intent = payload as Intent
                // 402: the service could not be started from the background
                if (PlatformVersion.isAtLeastO() && (task.result as Int) == 402) {
                    FcmBroadcastProcessor.a(context, intent).continueWith(SwitchingExecutor(9), SwitchingContinuation(15))
                } else {
                    task
                }
            }
            else -> {
                val registry = target as PendingTaskRegistry
                val key = payload as String
                // Removal happens under the registry's own lock. The task is returned unchanged,
                // so the chain continues with the same outcome.
                synchronized(registry) {
                    registry.pendingTasks.remove(key)
                    task
                }
            }
        }
    }

    override fun onComplete(file: File) {
        val slave = target as ModelDownloadSlave
        val model = payload as Model
        // Model and file are both set before onReady runs. A null onReady just leaves them stored.
        slave.model = model
        slave.file = file
        val onReady = slave.onReady
        onReady?.run()
    }

    override fun onComplete(result: Any?, error: Throwable?) {
        when (kind) {
            24 -> {
                val fragment = target as CommentsAndRepliesBottomSheetDialogFragment
                val body = payload as UpdateCommentRequestBody
                // The edit is applied only with no error and while the fragment is still added.
                // binding!! throws if the binding is null at this point.
                if (fragment.isAdded && error == null) {
                    fragment.replyToComment.commentText = body.commentText
                    fragment.replyToComment.userMentions = body.userMentions
                    val binding: FragmentLayoutCommentAndReplyBinding = fragment.binding!!
                    val layoutCommentView: LayoutFeedCommentItemBinding = binding.layoutCommentView
                    fragment.bindComment(layoutCommentView, fragment.replyToComment)
                }
            }
            25 -> {
                val holder = target as FeedImageItemViewHolder
                val post = payload as FeedPost
                // Only a failure rebinds the reaction from the post. A success leaves the views as
                // they are.
                if (error != null) {
                    holder.bindReaction(post, holder.reactionIconView, holder.reactionCountView)
                }
            }
            26 -> {
                val holder = target as RecyclerVideoFeedViewHolderNew
                val post = payload as FeedPost
                if (error != null) {
                    holder.bindReaction(post)
                }
            }
            else -> {
                val holder = target as CaltaZoShotsRecyclerAdapter.ViewHolder
                val post = payload as FeedPost
                if (error != null) {
                    CaltaZoShotsRecyclerAdapter.ViewHolder.bindReaction(post, holder.reactionIconView, holder.reactionCountView)
                }
            }
        }
    }
}
