/*
 * Runs one of 29 unrelated actions on a single target object, chosen by the integer kind, so one
 * Runnable class can be posted to executors and handlers for many jobs. Each branch casts target
 * to the type it expects, so a mismatched kind and target pairing fails with ClassCastException
 * only when run() executes. Several branches lock a monitor on the target and check a flag before
 * changing state, so a repeated or concurrent run does nothing twice. Kind 24 surrounds an
 * activity relaunch with two posted DualTargetRunnable calls.
 */
package unnamed

import android.app.Activity
import android.location.Location
import android.os.Build
import android.os.HandlerThread
import android.view.Surface
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.camera.camera2.internal.SynchronizedCaptureSession
import androidx.camera.camera2.internal.compat.ApiCompat
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.util.Preconditions
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransition
import java.lang.reflect.Method
import java.util.concurrent.ExecutorService

/**
 * Адаптер Runnable, выполняющий над target действие, выбранное по kind.
 *
 * @property target Объект, над которым выполняется действие.
 * @property kind Номер выполняемого действия.
 */
class TaskRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {

    /**
     * Выполняет действие, соответствующее kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Nothing rejects unknown kinds: every value not listed, including negatives, reaches the
        // final Fragment branch.
        when (kind) {
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> {
                val holder = target as androidx.activity.a
                val runnable = holder.b
                if (runnable != null) {
                    runnable.run()
                    holder.b = null
                }
            }
            2 -> ComponentDialog.a(target as ComponentDialog)
            3 -> {
                val reporter = target as FullyDrawnReporter
                synchronized(reporter.c) {
                    reporter.e = false
                    if (reporter.d == 0 && !reporter.f) {
                        reporter.b.invoke()
                        reporter.fullyDrawnReported()
                    }
                }
            }
            4 -> (target as CameraCaptureCallback).onCaptureCancelled()
            5 -> {
                val task = target as ScheduledReopenTask
                // A cancelled reopen task does nothing; otherwise the camera must still be in
                // REOPENING, and Preconditions.checkState throws IllegalStateException if its
                // state has moved on.
                if (!task.cancelled) {
                    val callback = task.stateCallback as CameraStateCallback
                    Preconditions.checkState(callback.camera.state == CameraInternalState.REOPENING)
                    // Either way the open call gets true; only which method is called depends on
                    // isForceOpenRequired.
                    if (callback.isForceOpenRequired()) {
                        callback.camera.forceOpen(true)
                    } else {
                        callback.camera.open(true)
                    }
                }
            }
            6 -> (target as androidx.camera.camera2.internal.b).h.c()
            7 -> {
                // Each session receives onClosed with itself as the argument, in the iteration
                // order of the given set.
                for (session in target as Set<SynchronizedCaptureSession>) {
                    session.stateCallback.onClosed(session)
                }
            }
            8 -> DeferrableSurfaces.decrementAll((target as SessionProcessorController).sessionSurfaces)
            9 -> SessionProcessorController.heldSurfaces.remove(target as DeferrableSurface)
            10 -> {
                val session = target as androidx.camera.camera2.internal.i
                session.g(session)
            }
            11 -> DeferredAction.execute(target as DeferredAction)
            12 -> ApiCompat.Api29Impl.onCameraAccessPrioritiesChanged(
                (target as androidx.camera.camera2.internal.compat.d).b
            )
            13 -> (target as CallbackToFutureAdapter.Completer<Any?>).set(null)
            14 -> {
                val analyzer = target as LatestImageAnalyzer
                // Clearing pending and taking cachedImage share one lock, so an image stored
                // concurrently is either handled here or left for a later run; cachedImage is
                // nulled before process so the same image is not handed on twice.
                synchronized(analyzer.lock) {
                    analyzer.pending = null
                    val image = analyzer.cachedImage
                    if (image != null) {
                        analyzer.cachedImage = null
                        analyzer.process(image)
                    }
                }
            }
            // shutdown refuses new tasks but neither waits for nor interrupts running ones.
            15 -> (target as ExecutorService).shutdown()
            // The error uses code 0, the message "Request is canceled" and no cause.
            16 -> (target as ImageCapture.OnImageCapturedCallback).onError(
                ImageCaptureException(0, "Request is canceled", null)
            )
            // quitSafely lets messages already due run before the looper stops; later ones are
            // dropped.
            17 -> (target as HandlerThread).quitSafely()
            18 -> {
                val surfaces = target as ProcessingSurfaceSet
                // The released flag, checked and set under the lock, makes this idempotent: a
                // second run sees true and closes nothing again; the reader closes first, then the
                // surface, then the deferred surface.
                synchronized(surfaces.lock) {
                    if (!surfaces.released) {
                        surfaces.reader.close()
                        surfaces.surface.release()
                        surfaces.deferredSurface.close()
                        surfaces.released = true
                    }
                }
            }
            19 -> (target as SurfaceRequest).e.cancel(true)
            20 -> (target as Surface).release()
            21 -> (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            22 -> {
                val holder = target as PendingWorkHolder
                val work = holder.pendingWork
                // The field is cleared after release, so a later run finds null and does not
                // release the same work twice.
                if (work != null) {
                    work.release()
                    holder.pendingWork = null
                }
            }
            23 -> {
                val carousel = target as Carousel
                carousel.i.setTransitionDuration(carousel.v)
                if (carousel.u < carousel.h) {
                    carousel.i.transitionToState(carousel.n, carousel.v)
                } else {
                    carousel.i.transitionToState(carousel.o, carousel.v)
                }
            }
            24 -> {
                val activity = target as Activity
                // Finishing activities are left alone. On API 28 and up a plain recreate is used;
                // below that the reflective path is tried only when API is not 26/27 or the
                // relaunch method was found, and at least one stop method exists. Example: on API
                // 27 with requestRelaunchMethod null the condition fails and control goes straight
                // to the recreate at the end.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // На API 26/27 перезапуск идёт через отдельный рефлексивный метод.
                        val legacyRelaunch = sdk == 26 || sdk == 27
                        val relaunchMethod: Method? = ActivityRecreateHelper.requestRelaunchMethod
                        if ((!legacyRelaunch || relaunchMethod != null) &&
                            (ActivityRecreateHelper.stopLegacyMethod != null || ActivityRecreateHelper.stopMethod != null)
                        ) {
                            try {
                                // If the token or the activity thread read from the activity is
                                // null, the block is skipped and the plain recreate at the end
                                // runs.
                                val token = ActivityRecreateHelper.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = ActivityRecreateHelper.activityThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = RecreateLifecycleCallbacks(activity)
                                        // The callbacks are registered before the relaunch; kind 5
                                        // is posted to the main handler before it, and kind 6 is
                                        // posted in finally, so it is queued even when the
                                        // relaunch throws.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = ActivityRecreateHelper.mainHandler
                                        handler.post(DualTargetRunnable(callbacks, token, 5))
                                        try {
                                            if (!legacyRelaunch) {
                                                activity.recreate()
                                            } else {
                                                // On API 26/27 the relaunch method is invoked on the
                                                // activity thread with the token and fixed remaining
                                                // arguments.
                                                relaunchMethod!!.invoke(
                                                    activityThread,
                                                    token, null, null, 0, false, null, null, false, false
                                                )
                                            }
                                        } finally {
                                            handler.post(DualTargetRunnable(application, callbacks, 6))
                                        }
                                        // Returning here skips the fallback; any Throwable from
                                        // this block, including one from recreate or invoke, is
                                        // swallowed and leads to the plain recreate below.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                                // Рефлексивный путь не сработал: откат к обычному recreate().
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            25 -> {
                val binding = target as ServiceBinding
                // Unbinding twice throws IllegalStateException; bound is cleared before
                // unbindService, so the binding stays marked unbound even if that call throws.
                if (!binding.bound) {
                    throw IllegalStateException("bindService must be called before unbind")
                }
                binding.bound = false
                binding.context.unbindService(binding)
            }
            26 -> {
                val listener = target as LocationUpdateListener
                // The timeout field is cleared before the null location is delivered, so the
                // listener sees no pending timeout while handling it.
                listener.pendingTimeout = null
                listener.onLocationChanged(null as Location?)
            }
            27 -> (target as Function0<*>).invoke()
            // The value 4 equals View.INVISIBLE, applied to every view in the list.
            28 -> FragmentTransition.setViewVisibility(target as ArrayList<View>, 4)
            else -> Fragment.a(target as Fragment)
        }
    }
}
