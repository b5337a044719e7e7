/*
 * Wraps many unrelated small jobs as one Runnable: the constructor stores a target object and an
 * integer kind, and run() casts the target to the type that kind expects and performs that job on
 * it. Kinds 0 to 2 run under a crash-shield check, several kinds drive Guava service and future
 * lifecycles, others step gRPC retry and hedging calls, close resources or dispose reactive
 * handles, and any unlisted kind moves a TimedSemaphore to its next period. Each branch casts the
 * target without checking, so a target that does not match its kind throws ClassCastException.
 * Only kind 12 writes target, clearing it so that a later run of the same instance does nothing.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import com.facebook.internal.ImageDownloader
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.ToolTipPopup
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.AbstractExecutionThreadService
import com.google.common.util.concurrent.AbstractScheduledService
import com.google.common.util.concurrent.ClosingFuture
import com.google.common.util.concurrent.Uninterruptibles
import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker
import com.mixpanel.android.util.HttpService
import com.mixpanel.android.util.MPLog
import `in`.co.caltazo.caltazo.core.media.videotrimmer.ui.ActVideoTrimmer
import io.grpc.Status
import io.grpc.internal.DelayedClientCall
import io.reactivex.android.MainThreadDisposable
import java.io.Closeable
import java.io.IOException
import java.net.InetAddress
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import org.shadow.apache.commons.lang3.concurrent.TimedSemaphore

/**
 * Runs one of several small tasks on [target], chosen by [kind].
 */
class TaggedRunnable(
    var target: Any?, val kind: Int,
) : Runnable {

    /**
     * Shortcut for the image download job: it fixes kind to 0, so run() passes the key to
     * ImageDownloader.download.
     */
    constructor(key: ImageDownloader.RequestKey) : this(key, 0)

    override fun run() {
        // The kind is fixed at construction; 0 through 28 have their own branches, and any other
        // value, including a negative one, falls to the TimedSemaphore branch at the end.
        when (kind) {
            0 -> {
                // Returns at once if CrashShieldHandler already marks this instance as crashing;
                // otherwise any Throwable from the download goes to the handler instead of
                // propagating out of run().
                if (CrashShieldHandler.isObjectCrashing(this)) return
                try {
                    ImageDownloader.download(target as ImageDownloader.RequestKey)
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, this)
                }
            }

            1 -> {
                // Same crash-shield guard as kind 0, here wrapped around dismissing the tooltip
                // popup.
                if (CrashShieldHandler.isObjectCrashing(this)) return
                try {
                    val popupWindow = target as ToolTipPopup
                    popupWindow.dismiss()
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, this)
                }
            }

            2 -> {
                if (CrashShieldHandler.isObjectCrashing(this)) return
                try {
                    // Increments the counter by reading value and then calling set; the read and
                    // the write are not one atomic step here.
                    val intCounter = target as IntCounter
                    intCounter.set(intCounter.value + 1)
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, this)
                }
            }

            3 -> {
                // Receives the view's on-screen x and y from getLocationOnScreen, which are then
                // subtracted so that q holds the target bounds relative to the view.
                val screenLocation = IntArray(2)
                val tapTargetSetup = target as com.getkeepsafe.taptargetview.d
                tapTargetSetup.d.q.set(tapTargetSetup.a.bounds())
                tapTargetSetup.d.getLocationOnScreen(screenLocation)
                tapTargetSetup.d.q.offset(-screenLocation[0], -screenLocation[1])
                // Only when b is non-null are d0 and e0 set, to the visible frame's top clamped at
                // 0 and its bottom clamped to the display height; for example, top -20 and bottom
                // 2400 on a 2340 pixel display give 0 and 2340.
                if (tapTargetSetup.b != null) {
                    val windowManager = tapTargetSetup.c.getSystemService("window") as WindowManager
                    val displayMetrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val rect = Rect()
                    tapTargetSetup.b.getWindowVisibleDisplayFrame(rect)
                    tapTargetSetup.d.d0 = Math.max(0, rect.top)
                    tapTargetSetup.d.e0 = Math.min(rect.bottom, displayMetrics.heightPixels)
                }
                val tapTargetView = tapTargetSetup.d
                val drawable = tapTargetView.p.f
                // Clears f0 when D is false or there is no drawable; otherwise f0 is built only
                // once, while it is still null, and later runs reuse it.
                if (!tapTargetView.D || drawable == null) {
                    tapTargetView.f0 = null
                } else if (tapTargetView.f0 == null) {
                    tapTargetView.f0 = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(tapTargetView.f0)
                    // The color filter is set only for this one draw into the bitmap and then
                    // cleared, so the drawable is not left tinted for other uses.
                    drawable.setColorFilter(PorterDuffColorFilter(tapTargetView.t.getColor(), PorterDuff.Mode.SRC_ATOP))
                    drawable.draw(canvas)
                    drawable.setColorFilter(null as ColorFilter?)
                }
                tapTargetSetup.d.requestFocus()
                val measuredView = tapTargetSetup.d
                measuredView.M = measuredView.textBounds
                measuredView.Q = measuredView.outerCircleCenterPoint
                val centerPointX = measuredView.Q[0]
                val centerPointY = measuredView.Q[1]
                val textBounds = measuredView.M
                val targetBounds = measuredView.q
                val centerX = targetBounds.centerX()
                val centerY = targetBounds.centerY()
                // Enlarges e by 10 percent and truncates it, so an e of 100 gives 110, and the
                // zero-size rect at the target center inset by -110 becomes a 220 by 220 square.
                val expandedRadius = (measuredView.e * 1.1f).toInt()
                val expandedTargetBounds = Rect(centerX, centerY, centerX, centerY)
                val inset = -expandedRadius
                expandedTargetBounds.inset(inset, inset)
                // P becomes the larger of the two TapTargetView.c results, for the text bounds and
                // for the enlarged square, both measured from Q, plus k.
                measuredView.P = Math.max(
                    TapTargetView.c(textBounds, centerPointX, centerPointY),
                    TapTargetView.c(expandedTargetBounds, centerPointX, centerPointY)
                ) + measuredView.k
                // G guards j0 so that it is started only on the first run; later runs only
                // recompute the bounds.
                if (!tapTargetSetup.d.G) {
                    tapTargetSetup.d.j0.start()
                    tapTargetSetup.d.G = true
                }
            }

            4 -> {
                // The settling flag is cleared first, so settleTo can schedule this work again
                // while the drag helper is still moving.
                val bottomSheetSettleTask = target as BottomSheetSettleTask?
                bottomSheetSettleTask!!.settling = false
                val bottomSheetBehavior = bottomSheetSettleTask.sheet as BottomSheetBehavior<*>
                val viewDragHelper = bottomSheetBehavior.O

                // While continueSettling(true) reports more motion the task reposts itself toward
                // the same target state; once motion stops, j is called only if M is 2.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    bottomSheetSettleTask.settleTo(bottomSheetSettleTask.targetState)
                } else if (bottomSheetBehavior.M == 2) {
                    bottomSheetBehavior.j(bottomSheetSettleTask.targetState)
                }
            }

            // Failures in cleanup are logged and swallowed, so this job never throws an Exception
            // out of run().
            5 -> try {
                (target as SplitCompat?)!!.a.zzk()
            } catch (e: Exception) {
                Log.e("SplitCompat", "Failed to cleanup splitcompat storage", e)
            }

            // Drives the service lifecycle in order: startUp, notifyStarted, run only while
            // isRunning, then shutDown and notifyStopped.
            6 -> {
                val abstractExecutionThreadService = target as GuavaServiceDelegate
                try {
                    (abstractExecutionThreadService.service as AbstractExecutionThreadService).startUp()
                    abstractExecutionThreadService.notifyStarted()
                    if (abstractExecutionThreadService.isRunning) {
                        try {
                            (abstractExecutionThreadService.service as AbstractExecutionThreadService).run()
                        } catch (runError: Throwable) {
                            // When run() fails, shutDown is still attempted; an Exception from it
                            // is only logged, and the original run error is the one reported.
                            try {
                                (abstractExecutionThreadService.service as AbstractExecutionThreadService).shutDown()
                            } catch (shutdownError: Exception) {
                                AbstractExecutionThreadService.b.log(Level.WARNING, "Error while attempting to shut down the service after failure.", shutdownError)
                            }
                            abstractExecutionThreadService.notifyFailed(runError)
                            // Returns so that the normal shutDown and notifyStopped below are
                            // skipped after a failed run.
                            return
                        }
                    }
                    (abstractExecutionThreadService.service as AbstractExecutionThreadService).shutDown()
                    abstractExecutionThreadService.notifyStopped()
                } catch (startError: Throwable) {
                    // Catches failures from startUp and also from the final shutDown, so either
                    // one ends in notifyFailed rather than notifyStopped.
                    abstractExecutionThreadService.notifyFailed(startError)
                }
            }

            7 -> {
                val scheduledServiceDelegate = target as ScheduledServiceDelegate?
                scheduledServiceDelegate!!.lock.lock()
                try {
                    // An iteration is skipped once the running future has been cancelled, so a
                    // stopped service does no further work.
                    if (!scheduledServiceDelegate.runningFuture.isCancelled) {
                        scheduledServiceDelegate.task.runOneIteration()
                    }
                } catch (e: Throwable) {
                    try {
                        scheduledServiceDelegate.task.shutDown()
                    } catch (shutdownError: Exception) {
                        AbstractScheduledService.b.log(Level.WARNING, "Error while attempting to shut down the service after failure.", shutdownError)
                    }
                    scheduledServiceDelegate.notifyFailed(e)
                    // Cancels with false, so a thread already running the iteration is not
                    // interrupted; the future is stopped only after the failure has been reported.
                    scheduledServiceDelegate.runningFuture.cancel(false)
                } finally {
                    scheduledServiceDelegate.lock.unlock()
                }
            }

            8 -> try {
                (target as Closeable?)!!.close()
            } catch (e: IOException) {
                // IOException and RuntimeException from close() are logged with the same message;
                // Errors still propagate.
                ClosingFuture.d.log(Level.WARNING, "thrown by close()", e)
            } catch (e: RuntimeException) {
                ClosingFuture.d.log(Level.WARNING, "thrown by close()", e)
            }

            9 -> {
                val closingFuture = target as ClosingFuture<*>
                // Each checkState throws IllegalStateException if d returns false for the given
                // pair of states, so b() runs only after the first check passes.
                Preconditions.checkState(
                    closingFuture.d(ClosingState.WILL_CLOSE, ClosingState.CLOSING),
                    "Expected state to be %s, but it was %s",
                    ClosingState.WILL_CLOSE, ClosingState.CLOSING
                )
                closingFuture.b()
                Preconditions.checkState(
                    (target as ClosingFuture<*>).d(ClosingState.CLOSING, ClosingState.CLOSED),
                    "Expected state to be %s, but it was %s",
                    ClosingState.CLOSING, ClosingState.CLOSED
                )
            }

            10 -> {
                (target as Future<*>?)!!.cancel(false)
            }

            11 -> {
                val executorFutureHolder = target as ExecutorFutureHolder
                try {
                    // Waits for the future without giving up on interrupts and ignores how it
                    // ended, so the executor runs whether the future succeeded, failed or was
                    // cancelled.
                    Uninterruptibles.getUninterruptibly(executorFutureHolder.future)
                } catch (ignored: Throwable) {
                }
                executorFutureHolder.executor.execute()
            }

            12 -> {
                val timeoutFutureHolder = target as TimeoutFutureHolder?
                if (timeoutFutureHolder != null) {
                    val listenableFuture = timeoutFutureHolder.future
                    if (listenableFuture != null) {
                        // Clearing target makes any repeat run find null and do nothing, and drops
                        // the reference to the holder.
                        target = null
                        if (listenableFuture.isDone) {
                            timeoutFutureHolder.setFuture(listenableFuture)
                        } else {
                            try {
                                val scheduledFuture = timeoutFutureHolder.timeout
                                timeoutFutureHolder.timeout = null
                                var str = "Timed out"
                                val message = try {
                                    if (scheduledFuture != null) {
                                        // The absolute lateness is used, and only more than 10 ms
                                        // is mentioned; a delay of -25 gives the message "Timed
                                        // out (timeout delayed by 25 ms after scheduled time)".
                                        val delay = Math.abs(scheduledFuture.getDelay(TimeUnit.MILLISECONDS))
                                        if (delay > 10) {
                                            str = "Timed out (timeout delayed by " + delay + " ms after scheduled time)"
                                        }
                                    }
                                    str + ": " + listenableFuture.toString()
                                } catch (e: Throwable) {
                                    // If building the message fails, the holder still fails with
                                    // the shorter text before the error propagates.
                                    timeoutFutureHolder.setException(TimeoutFailure(str))
                                    throw e
                                }
                                timeoutFutureHolder.setException(TimeoutFailure(message))
                            } finally {
                                // The input future is cancelled with interruption on every timeout
                                // path, including when building the message throws.
                                listenableFuture.cancel(true)
                            }
                        }
                    }
                }
            }

            13 -> {
                (target as CrashlyticsBackgroundWorker).d.set(true)
            }

            14 -> try {
                // Resolves the host by name; a loopback or any-local answer is taken to mean
                // requests are being blocked, and the result is stored on HttpService.
                val byName = InetAddress.getByName("api.mixpanel.com")
                val adBlocked = byName.isLoopbackAddress || byName.isAnyLocalAddress
                HttpService.a = adBlocked
                if (adBlocked) {
                    MPLog.v("MixpanelAPI.Message", "AdBlocker is enabled. Won't be able to use Mixpanel services.")
                }
            } catch (ignored: Exception) {
            }

            15 -> {
                try {
                    val actVideoTrimmer = target as ActVideoTrimmer?
                    actVideoTrimmer!!.currentSeconds = actVideoTrimmer.player.currentPosition / 1000

                    if (actVideoTrimmer.player.playWhenReady) {

                        // While playing, the trim start follows the playhead up to maxTrimSeconds;
                        // past that limit, playback is paused.
                        if (actVideoTrimmer.currentSeconds <= actVideoTrimmer.maxTrimSeconds) {
                            actVideoTrimmer.trimEditor.setMinStartValue(actVideoTrimmer.currentSeconds.toInt()).apply()
                        } else {
                            actVideoTrimmer.player.playWhenReady = false
                        }
                    }
                } finally {
                    // Reposting from finally keeps the one-second update loop going even when the
                    // body throws.
                    val trimmer = target as ActVideoTrimmer?
                    trimmer!!.handler.postDelayed(trimmer.updateRunnable, 1000L)
                }
            }

            // Half-closes the call held in f.
            16 -> (target as DelayedClientCall<*, *>?)!!.f.halfClose()

            17 -> (target as io.grpc.internal.v).a.onReady()

            18 -> {
                val channelImplementation = (target as io.grpc.internal.y0).d
                channelImplementation.g()
            }

            19 -> {
                val transportHolder = target as io.grpc.internal.b1
                val connectionClientTransport = transportHolder.g
                val streamResetTask = StreamResetTask(connectionClientTransport, io.grpc.internal.c1.r0)
                // The reset task runs on the transport's executor l rather than on the thread
                // calling run().
                connectionClientTransport.l.execute(streamResetTask)
            }

            20 -> {
                val hedgingCallManager = target as HedgingCallManager?
                if (!hedgingCallManager!!.committed) {
                    hedgingCallManager.transportListener.onReady()
                }
            }

            21 -> {
                val hedgingTask = target as HedgingTask
                val hedgingCallManager = hedgingTask.manager as HedgingCallManager
                val startCall = hedgingCallManager.createHedgedCall(hedgingCallManager.settings.attempt, false)
                // Stays true only if the holder was cancelled under the lock, in which case the
                // call built above is cancelled as unneeded instead of started.
                var hedgingUnneeded = true
                var nextFutureHolder: HedgingFutureHolder? = null
                synchronized(hedgingCallManager.lock) {
                    val hedgingFutureHolder = hedgingTask.holder as HedgingFutureHolder
                    if (!hedgingFutureHolder.cancelled) {
                        hedgingCallManager.settings = hedgingCallManager.settings.withNewAttempt(startCall)
                        val attemptState = hedgingCallManager.attemptState
                        // Another hedge is scheduled only if policy allows it and either there is
                        // no attempt state or its started count is above its limit; otherwise the
                        // settings are marked committed and no future holder is kept.
                        if (hedgingCallManager.isHedgingAllowed(hedgingCallManager.settings) &&
                            (attemptState == null || attemptState.started.get() > attemptState.limit)
                        ) {
                            nextFutureHolder = HedgingFutureHolder(hedgingCallManager.lock)
                            hedgingCallManager.futureHolder = nextFutureHolder
                        } else {
                            val hedgingSettings = hedgingCallManager.settings
                            hedgingCallManager.settings = if (!hedgingSettings.committed) {
                                HedgingSettings(
                                    hedgingSettings.hedgingDelayNanos, hedgingSettings.perRpcBufferLimit,
                                    hedgingSettings.maxRetryAttempts, hedgingSettings.throttleCost,
                                    hedgingSettings.throttleCap, hedgingSettings.maxAttempts, true,
                                    hedgingSettings.attempt
                                )
                            } else {
                                hedgingSettings
                            }
                            hedgingCallManager.futureHolder = null
                        }
                        hedgingUnneeded = false
                    }
                }
                if (hedgingUnneeded) {
                    startCall.clientCall.cancel(Status.CANCELLED.withDescription("Unneeded hedging"))
                } else {
                    // Schedule the next hedged attempt when another one is allowed.
                    nextFutureHolder?.setFuture(
                        hedgingCallManager.scheduler.schedule(
                            HedgingTask(21, hedgingCallManager, nextFutureHolder),
                            hedgingCallManager.policy.delayNanos,
                            TimeUnit.NANOSECONDS
                        )
                    )
                    // Started outside the lock, after any next hedge has been scheduled with the
                    // policy delay in nanoseconds.
                    hedgingCallManager.startCall(startCall)
                }
            }

            22 -> {
                val retriableStreamHolder = target as io.grpc.internal.i1
                val retryContext = retriableStreamHolder.a
                val retryManager = retryContext.b
                // The next attempt number is the current one plus one, so after attempt 2 the new
                // call is created as attempt 3.
                val nextAttempt = retryContext.a.d + 1
                val startCall = retryManager.createHedgedCall(nextAttempt, false)
                retriableStreamHolder.a.b.startCall(startCall)
            }

            23 -> {
                val retryManager = (target as io.grpc.internal.n1).b
                // Same rule as kind 20: onReady reaches the listener only while the manager is
                // uncommitted.
                if (!retryManager.committed) {
                    retryManager.transportListener.onReady()
                }
            }

            24 -> {
                val closeableResources = target as CloseableResources?
                closeableResources!!.primary!!.close()
                try {
                    closeableResources.secondary?.close()
                } catch (e: IOException) {
                    (closeableResources.errorReporter as ErrorReporter).report(e)
                }
                try {
                    closeableResources.tertiary?.close()
                } catch (e: IOException) {
                    (closeableResources.errorReporter as ErrorReporter).report(e)
                }
            }

            25 -> {
                (target as MainThreadDisposable).onDispose()
            }

            26 -> {
                val completableEmitter = target as CompletableEmitter
                // Throws NullPointerException if no observer is set, rather than skipping
                // completion.
                completableEmitter.observer!!.onComplete()
            }

            27 -> {
                val cancellableSubscription = target as CancellableSubscription
                cancellableSubscription.subscription!!.cancel()
            }

            28 -> {
                val disposableHolder = target as DisposableHolder
                disposableHolder.disposable!!.dispose()
            }

            else -> {
                val timedSemaphore = target as TimedSemaphore?
                synchronized(timedSemaphore!!) {
                    // Under the semaphore's monitor, copies i into j, adds it to f, increments g
                    // and zeroes i; with i = 3, f = 10 and g = 4 the result is j = 3, f = 13, g =
                    // 5 and i = 0, and notifyAll then wakes every thread waiting on the semaphore.
                    timedSemaphore.j = timedSemaphore.i
                    timedSemaphore.f += timedSemaphore.j.toLong()
                    timedSemaphore.g++
                    timedSemaphore.i = 0
                    (timedSemaphore as java.lang.Object).notifyAll()
                }
            }
        }
    }
}
