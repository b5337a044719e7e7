/*
 * Packs one deferred call into a Runnable: the constructor stores an integer selector and four
 * untyped values, and run() casts those values back to the types the chosen branch expects before
 * calling into camera capture, capture-session cleanup, texture-view cleanup, app-event
 * prediction, transport scheduling or media-source code. No work happens at construction; all of
 * it happens when run() is called, on whatever thread runs it. A caller must pass the four values
 * in the order and types its kind's branch casts to, or run() throws; a null value also throws
 * where the cast type is non-null. Kind 9 builds a further TaggedDispatcher and hands it to the
 * scheduler's critical section.
 */
package unnamed

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface

import androidx.camera.camera2.internal.e
import androidx.camera.camera2.internal.compat.a
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageSaver
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.VideoCapture
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.m

import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.common.util.concurrent.ListenableFuture

import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor

import org.json.JSONObject

/**
 * Runs one of several deferred callbacks; [kind] selects which one and the
 * remaining arguments are its captured values.
 */
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : Runnable {
    override fun run() {
        // Kinds 0 through 9 have their own branches, and any other value, such as 10 or -1, falls
        // into the else branch for media upstream-discard events.
        when (kind) {
            4 -> {
                val capture = first as ImageCapture
                val options = second as ImageCapture.OutputFileOptions
                val executor = third as Executor
                val callback = fourth as ImageCapture.OnImageSavedCallback
                val i = ImageCapture.ERROR_UNKNOWN
                // Takes the picture with the given options; ImageCapture reports the outcome to
                // the callback through the supplied executor, not through this runnable.
                capture.takePicture(options, executor, callback)
            }
            5 -> {
                val callback = first as m
                val saveError = second as ImageSaver.SaveError
                val message = third as String
                val cause = fourth as Throwable
                // Passes the save error, message and cause unchanged to onError on the object held
                // in f.
                callback.f.onError(saveError, message, cause)
            }
            6 -> {
                val capture = first as VideoCapture
                val options = second as VideoCapture.OutputFileOptions
                val executor = third as Executor
                val callback = fourth as VideoCapture.OnVideoSavedCallback
                val i = VideoCapture.ERROR_UNKNOWN
                // Starts recording with the given options; as with kind 4, the callback hears the
                // outcome through the supplied executor.
                capture.startRecording(options, executor, callback)
            }
            0 -> {
                val wrapper = first as CaptureSessionWrapper
                val captureSession = second as e
                val surface = third as DeferrableSurface
                val runnable = fourth as Runnable
                // The session is removed from pendingSessions first, so the wrapper no longer
                // tracks it as pending once its release starts.
                wrapper.pendingSessions.remove(captureSession)
                val future = wrapper.releaseSession(captureSession)
                // Closing the surface begins its shutdown; terminationFuture completes only once
                // the surface is fully done.
                surface.close()
                // successfulAsList waits for both the release future and the surface termination,
                // even if one of them fails, then runs the runnable on the direct executor, that
                // is, on the thread that completes the later of the two.
                Futures.successfulAsList(Arrays.asList(future, surface.terminationFuture))
                    .addListener(runnable, CameraXExecutors.directExecutor())
            }
            1 -> {
                val stateCallback = first as a
                // Kinds 1, 2 and 3 only forward the session, the request and the result or
                // failure, in that argument order, to the matching capture method on the a member
                // of the stored object.
                stateCallback.a.onCaptureProgressed(
                    second as CameraCaptureSession,
                    third as CaptureRequest,
                    fourth as CaptureResult
                )
            }
            2 -> {
                val stateCallback = first as a
                stateCallback.a.onCaptureCompleted(
                    second as CameraCaptureSession,
                    third as CaptureRequest,
                    fourth as TotalCaptureResult
                )
            }
            3 -> {
                val stateCallback = first as a
                stateCallback.a.onCaptureFailed(
                    second as CameraCaptureSession,
                    third as CaptureRequest,
                    fourth as CaptureFailure
                )
            }
            7 -> {
                val textureView = first as TextureViewImpl
                val surface = second as Surface
                val surfaceFuture = third as ListenableFuture<Surface>
                val request = fourth as SurfaceRequest
                Logger.d("TextureViewImpl", "Safe to release surface.")
                // The release observer is detached before the surface is released, and the field
                // is cleared so that a later call cannot release it a second time.
                val releaseDispatcher = textureView.releaseDispatcher
                if (releaseDispatcher != null) {
                    releaseDispatcher.releaseObserver()
                    textureView.releaseDispatcher = null
                }
                surface.release()
                // These are identity checks: each field is cleared only if it still holds this
                // call's future or request, so a newer surface future or request stored in the
                // meantime is kept.
                if (textureView.surfaceFuture === surfaceFuture) {
                    textureView.surfaceFuture = null
                }
                if (textureView.surfaceRequest === request) {
                    textureView.surfaceRequest = null
                }
            }
            8 -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val listener = third as ViewOnClickListener
                val pathId = fourth as String
                val companion = ViewOnClickListener.Companion
                // Does nothing once CrashShieldHandler has marked ViewOnClickListener as crashing;
                // otherwise any Throwable that escapes the inner block is reported to it.
                if (!CrashShieldHandler.isObjectCrashing(ViewOnClickListener::class.java)) {
                    try {
                        try {
                            // A null app name throws here, and the inner catch swallows it, so
                            // this click produces no prediction.
                            val appName = Utility.getAppName(FacebookSdk.getApplicationContext()) ?: throw NullPointerException(
                                "null cannot be cast to non-null type java.lang.String"
                            )
                            val lowerAppName = appName.lowercase(Locale.getDefault())
                            val denseFeatures = FeatureExtractor.getDenseFeatures(viewData, lowerAppName)
                            val textFeature = FeatureExtractor.getTextFeature(buttonText, listener.d, lowerAppName)
                            // Without dense features, no prediction is attempted.
                            if (denseFeatures != null) {
                                val predictions = ModelManager.predict(
                                    ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(denseFeatures), arrayOf(textFeature)
                                )
                                // One row of dense features and one text feature go in, so
                                // predictions[0] is read as the result for this single click.
                                if (predictions != null) {
                                    val prediction = predictions[0]
                                    PredictionHistoryManager.addPrediction(pathId, prediction)
                                    // Every prediction is recorded under pathId, but only labels
                                    // other than "other" are processed further; a prediction of
                                    // "other" is stored and then dropped.
                                    if (prediction != "other") {
                                        companion.processPredictedResult(prediction, buttonText, denseFeatures)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ViewOnClickListener::class.java)
                    }
                }
            }
            9 -> {
                val scheduler = first as DefaultScheduler
                val context = second as TransportContext
                val callback = third as TransportScheduleCallback
                val internalEvent = fourth as EventInternal
                val logger = DefaultScheduler.f
                val warningLogger = DefaultScheduler.f

                try {
                    // The backend is looked up by the context's backendName in the map c; a name
                    // with no entry yields null.
                    val backend: TransportBackend? = scheduler.c[context.backendName]
                    if (backend == null) {
                        val message = String.format("Transport backend '%s' is not registered", context.backendName)
                        warningLogger.warning(message)
                        // An unknown backend is logged and reported to the callback as an
                        // IllegalArgumentException, and no event is scheduled.
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The backend decorates the event before it is stored, and the callback is
                        // told of success only after runCriticalSection has returned.
                        val internalEvent1 = backend.decorate(internalEvent)
                        scheduler.e.runCriticalSection(
                            TaggedDispatcher(
                                3, scheduler, context, internalEvent1
                            )
                        )
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any Exception from decoration or from the critical section is logged and
                    // passed to the callback instead of being thrown out of run.
                    warningLogger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }
            else -> {
                val dispatcher = first as MediaSourceEventListener.EventDispatcher
                val listener = second as MediaSourceEventListener
                val id = third as MediaSource.MediaPeriodId
                val data = fourth as MediaSourceEventListener.MediaLoadData
                // Reports the discarded upstream load to the listener, taking the window index
                // from the dispatcher rather than from a stored value.
                listener.onUpstreamDiscarded(dispatcher.windowIndex, id, data)
            }
        }
    }
}
