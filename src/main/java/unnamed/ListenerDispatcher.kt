/*
 * Routes many single-method callback interfaces through one object. The constructor's kind picks
 * what each override does, and target carries the object it acts on, cast to whatever type that
 * branch expects. Any kind value a method does not list falls into its else branch, so a wrong
 * pairing of kind and target only shows up as a ClassCastException when the callback fires.
 * Branches range from a gzip JSON POST with redirect handling and grouping cursor rows into a map,
 * to campaign freshness and time-window predicates, to forwarding login, player, DRM, Crashlytics
 * and Rx events. subscribe(FlowableEmitter) creates a second instance with kind 29, whose
 * onEventTrigger feeds that emitter.
 */
package unnamed

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.`ModelManager$TaskHandler$Companion` as ModelManagerTaskHandlerCompanion
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.retries.Function
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.exoplayer2.trackselection.FixedTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.util.EventDispatcher
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.animation.AnimatableView
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.search.SearchBar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.functions.Predicate

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Implements many single-method callback interfaces at once; [kind] selects what each
 * callback does with [target].
 */
class ListenerDispatcher(val target: Any, val kind: Int) :
    FileDownloadTask.Callback,
    LoginClient.OnCompletedListener,
    Function<Any?, Any?, Throwable>,
    SynchronizationGuard.CriticalSection<Any?>,
    EventStoreFunction<Any?, Any?>,
    BasePlayer.ListenerInvocation,
    EventDispatcher.Event<Any?>,
    RequirementsWatcher.Listener,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    AccessibilityViewCommand,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    AnimatableView.Listener,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    Predicate<Any?>,
    MaybeOnSubscribe<Any?>,
    FlowableOnSubscribe<Any?>,
    ProgramaticContextualTriggers.Listener
{
    // Serves two unrelated contracts. Kind 2 performs one HTTP exchange and returns a
    // CctHttpResponse. Any other kind drains a cursor into a map and returns null.
    @Throws(Exception::class)
    override fun apply(o: Any?): Any? {
        when(kind) {
            2 -> {
                val backend: CctBackend = target as CctBackend
                val request: CctHttpRequest = o as CctHttpRequest
                Logging.i("CctTransportBackend", "Making request to: %s", request.url)
                // openConnection does no network I/O yet; the connection is only established when
                // outputStream is first requested below, which is why connect and DNS failures are
                // caught around the write.
                val httpURLConnection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30 seconds, while the read timeout comes from
                // the backend instance.
                httpURLConnection.connectTimeout = 30000
                httpURLConnection.readTimeout = backend.readTimeout
                httpURLConnection.doOutput = true
                // Redirects are not followed automatically, so a 301, 302 or 307 comes back to the
                // caller with its Location instead of being resent here.
                httpURLConnection.instanceFollowRedirects = false
                httpURLConnection.requestMethod = "POST"
                httpURLConnection.setRequestProperty(
                    "User-Agent",
                    String.format("datatransport/%s android/", "3.1.7")
                )
                // The body is always gzip-compressed below, so this header must stay in step with
                // the GZIPOutputStream wrapper.
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
                httpURLConnection.setRequestProperty("Content-Type", "application/json")
                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
                // The API key header is optional; with a null key the request goes out without it.
                val apiKey: String? = request.apiKey
                if (apiKey != null) {
                    httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // Closing the GZIPOutputStream through use writes the gzip trailer before the
                // connection's stream closes. Write failures are turned into synthetic status
                // codes instead of being thrown.
                try {
                    httpURLConnection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { gzipStream ->
                            backend.encoder.encode(
                                request.body,
                                BufferedWriter(OutputStreamWriter(gzipStream))
                            )
                        }
                    }
                } catch (e: ConnectException) {
                    // ConnectException and UnknownHostException both extend IOException, so these
                    // clauses must come before the IOException clause or they would be reported as
                    // 400 instead of 500.
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctHttpResponse(500, null, 0L)
                } catch (e2: UnknownHostException) {
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e2)
                    return CctHttpResponse(500, null, 0L)
                } catch (e3: EncodingException) {
                    // An encoder failure yields status 400 with no URL and a wait of 0.
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e3)
                    return CctHttpResponse(400, null, 0L)
                } catch (e4: IOException) {
                    // Any other IOException during the write, after the two network cases above,
                    // is also reported as 400.
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e4)
                    return CctHttpResponse(400, null, 0L)
                }
                // Reading responseCode blocks until the status line arrives, and this is where the
                // backend's read timeout applies.
                val responseCode: Int = httpURLConnection.responseCode
                Logging.i("CctTransportBackend", "Status Code: %d", responseCode)
                Logging.d(
                    "CctTransportBackend",
                    "Content-Type: %s",
                    httpURLConnection.getHeaderField("Content-Type")
                )
                Logging.d(
                    "CctTransportBackend",
                    "Content-Encoding: %s",
                    httpURLConnection.getHeaderField("Content-Encoding")
                )
                // Non-redirect codes return here. Any code other than 200 returns just the status.
                // A 200 parses the body to obtain the server's next-request wait.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    return if (responseCode != 200) {
                        CctHttpResponse(responseCode, null, 0L)
                    } else httpURLConnection.inputStream.use { inputStream ->
                        (if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }).use { stream ->
                            val nextRequestWaitMillis: Long = LogResponse.fromJson(
                                BufferedReader(InputStreamReader(stream))
                            ).nextRequestWaitMillis
                            // For example, a 200 whose parsed LogResponse has
                            // nextRequestWaitMillis 5000 yields CctHttpResponse(200, null, 5000).
                            CctHttpResponse(responseCode, null, nextRequestWaitMillis)
                        }
                    }
                }
                // Redirect case: the Location header becomes the URL in the response, with the
                // status kept and a wait of 0.
                return CctHttpResponse(
                    responseCode,
                    URL(
                        httpURLConnection.getHeaderField(
                            "Location"
                        )
                    ),
                    0L
                )
            }
            else -> {
                // Groups cursor rows by the long in column 0, adding columns 1 and 2 as a
                // StringPair to that key's set.
                val map: MutableMap<Long, Set<StringPair>> = target as MutableMap<Long, Set<StringPair>>
                val cursor: Cursor = o as Cursor
                // Reads from the cursor's current position to the end and does not close it; an
                // empty cursor leaves the map untouched.
                while (cursor.moveToNext()) {
                    val i: Long = cursor.getLong(0)
                    // The first row for a key creates its set, and later rows reuse it. For
                    // example, rows (7,a,b), (7,c,d) and (9,e,f) give key 7 two pairs and key 9
                    // one pair.
                    var set: MutableSet<StringPair>? = map.get(i) as MutableSet<StringPair>?
                    if (set == null) {
                        set = HashSet<StringPair>()
                        map.put(i, set)
                    }
                    set.add(StringPair(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
        }
    }

    // Kind 15 builds a FixedTrackSelection pinned to the definition's first track and ignores any
    // others; an empty tracks array makes tracks[0] throw. Every other kind builds a
    // RandomTrackSelection over all of the definition's tracks.
    override fun createAdaptiveTrackSelection(definition: TrackSelection.Definition): TrackSelection {
        when(kind) {
            15 -> {
                val factory = target as FixedTrackSelection.Factory
                return FixedTrackSelection(
                    definition.group,
                    definition.tracks[0],
                    factory.a,
                    factory.b
                )
            }
            else -> {
                val factory: RandomTrackSelection.Factory = target as RandomTrackSelection.Factory
                return RandomTrackSelection(
                    definition.group,
                    definition.tracks,
                    factory.a
                )
            }
        }
    }

    // Body of a SynchronizationGuard critical section. Kinds 3 and 4 return the store call's
    // result. Kind 5 and the default perform side effects and return null.
    override fun execute(): Any? {
        when(kind) {
            3 -> return (target as ClientHealthMetricsStore).loadClientMetrics()
            4 -> return (target as EventStore).cleanUp()
            5 -> {
                (target as Uploader).i.resetClientMetrics()
                return null
            }
            else -> {
                val workInitializer: WorkInitializer = target as WorkInitializer
                // Each context from loadActiveContexts is passed to schedule with the constant 1;
                // an empty list schedules nothing.
                for (transportContext in workInitializer.b.loadActiveContexts()) {
                    workInitializer.c.schedule(transportContext, 1)
                }
                return null
            }
        }
    }

    // Invoked with the provider once the deferred dependency is available. Kind 21 stores the
    // resolved native component, which may be null, through the proxy's holder. Any other kind
    // assigns the provider's value to the connector.
    override fun handle(provider: Provider<Any?>) {
        when(kind) {
            21 -> {
                val deferredProxy: CrashlyticsNativeComponentDeferredProxy = target as CrashlyticsNativeComponentDeferredProxy
                // The log comes before provider.get(), so it appears even if resolving the
                // component fails.
                Logger.getLogger().d("Crashlytics native component now available.")
                val crashlyticsNativeComponent = provider.get() as CrashlyticsNativeComponent?
                deferredProxy.b.set(crashlyticsNativeComponent)
            }
            else -> {
                val proxyAnalyticsConnector: ProxyAnalyticsConnector = target as ProxyAnalyticsConnector
                proxyAnalyticsConnector.a = provider.get()
            }
        }
    }

    // Kind 10 delivers target as new playback parameters; any other kind delivers it as a player
    // error, so target's type must match kind.
    override fun invokeListener(listener: Player.EventListener) {
        when(kind) {
            10 -> listener.onPlaybackParametersChanged(target as PlaybackParameters)
            else -> listener.onPlayerError(target as ExoPlaybackException)
        }
    }

    // Restarts the Animator whenever the animatable view reports the end of its animation,
    // whatever the kind.
    override fun onAnimationEnd() {
        (target as Animator).start()
    }

    // Runs after the model file downloads. If Model.build returns null, nothing more happens.
    override fun onComplete(file: File) {
        val modelDownloadSlaveList : List<ModelDownloadSlave> = target as List<ModelDownloadSlave>
        val model = Model.Companion.build(file)
        if (model != null) {
            modelDownloadSlaveList.forEach{
                // For example, name "x" with version 3 gives the key "x_3_rule". Each entry's rule
                // file is then requested under its own key, with a kind-8 SwitchingCallbackAdapter
                // carrying the entry and the shared model.
                val key: String = it.name + '_' + it.version + "_rule"
                ModelManagerTaskHandlerCompanion.a(it.ruleUri, key, SwitchingCallbackAdapter(8, it, model))
            }
        }
    }

    override fun onCompleted(result: LoginClient.Result) {
        val fragment: LoginFragment = target as LoginFragment
        fragment.b = null
        // Only CANCEL maps to RESULT_CANCELED. Every other code, errors included, is reported as
        // RESULT_OK, so callers must inspect the Result parcel in the extras to tell success from
        // failure.
        val resultCode = if (result.code == LoginClient.Result.Code.CANCEL) {
            Activity.RESULT_CANCELED
        } else {
            Activity.RESULT_OK
        }
        val bundle = Bundle()
        bundle.putParcelable("com.facebook.LoginFragment:Result", result)
        val resultIntent = Intent()
        resultIntent.putExtras(bundle)
        val activity = fragment.activity
        // The result is delivered and the activity finished only while the fragment is attached.
        // Otherwise the result is dropped silently.
        if (fragment.isAdded && activity != null) {
            activity.setResult(resultCode, resultIntent)
            activity.finish()
        }
    }

    // Pushes each trigger name into the Flowable whose subscription installed this kind-29
    // instance; kind is not consulted.
    override fun onEventTrigger(str: String?) {
        (target as FlowableEmitter<String?>).onNext(str)
    }

    // Passes the watcher and its new requirement flags straight to the download manager.
    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher?, i: Int) {
        val downloadManager : DownloadManager = target as DownloadManager
        downloadManager.b(requirementsWatcher, i)
    }

    // Kind 18 makes the search bar focusable in touch mode only while touch exploration is on.
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        when(kind) {
            18 -> {
                (target as SearchBar).isFocusableInTouchMode = enabled
            }
            else -> {
                val inputFieldHolder: InputFieldHolder = target as InputFieldHolder
                val inputField = inputFieldHolder.textView
                // Acts only for a field with input type 0 (InputType.TYPE_NULL). The auxiliary
                // view is set to IMPORTANT_FOR_ACCESSIBILITY_NO (2) while exploration is on and to
                // YES (1) when it is off. A null text view skips the change.
                if (inputField != null && inputField.getInputType() == 0) {
                    ViewCompat.setImportantForAccessibility(
                        inputFieldHolder.auxiliaryView,
                        if (enabled) 2 else 1
                    )
                }
            }
        }
    }

    // Returns the Boolean from a() on the drag handle view as whether the accessibility command
    // was handled.
    override fun perform(view: View, commandArguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return (target as BottomSheetDragHandleView).a()
    }

    // Both kinds report target through onDrmSessionManagerError. Kind 12 accepts any Exception,
    // while other kinds need target to be a MissingSchemeDataException or the cast fails.
    override fun sendTo(obj: Any?) {
        when(kind) {
            12 -> (obj as DefaultDrmSessionEventListener).onDrmSessionManagerError(
                target as Exception
            )
            else -> (obj as DefaultDrmSessionEventListener).onDrmSessionManagerError(
                target as DefaultDrmSessionManager.MissingSchemeDataException
            )
        }
    }

    override fun subscribe(flowableEmitter: FlowableEmitter<Any?>) {
        val module = target as ProgrammaticContextualTriggerFlowableModule
        // Each subscription registers a new kind-29 instance wrapping this emitter, so later
        // trigger events reach it through onEventTrigger.
        module.a.setListener(ListenerDispatcher(flowableEmitter, 29))
    }

    // Bridges a Play services Task into a Maybe by registering kind-0 TaskCallbacks for both
    // success and failure, each wrapping the same emitter.
    override fun subscribe(maybeEmitter: MaybeEmitter<Any?>) {
        val result: Task<Any?> = target as Task<Any?>
        result.addOnSuccessListener(TaskCallback(maybeEmitter, 0))
        result.addOnFailureListener(TaskCallback(maybeEmitter, 0))
    }

    // Kind 24 decides whether a fetched eligible-campaigns response is still fresh. Any other kind
    // decides whether a campaign may be shown now.
    override fun test(o: Any?): Boolean {
        when(kind) {
            24 -> {
                val campaignCacheClient: CampaignCacheClient = target as CampaignCacheClient
                val fetchEligibleCampaignsResponse: FetchEligibleCampaignsResponse = o as FetchEligibleCampaignsResponse
                val expirationEpochTimestampMillis: Long = fetchEligibleCampaignsResponse.expirationEpochTimestampMillis

                val now: Long = campaignCacheClient.c.now()
                val oneDay: Long = TimeUnit.DAYS.toMillis(1)
                val cacheFile = File(campaignCacheClient.b.applicationContext.filesDir, "fiam_eligible_campaigns_cache_file")
                // With an expiration of 0, freshness falls back to the cache file. It counts as
                // fresh if no file exists or the file was modified under a day ago. For example, a
                // file written 23 hours ago passes, while one written 25 hours ago fails.
                if (expirationEpochTimestampMillis == 0L) {
                    if (cacheFile.exists()) {
                        val lastModified: Long = cacheFile.lastModified()
                        if (now < oneDay + lastModified) {
                            return true
                        }
                    } else {
                        return true
                    }
                } else if (now < expirationEpochTimestampMillis) {
                    return true
                }
                return false
            }
            else -> {
                val inAppMessageStreamManager: InAppMessageStreamManager =
                    target as InAppMessageStreamManager

                val message = o as CampaignProto.ThickContent
                // In test mode every campaign passes, with no time window applied.
                return if (!inAppMessageStreamManager.k.isDeviceInTestMode()) {
                    val campaignStartTimeMillis: Long
                    val campaignEndTimeMillis: Long
                    // Only vanilla and experimental payloads carry a time window; any other
                    // payload case is rejected.
                    if (message.payloadCase == CampaignProto.ThickContent.PayloadCase.VANILLA_PAYLOAD) {
                        campaignStartTimeMillis = message.vanillaPayload.campaignStartTimeMillis
                        campaignEndTimeMillis = message.vanillaPayload.campaignEndTimeMillis
                    } else if (message.payloadCase == CampaignProto.ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD) {
                        campaignStartTimeMillis = message.experimentalPayload.campaignStartTimeMillis
                        campaignEndTimeMillis = message.experimentalPayload.campaignEndTimeMillis
                    } else {
                        return false
                    }
                    val now = inAppMessageStreamManager.d.now()
                    // Both bounds are exclusive. A campaign with start 100 and end 200 passes at
                    // now 150, but not at 100 or 200.
                    now > campaignStartTimeMillis && now < campaignEndTimeMillis
                } else {
                    return true
                }
            }
        }
    }

    // Kind 22 turns the enqueue Task into true or false and deletes the report file on success; a
    // failed delete is only logged and still returns true. Other kinds count down the latch
    // whatever the task's outcome and return null.
    override fun then(task: Task<Any?>): Any? {
        when(kind) {
            22 -> {
                return if (task.isSuccessful) {
                    val crashlyticsReportWithSessionId =
                        task.result as CrashlyticsReportWithSessionId
                    Logger.getLogger()
                        .d("Crashlytics report successfully enqueued to DataTransport: " + crashlyticsReportWithSessionId.sessionId)
                    val reportFile = crashlyticsReportWithSessionId.reportFile
                    if (reportFile.delete()) {
                        Logger.getLogger().d("Deleted report file: " + reportFile.path)
                    } else {
                        Logger.getLogger()
                            .w("Crashlytics could not delete report file: " + reportFile.path)
                    }
                    true
                } else {
                    Logger.getLogger().w(
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    false
                }
            }
            else -> {
                val countDownLatch: CountDownLatch = target as CountDownLatch
                countDownLatch.countDown()
                return null
            }
        }
    }
}
