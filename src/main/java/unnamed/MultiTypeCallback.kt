/*
 * Routes callbacks from many Android, CameraX, Firebase and RxJava listener interfaces through one
 * class, where the constructor's kind picks the branch and target is cast to the type that branch
 * expects. Each override switches on kind independently, so the same kind number means unrelated
 * things in different methods. A wrong pairing of kind and target fails only at call time with a
 * ClassCastException. attachCompleter mostly stores or forwards a future's completer. onRefresh
 * and onSuccess/onFailure forward events to screens, emitters or lambdas, and apply and onCancel
 * run camera-session and location cleanup steps.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.arch.core.util.Function
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.Camera2RequestProcessor
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.SessionProcessorSurface
import androidx.camera.core.impl.utils.ContextUtil
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.SharedElementCallback
import androidx.core.os.CancellationSignal
import androidx.core.util.Preconditions
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.navigation.NavigationBarView
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.FirebaseMessaging
import `in`.co.caltazo.caltazo.authentication.fragments.AuthenticationEntryFragment
import `in`.co.caltazo.caltazo.challenges.fragment.CampaignParticipationModerationFragment
import `in`.co.caltazo.caltazo.challenges.fragment.CampaignPostsFragment
import `in`.co.caltazo.caltazo.challenges.fragment.LiveCampaignsFragment
import `in`.co.caltazo.caltazo.challenges.fragment.ParticipatedCampaignsFragment
import `in`.co.caltazo.caltazo.challenges.fragment.PastCampaignsFragment
import `in`.co.caltazo.caltazo.discoveryandexplore.discovery.MoreFeedContentActivity
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.fragment.BestContentFragment
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.fragment.MyArenaFragment
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.fragment.TopNearYouFragment
import `in`.co.caltazo.caltazo.feed.PostDetailsActivity
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentsAndRepliesBottomSheetDialogFragment
import `in`.co.caltazo.caltazo.mainscreen.SearchAndExploreFragment
import `in`.co.caltazo.caltazo.notifications.NotificationActivity
import `in`.co.caltazo.caltazo.payments.PaymentsHistoryActivity
import `in`.co.caltazo.caltazo.shots.CaltaZoShotsActivity
import `in`.co.caltazo.caltazo.ui.postgrid.PostGridActivity
import `in`.co.caltazo.caltazo.ui.postgrid.UserFeedFragment
import io.reactivex.MaybeEmitter
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

/**
 * One callback object serving many listener interfaces; [kind] selects what each callback does
 * with [target].
 */
@Suppress("UNCHECKED_CAST")
class MultiTypeCallback(
    val target: Any,
    val kind: Int
) : SwipeRefreshLayout.OnRefreshListener,
    CallbackToFutureAdapter.Resolver<Any?>,
    Function<Any?, Any?>,
    ImageAnalysis.Analyzer,
    SharedElementCallback.OnSharedElementsReadyListener,
    CancellationSignal.OnCancelListener,
    InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener,
    NavigationBarView.OnItemSelectedListener,
    OnSuccessListener<Any?>,
    OnFailureListener {

    /**
     * Used by kind 10 of attachCompleter, it casts target to ProcessorPipeline and saves the
     * completer as closeCompleter. The write happens while holding pipeline.lock, so it is
     * serialized with any other block synchronized on that same lock.
     */
    private fun setCompleter(completer: CallbackToFutureAdapter.Completer<Any?>) {
        val pipeline = target as ProcessorPipeline
        synchronized(pipeline.lock) {
            pipeline.closeCompleter = completer
        }
    }

    /**
     * Each branch stores, forwards or settles the completer and returns a string, which
     * CallbackToFutureAdapter keeps as the future's debug tag. A thrown exception here fails the
     * future immediately. Kinds without their own branch fall through to the
     * TextureViewPreviewImpl case.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            0 -> {
                val holder = target as ConnectionHolder
                // The holder's c acts as a state code: 0 queues the completer, 1 completes it now,
                // 2 and 3 fail, and any other value is reported as invalid.
                when (holder.c) {
                    0 -> {
                        // In state 0 the completer is only appended to holder.e, so the future
                        // stays pending until something else completes the entries of e.
                        holder.e.add(completer)
                        "ConnectionHolder, state = ${holder.c}"
                    }
                    1 -> {
                        // In state 1 the future is completed at once with holder.d, and a null d
                        // is treated as an inconsistent state and thrown instead.
                        val connectionResult = holder.d
                            ?: throw IllegalStateException("ConnectionHolder state is incorrect.")
                        completer.set(connectionResult)
                        "ConnectionHolder, state = ${holder.c}"
                    }
                    2 -> {
                        throw IllegalStateException("Service has been disconnected.")
                    }
                    3 -> {
                        // State 3 rethrows the exception stored in holder.f, so the future fails
                        // with that same exception.
                        throw holder.f
                    }
                    else -> {
                        throw IllegalStateException("Connection state is invalid")
                    }
                }
            }
            1 -> {
                val impl = target as Camera2CameraControlImpl
                // The completer is handed to a ConfiguredTask of type 3 run on impl.b, so the
                // future completes whenever that task completes it, not inside this call.
                val task = ConfiguredTask(3, impl, completer)
                impl.b.execute(task)
                "updateSessionConfigAsync"
            }
            2 -> {
                val h = target as AeCallbackHolder
                val focusMeteringControl = h.cameraControl.focusMeteringControl
                // When focusMeteringControl.d is false the future fails with "Camera is not
                // active." and no capture request is sent.
                if (!focusMeteringControl.d) {
                    if (completer != null) {
                        CompleterHelper.fail("Camera is not active.", completer)
                    }
                } else {
                    val builder = CaptureConfig.Builder()
                    builder.setTemplateType(focusMeteringControl.m)
                    builder.setUseRepeatingSurface(true)
                    val optionsBuilder = Camera2ImplConfig.Builder()
                    // A value of 1 for CONTROL_AE_PRECAPTURE_TRIGGER is the Camera2 START value,
                    // asking the camera to begin its auto-exposure precapture sequence on this one
                    // request.
                    optionsBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1)
                    builder.addImplementationOptions(optionsBuilder.build())
                    // The completer is completed through CompleterCaptureCallback, so the future
                    // follows the fate of this single capture request rather than of this method.
                    builder.addCameraCaptureCallback(CompleterCaptureCallback(completer))
                    val cameraControl = focusMeteringControl.a
                    val captureConfigs = Collections.singletonList(builder.build())
                    cameraControl.e.onCameraControlCaptureRequests(captureConfigs)
                }
                // This notification runs in both branches, including the one where the future was
                // just failed because the camera was inactive.
                h.captureListener.onAePrecaptureStarted()
                "AePreCapture"
            }
            4 -> {
                (target as androidx.camera.camera2.internal.c).a = completer
                "waitFor3AResult"
            }
            5 -> {
                val holder = target as TorchControlHolder
                holder.cameraControl.torchControl.a(completer, true)
                "TorchOn"
            }
            6 -> {
                val controller = target as androidx.camera.camera2.internal.g
                val task = ConfiguredTask(11, controller, completer)
                controller.b.execute(task)
                "cancelFocusAndMetering"
            }
            8 -> {
                val waiter = target as WaitForRepeatingRequestStart
                // The future completes only when the waiter later completes the completer it keeps
                // in d.
                waiter.d = completer
                "WaitForRepeatingRequestStart[$waiter]"
            }
            9 -> {
                val cameraX = target as CameraX
                // The completer is passed to a CompletableRunnable that runs on executor cameraX.d
                // once the future from deinit() finishes, so shutdown completes only after that
                // deinit.
                cameraX.a.deinit().addListener(
                    CompletableRunnable(1, cameraX, completer),
                    cameraX.d
                )
                "CameraX shutdownInternal"
            }
            10 -> {
                setCompleter(completer)
                "CaptureProcessorPipeline-close"
            }
            14 -> {
                val reader = target as ProcessingImageReader
                // The completer is stored while holding reader.a, so the write is serialized with
                // other code synchronized on the same object.
                synchronized(reader.a) {
                    reader.k = completer
                }
                "ProcessingImageReader-close"
            }
            15 -> {
                val reference = target as AtomicReference<Any?>
                // The completer is published through the AtomicReference so whichever code later
                // reads that reference can complete the startRecording future.
                reference.set(completer)
                "startRecording"
            }
            16 -> {
                val repository = target as CameraRepository
                synchronized(repository.a) {
                    repository.e = completer
                }
                "CameraRepository-deinit"
            }
            17 -> {
                val surface = target as DeferrableSurface
                synchronized(surface.a) {
                    surface.d = completer
                }
                "DeferrableSurface-termination($surface)"
            }
            18 -> {
                val observable = target as LiveDataObservable<*>
                // The task is posted to the main-thread executor. The tag appends
                // SystemClock.uptimeMillis(), so two fetches of the same observable get different
                // tags.
                val task = ConfiguredTask(16, observable, completer)
                CameraXExecutors.mainThreadExecutor().execute(task)
                "$observable [fetch@" + SystemClock.uptimeMillis() + "]"
            }
            19 -> {
                val future = target as ListenableFuture<Any?>
                // Hands the source future and the completer to Futures.a with the direct executor,
                // so the listener runs on whichever thread completes the source.
                Futures.a(false, future, Futures.a, completer, CameraXExecutors.directExecutor())
                "nonCancellationPropagating[$future]"
            }
            20 -> {
                val processor = target as YuvToJpegProcessor
                synchronized(processor.b) {
                    processor.i = completer
                }
                "YuvToJpegProcessor-close"
            }
            else -> {
                (target as TextureViewPreviewImpl).nextFrameCompleter.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * Each kind maps to one screen's reload entry point, and most of them pass true to their load
     * method. For any kind above 15 the target must be a UserFeedFragment.
     */
    override fun onRefresh() {
        when (kind) {
            0 -> {
                (target as CampaignParticipationModerationFragment).loadParticipants(true)
            }
            1 -> {
                (target as CampaignPostsFragment).loadPosts(true)
            }
            2 -> {
                (target as LiveCampaignsFragment).run {
                    loadMoreCampaigns(true)
                    // Besides reloading campaigns, this re-requests the home-screen assets and
                    // observes them with the fragment's view lifecycle, so the observer is dropped
                    // when that view is destroyed.
                    campaignViewModel.loadCampaignHomeScreenAssets().observe(
                        viewLifecycleOwner, LambdaObserver(13, FragmentCallback(this, 2))
                    )
                }
            }
            3 -> {
                (target as ParticipatedCampaignsFragment).refreshParticipatedCampaigns(true)
            }
            4 -> {
                (target as PastCampaignsFragment).loadPastCampaigns(true)
            }
            5 -> {
                (target as MoreFeedContentActivity).run {
                    // In EXISTING_LIST mode nothing is fetched. The list is rebuilt from
                    // startData.postsList, and the !! throws if that list is null.
                    if (startData.mode == MoreFeedContentActivity.Mode.EXISTING_LIST) {
                        postsList.clear()
                        postsList.addAll(startData.postsList!!)
                        feedAdapter.notifyDataSetChanged()
                    } else {
                        loadPosts(true)
                    }
                }
            }
            6 -> {
                (target as BestContentFragment).resetFeed()
            }
            7 -> {
                (target as MyArenaFragment).reloadFeed()
            }
            8 -> {
                (target as TopNearYouFragment).reload()
            }
            9 -> {
                (target as PostDetailsActivity).run {
                    // The spinner is forced on and both comment and like lists are emptied and
                    // redrawn before fetchPost(), so stale items are not shown while the fetch
                    // runs.
                    swipeRefresh.isRefreshing = true
                    listOfComments.clear()
                    listOfDisplayLikes.clear()
                    commentAdapter.notifyDataSetChanged()
                    likesAdapter.notifyDataSetChanged()
                    fetchPost()
                }
            }
            10 -> {
                (target as CommentsAndRepliesBottomSheetDialogFragment).run {
                    // Only the three listed modes reload. Any other dialog mode makes the
                    // pull-to-refresh a no-op, and this code does not stop the spinner for it.
                    when (dialogMode) {
                        CommentsAndRepliesBottomSheetDialogFragment.DialogMode.FEED_COMMENT -> {
                            loadMoreComments(true)
                        }
                        CommentsAndRepliesBottomSheetDialogFragment.DialogMode.FEED_COMMENT_REPLIES,
                        CommentsAndRepliesBottomSheetDialogFragment.DialogMode.EDIT_COMMENT -> {
                            loadMoreReplies(true)
                        }
                        else -> {
                        }
                    }
                }
            }
            11 -> {
                (target as SearchAndExploreFragment).reloadContent()
            }
            12 -> {
                val activity = target as NotificationActivity
                activity.loadNotifications(true)
                // The refresh indicator is cleared right after the load is started, not when it
                // finishes. The !! throws if viewBinding is null.
                activity.viewBinding!!.parentLayout.setRefreshing(false)
            }
            13 -> {
                val activity = target as PaymentsHistoryActivity
                activity.refreshPayments()
                activity.binding!!.parentLayout.setRefreshing(false)
            }
            14 -> {
                (target as CaltaZoShotsActivity).loadShots(true)
            }
            15 -> {
                (target as PostGridActivity).resetAndReload()
            }
            else -> {
                (target as UserFeedFragment).refresh()
            }
        }
    }

    /**
     * Kind 7 starts a processor-backed capture session and returns null. Kind 21 fills in the
     * shared ProcessCameraProvider and returns it. Every other kind marks a preview stream as
     * streaming.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            7 -> {
                val session = target as CaptureSession
                val c2 = session.e
                // The session must still be SESSION_INITIALIZED. Otherwise checkArgument throws
                // IllegalArgumentException and nothing below runs.
                Preconditions.checkArgument(
                    session.k === CaptureSessionState.SESSION_INITIALIZED,
                    "Invalid state state:" + session.k
                )
                val surfaces = session.i.surfaces
                val sessionProcessorSurfaces = ArrayList<SessionProcessorSurface>()
                for (surface in surfaces) {
                    // Every surface must be a SessionProcessorSurface. A single other surface
                    // aborts the whole start with IllegalArgumentException, before any state has
                    // changed.
                    Preconditions.checkArgument(
                        surface is SessionProcessorSurface,
                        "Surface must be SessionProcessorSurface"
                    )
                    sessionProcessorSurfaces.add(surface as SessionProcessorSurface)
                }
                val c3 = Camera2RequestProcessor(c2, sessionProcessorSurfaces)
                // The request processor is saved and the listener told before the state moves to
                // ON_CAPTURE_SESSION_STARTED, and the pending work below runs only after that
                // change.
                session.h = c3
                session.a.onCaptureSessionStart(c3)
                session.k = CaptureSessionState.ON_CAPTURE_SESSION_STARTED

                // configure the session if we had captured the config earlier.
                val config = session.g
                if (config != null) {
                    session.d(config)
                }

                // Issues the capture request that was held back until the session started.
                if (session.l != null) {
                    val captureConfigs = Arrays.asList(session.l)
                    // The field is cleared before the request is sent, so the held-back
                    // configuration is issued at most once even if sending re-enters this code.
                    session.l = null
                    session.a(captureConfigs)
                }
                null
            }
            21 -> {
                val context = target as Context
                val cameraX = input as CameraX
                // Stores the CameraX instance and the application context, not the passed context,
                // on the shared instance ProcessCameraProvider.h, then returns that instance.
                val provider = ProcessCameraProvider.h
                provider.f = cameraX
                provider.g = ContextUtil.getApplicationContext(context)
                provider
            }
            else -> {
                val impl = target as androidx.camera.view.a
                // Reports STREAMING to the preview implementation, and the function's output is
                // always null here.
                impl.a(PreviewView.StreamState.STREAMING)
                null
            }
        }
    }

    override fun onSharedElementsReady() {
        ListenerUtil.notifyReady(target as android.app.SharedElementCallback.OnSharedElementsReadyListener)
    }

    /**
     * Kind 25 stops a location request, and any other kind cancels a SpecialEffectsController
     * operation.
     */
    override fun onCancel() {
        when (kind) {
            25 -> {
                val impl = target as LocationUpdateListener
                synchronized(impl) {
                    // The flag is checked and set under the object's monitor, so only the first
                    // cancel does the cleanup and later calls return at once.
                    if (impl.cancelled) {
                        return
                    }
                    impl.cancelled = true
                }
                // The callback is dropped and updates are removed outside the lock. A pending
                // timeout runnable is unposted and cleared so it cannot fire after cancellation.
                impl.resultCallback = null
                impl.locationManager.removeUpdates(impl)
                val timeout = impl.timeoutTask
                if (timeout != null) {
                    impl.handler.removeCallbacks(timeout)
                    impl.timeoutTask = null
                }
            }
            else -> {
                (target as SpecialEffectsController.Operation).cancel()
            }
        }
    }

    /**
     * Every frame is forwarded unchanged to the wrapped analyzer, which then owns the ImageProxy
     * and must close it.
     */
    override fun analyze(image: ImageProxy) {
        val analyzer = target as ImageAnalysis.Analyzer
        analyzer.analyze(image)
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // Turns content committed by an input method into a receive-content request on the target
        // View.
        var extras = opts
        // The read-URI grant is asked for only on API 25 and above and only when the IME set the
        // grant flag. If requestPermission() throws, the commit is rejected and false is returned.
        if (Build.VERSION.SDK_INT >= 25 &&
            (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
        ) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            // The caller's Bundle is copied rather than modified, and a new one is made when it is
            // null, before the raw InputContentInfo is added under the extra key.
            val inputContentInfoObj = inputContentInfo.unwrap() as Parcelable?
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoObj
            )
        }
        // performReceiveContent returns whatever the view did not consume, so this reports success
        // only when the whole content was taken, and null means fully consumed.
        return ViewCompat.performReceiveContent(
            target as View,
            ContentInfoCompat.Builder(
                ClipData(
                    inputContentInfo.getDescription(),
                    ClipData.Item(inputContentInfo.getContentUri())
                ),
                ContentInfoCompat.SOURCE_INPUT_METHOD
            )
                .setLinkUri(inputContentInfo.getLinkUri())
                .setExtras(extras)
                .build()
        ) == null
    }

    /**
     * The target must be a (String, Bundle) -> Unit lambda. The request key and result are passed
     * on unchanged.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (target as (String, Bundle) -> Unit).invoke(requestKey, result)
    }

    /**
     * The result of NavigationUI.onNavDestinationSelected is returned directly, so the bottom bar
     * highlights the item only when navigation to it succeeded.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = target as NavController
        return NavigationUI.onNavDestinationSelected(item, navController)
    }

    /**
     * Kind 0 resolves an RxJava Maybe, kind 1 may start a topic sync, and any other kind passes
     * the result to a lambda.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                // Both a success and a completion are sent. A Maybe terminates on the first of
                // these, so the onComplete that follows onSuccess has no effect.
                val emitter = target as MaybeEmitter<Any?>
                emitter.onSuccess(result)
                emitter.onComplete()
            }
            1 -> {
                val messaging = target as FirebaseMessaging
                val subscriber = result as TopicsSubscriber
                // The result must be a TopicsSubscriber. Sync starts only while auto-init is
                // enabled, and otherwise the subscriber is left untouched.
                if (messaging.isAutoInitEnabled) {
                    subscriber.startSync()
                }
            }
            else -> {
                (target as (Any?) -> Any?).invoke(result)
            }
        }
    }

    /**
     * Kind 0 passes the failure to the Maybe emitter, and every other kind treats target as an
     * AuthenticationEntryFragment.
     */
    override fun onFailure(exception: Exception) {
        when (kind) {
            0 -> {
                val emitter = target as MaybeEmitter<Any?>
                emitter.onError(exception)
                emitter.onComplete()
            }
            else -> {
                // The failure is only logged under the fragment's tag. The fragment gets no other
                // signal, so its flow must cope with the phone hint never arriving.
                val fragment = target as AuthenticationEntryFragment
                Log.e(fragment.logTag, "tryGooglePhoneHint: onFailureListener: error", exception)
            }
        }
    }
}
