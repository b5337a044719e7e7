package unnamed

import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.text.SpannableStringBuilder
import android.view.Surface
import androidx.camera.core.FocusMeteringResult
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations
import com.truecaller.android.sdk.common.callbacks.MissedCallInstallationCallback
import com.amazonaws.services.s3.AmazonS3URI
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.EventDispatcher
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.R
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.abt.AbtException
import com.google.firebase.abt.AbtExperimentInfo
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.inappmessaging.ExperimentPayloadProto
import com.google.firebase.inappmessaging.internal.AbtIntegrationHelper
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.ImageDownload

import `in`.co.caltazo.sliderview.SliderView
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostActivity
import `in`.co.caltazo.caltazo.feed.create_post.EditPostCaptionDialogFragment
import `in`.co.caltazo.caltazo.ui.activities.SplashActivity
import `in`.co.caltazo.caltazo.core.aws.DeleteListener
import `in`.co.caltazo.caltazo.core.aws.S3Core
import `in`.co.caltazo.caltazo.core.aws.S3Manager
import `in`.co.caltazo.caltazo.core.extensions.isValidActivityContext
import `in`.co.caltazo.caltazo.core.media.FileUtilsV2.FileType
import `in`.co.caltazo.caltazo.core.media.FileUtils
import `in`.co.caltazo.caltazo.core.media.MediaTransformationListener
import `in`.co.caltazo.caltazo.core.media.camera.CameraActivity
import `in`.co.caltazo.caltazo.core.media.imagecompressor.ImageCompressionService
import `in`.co.caltazo.caltazo.ui.dialog.ProgressDialog
import `in`.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView

import java.util.ArrayDeque
import java.io.IOException
import java.util.Arrays
import java.util.Date
import java.util.concurrent.ExecutionException

/**
 * Runs one fixed action on target, chosen by action. Target must have the type that branch casts
 * to, or run throws ClassCastException.
 */
class ActionRunnable(val target: Any, val action: Int) : Runnable {
    private var posted: Pair<Any?, Any?>? = null

    /** Runs one of several posted callbacks, chosen by [id], on [receiver] with [argument]. */
    constructor(id: Int, receiver: Any?, argument: Any?) : this(Unit, id) {
        posted = Pair(receiver, argument)
    }

    override fun run() {
        posted?.let { return runPosted(action, it.first, it.second) }
        when (this.action) {
            0 -> (this.target as ClearableInputField).setIconVisible(true)
            1 -> {
                val field = this.target as ItemRefresher
                // The icon and the stored flag both take the popup state read once here, so they
                // cannot disagree.
                val popupShowing = field.autoCompleteTextView.isPopupShowing()
                field.setIconChecked(popupShowing)
                field.wasPopupShowing = popupShowing
            }

            2 -> {
                val notifier = this.target as ForegroundNotifier
                notifier.b = notifier.b && !notifier.c
            }

            3 -> {
                val installations = this.target as FirebaseInstallations
                val lock = FirebaseInstallations.m
                installations.a(false)
            }

            4 -> {
                val queue = this.target as PreferencesQueue
                // Holding the deque's lock stops other holders of that lock from changing it while
                // it is written out.
                synchronized(queue.items) {
                    val editor = queue.sharedPreferences.edit()
                    val builder = StringBuilder()
                    // Every item is followed by the separator, including the last one
                    for (item in queue.items as ArrayDeque<String>) {
                        builder.append(item)
                        builder.append(queue.separator)
                    }
                    // commit writes synchronously, on this thread, while the lock is still held.
                    editor.putString(queue.queueName, builder.toString()).commit()
                }
            }

            5 -> {
                val holder = this.target as TaskCompletionHolder
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + holder.intent.action + " Releasing WakeLock."
                )
                // trySetResult does nothing if the task already has a result, so a late completion
                // and this timeout do not clash.
                holder.taskCompletionSource.trySetResult(null as Void?)
            }

            6 -> {
                val callback = this.target as MissedCallInstallationCallback
                callback.d(true)
            }

            7 -> {
                val slider = this.target as SliderView

                // Wraps back to the first slide once the counter reaches slideCount.
                if (slider.currentPosition >= slider.slideCount) {
                    slider.currentPosition = 0
                }

                // With slideCount 3 the scroll targets run 0, 1, 2, 0, and so on. The clamp keeps
                // the target within the last list index.
                val position: Int =
                    slider.currentPosition.coerceAtMost(slider.sliderItemsList.size - 1)

                // The counter moves on before the scroll, so the next run targets the following
                // slide.
                slider.currentPosition = slider.currentPosition + 1

                if (position <= slider.sliderItemsList.size - 1) {
                    slider.scrollSliderToPosition(position)
                }
            }

            8 -> {
                val listener = this.target as VideoTrimmerListener
                Toast.makeText(listener.activity, "Failed to trim", Toast.LENGTH_SHORT).show()
            }

            9 -> {
                val activity = this.target as CreatePostActivity

                var imewm: InputMethodManager
                // Focus comes first because the keyboard is shown for the focused view. Flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                activity.binding!!.editTextPostContent.requestFocus()
                imewm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imewm.showSoftInput(activity.binding!!.editTextPostContent, 1)

            }

            10 -> {
                val fragment = this.target as EditPostCaptionDialogFragment

                var imewm: InputMethodManager
                fragment.binding!!.editTextPostContent.requestFocus()
                imewm =
                    fragment.requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imewm.showSoftInput(fragment.binding!!.editTextPostContent, 1)

            }

            else -> {
                // Any action value outside 0..10 finishes the splash activity.
                val activity = this.target as SplashActivity
                activity.finish()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun runPosted(id: Int, receiver: Any?, argument: Any?) {
        // The id decides which casts are made. A receiver or argument of the wrong type for its id
        // throws ClassCastException when the runnable runs.
        when (id) {
            0 -> {
                val dispatcher = receiver as AudioRendererEventListener.EventDispatcher
                val format = argument as Format
                dispatcher.b.onAudioInputFormatChanged(format)
            }
            1 -> {
                val helper = receiver as DownloadHelper
                val callback = argument as DownloadHelper.Callback
                callback.onPrepared(helper)
            }
            2 -> {
                val helper = receiver as DownloadHelper
                val error = argument as IOException
                Assertions.checkNotNull(helper.j).onPrepareError(helper, error)
            }
            3 -> {
                val source = receiver as AdsMediaSource
                val listener = argument as com.google.android.exoplayer2.source.ads.b
                source.k.start(listener, source.l)
            }
            4 -> {
                val errorListener = receiver as com.google.android.exoplayer2.source.ads.a
                val error = argument as IOException
                errorListener.d.k.handlePrepareError(errorListener.b, errorListener.c, error)
            }
            5 -> {
                val listener = receiver as com.google.android.exoplayer2.source.ads.b
                val state = argument as AdPlaybackState
                // Nothing happens while listener.b is true.
                if (!listener.b) {
                    val source = listener.c
                    if (source.s == null) {
                        // The arrays are sized by the ad group count only for the first state
                        // received. Later states replace the state but reuse the existing arrays.
                        val mediaSources = arrayOfNulls<Array<MediaSource>>(state.adGroupCount)
                        source.t = mediaSources
                        Arrays.fill(mediaSources, emptyArray<MediaSource>())
                        val timelines = arrayOfNulls<Array<Timeline>>(state.adGroupCount)
                        source.u = timelines
                        Arrays.fill(timelines, emptyArray<Timeline>())
                    }
                    source.s = state
                    source.a()
                }
            }
            6 -> {
                val callback = receiver as PlayerNotificationManager.BitmapCallback
                val bitmap = argument as Bitmap
                val manager = callback.`this$0`
                if (manager.r != null) {
                    val current = manager.v
                    // The bitmap is dropped unless callback.a matches manager.v and manager.u is
                    // set. Otherwise the result is discarded.
                    if (callback.a == current && manager.u) {
                        manager.d(bitmap)
                    }
                }
            }
            7 -> {
                val view = receiver as SphericalSurfaceView
                val texture = argument as SurfaceTexture
                val oldTexture = view.g
                val oldSurface = view.h
                // The new texture and surface are stored and handed to the video component before
                // the old pair is released. This way the component is never left pointing at a
                // released surface.
                view.g = texture
                val surface = Surface(texture)
                view.h = surface
                val videoComponent = view.i
                videoComponent?.setVideoSurface(surface)
                oldTexture?.release()
                oldSurface?.release()
            }
            8 -> {
                val meter = argument as DefaultBandwidthMeter
                meter.b()
            }
            9 -> {
                val holder = receiver as com.google.android.exoplayer2.util.a<Any?>
                val event = argument as EventDispatcher.Event<Any?>
                // When holder.c is set, the event is dropped.
                if (!holder.c) {
                    event.sendTo(holder.b)
                }
            }
            10 -> {
                val dispatcher = receiver as VideoRendererEventListener.EventDispatcher
                val format = argument as Format
                dispatcher.b.onVideoInputFormatChanged(format)
            }
            11 -> {
                val dispatcher = receiver as VideoRendererEventListener.EventDispatcher
                val surface = argument as Surface
                dispatcher.b.onRenderedFirstFrame(surface)
            }
            12 -> {
                val formatter = receiver as com.google.android.material.datepicker.f
                val text = argument as String
                val layout = formatter.a
                val context = layout.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                val useFormat = context.getString(R.string.mtrl_picker_invalid_format_use)
                // Spaces become non-breaking spaces so that the format pattern and the example
                // date do not wrap in the middle of the text.
                val usage = String.format(useFormat, text.replace(' ', '\u00a0'))
                val exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example)
                val date = Date(PickerDates.todayCalendar().timeInMillis)
                val example = formatter.b.format(date).replace(' ', '\u00a0')
                // The error message has three lines: the invalid-format notice, the expected
                // pattern, and an example built from today's date.
                layout.error = invalidFormat + "\n" + usage + "\n" + String.format(exampleFormat, example)
                formatter.a()
            }
            13 -> {
                val provider = receiver as DeferredProvider<Any?>
                val delegate = argument as Provider<Any?>
                // A provider can be set only once. A second call fails before any state is
                // changed.
                if (provider.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler: Deferred.DeferredHandler<Any?>?
                synchronized(provider) {
                    handler = provider.handler
                    provider.handler = null
                    provider.delegate = delegate
                }
                handler!!.handle(delegate)
            }
            14 -> {
                val set = receiver as LazyProviderSet<Any?>
                val provider = argument as Provider<Any?>
                synchronized(set) {
                    // Providers that arrive before the values exist are queued. After that, each
                    // provider is resolved right away, and get() runs while the set's lock is
                    // held.
                    if (set.values == null) {
                        set.pendingProviders.add(provider)
                    } else {
                        set.values.add(provider.get())
                    }
                }
            }
            15 -> {
                val entry = receiver as Map.Entry<*, *>
                val event = argument as Event<Any?>
                (entry.key as EventHandler<Any?>).handle(event)
            }
            16 -> {
                val helper = receiver as AbtIntegrationHelper
                val payload = argument as ExperimentPayloadProto.ExperimentPayload
                try {
                    Logging.logd("Updating active experiment: " + payload.toString())
                    helper.a.reportActiveExperiment(
                        AbtExperimentInfo(
                            payload.experimentId, payload.variantId,
                            payload.triggerEvent, Date(payload.experimentStartTimeMillis),
                            payload.triggerTimeoutMillis, payload.timeToLiveMillis
                        )
                    )
                } catch (e: AbtException) {
                    // An AbtException only logs a message, and the experiment stays unreported.
                    Logging.loge("Unable to set experiment as active with ABT, missing analytics?\n" + e.message)
                }
            }
            17 -> {
                val entry = receiver as ImpressionListenerEntry
                val message = argument as InAppMessage
                entry.listener.impressionDetected(message)
            }
            18 -> {
                val entry = receiver as DismissListenerEntry
                val message = argument as InAppMessage
                entry.listener.messageDismissed(message)
            }
            19 -> {
                val intent = argument as Intent
                com.google.firebase.messaging.b.a(intent)
            }
            20 -> {
                val download = receiver as ImageDownload
                val source = argument as TaskCompletionSource<Any?>
                try {
                    // Every exception is passed to the task, so the task always completes with
                    // either a result or an error.
                    source.setResult(download.blockingDownload())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            21 -> {
                val objectUrl = receiver as String
                val listener = argument as DeleteListener?
                val tag = S3Manager.TAG
                // Any failure while parsing the URL or deleting the object is logged and sent to
                // the listener. The listener may be null, in which case nothing is reported.
                try {
                    val uri = AmazonS3URI(objectUrl)
                    S3Core.s3Client.deleteObject(uri.bucket, uri.key)
                    Log.i(tag, "deleteFile: Delete success")
                    listener?.onDeleteSuccess()
                } catch (e: Exception) {
                    Log.e(tag, "deleteFile: Error deleting file", e)
                    listener?.onDeleteError(e)
                }
            }
            22 -> {
                val activity = receiver as CameraActivity
                val future = argument as ListenableFuture<*>
                try {
                    // get() blocks until the focus result arrives. If focus succeeds, the
                    // indicator stays visible with the success background. Otherwise it is
                    // removed.
                    if ((future.get() as FocusMeteringResult).isFocusSuccessful) {
                        activity.focusIndicator.background = activity.focusSuccessBackground
                        return
                    }
                    activity.cameraLayout.removeView(activity.focusIndicator)
                    return
                } catch (e: ExecutionException) {
                    // If the result is unavailable, the indicator is left as it is.
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            23 -> {
                val service = receiver as ImageCompressionService
                val listener = argument as MediaTransformationListener?
                val context = service.context
                try {
                    val uri = service.imageUri
                    val type = FileType.IMAGE
                    val file = ImageCompressionService.compressImage(
                        context, uri, context.getExternalFilesDir(type.directory),
                        FileUtils.generateTemporayFilename(".jpg", type.namePrefix, null)
                    )
                    if (listener != null) {
                        // On success the listener is called twice: first with the file, then with
                        // a content URI from the app's FileProvider authority.
                        listener.onMediaTransformationSuccess(file)
                        listener.onMediaTransformationSuccess(
                            FileProvider.getUriForFile(
                                context,
                                context.getString(`in`.co.caltazo.caltazo.R.string.app_file_provider_authority),
                                file
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Errors from compression or from building the URI both end up here. This can
                    // happen after the first success call has already been made.
                    Log.e("ImageCompressionService", "execute: compression error", e)
                    listener?.onMediaTransformationFailed(e)
                }
            }
            24 -> {
                val view = receiver as SocialTextView
                val text = argument as String
                // In HTML mode the text goes through setHtmlText. Otherwise the spans are applied
                // to a fresh builder.
                if (view.isHtmlText) {
                    view.setHtmlText(text)
                } else {
                    val builder = SpannableStringBuilder(text)
                    view.applySpans(builder, builder.toString())
                }
            }
            25 -> {
                val dialog: DialogFragment = receiver as ProgressDialog
                val fragmentManager = argument as FragmentManager
                dialog.show(fragmentManager, "IntentUtils")
            }
            else -> {
                // Every id outside 0 to 25 ends up in this branch. The dismiss is skipped when the
                // activity is no longer a valid context.
                val activity = receiver as Activity
                val dialog: DialogFragment = argument as ProgressDialog
                if (activity.isValidActivityContext()) {
                    dialog.dismiss()
                }
            }
        }
    }
}
