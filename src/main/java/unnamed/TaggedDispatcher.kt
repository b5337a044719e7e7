/*
 * Implements several unrelated callback interfaces in one class: each instance stores a tag and
 * three captured values, and each override casts those values to the types its body needs. apply
 * picks its body by tag: it writes one event into the local event store, runs an update and purges
 * events, builds client metrics from dropped-event rows, or reads persisted events from a cursor.
 * The other overrides release or transform camera preview state, store and schedule an event,
 * register a deferred analytics listener, apply comment pages and reactions, and track slider
 * selection. A method called on an instance built for a different purpose fails at its first cast.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View
import androidx.camera.core.CameraInfo
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import `in`.co.caltazo.sliderview.OnSliderItemChangeListener
import `in`.co.caltazo.sliderview.SliderItemModel
import `in`.co.caltazo.caltazo.core.data.enums.FeedCommentReaction
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.fragments.WorkFunction
import `in`.co.caltazo.caltazo.databinding.LayoutExploreActiveCampaignComponentBinding
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.ActiveCampaignsComponent
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentAndReplyAdapter
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentsAndRepliesBottomSheetDialogFragment
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import java.util.Arrays

/**
 * Shared callback object; [functionTag] selects which body of an implemented callback runs,
 * and [target], [value1] and [value2] hold the values it captured.
 */
public class TaggedDispatcher(
    @JvmField public val functionTag: Int,
    @JvmField public val target: Any?,
    @JvmField public val value1: Any?,
    @JvmField public val value2: Any?
) : CallbackToFutureAdapter.Resolver<Any?>,
    SurfaceRequest.TransformationInfoListener,
    SynchronizationGuard.CriticalSection<Any?>,
    StoreFunction,
    Deferred.DeferredHandler<Any?>,
    OnSliderItemChangeListener,
    WorkFunction,
    OnCompleteListener {

    /**
     * The argument order is swapped: the observer becomes target and the view becomes value1,
     * which matches the casts in releaseObserver.
     */
    public constructor(
        view: androidx.camera.view.d,
        observer: androidx.camera.view.a,
        camera: CameraInternal
    ) : this(2, observer, view, camera)

    /**
     * Tag 7 has no case of its own in apply, so it falls to the cursor-reading branch; the context
     * goes to value1 and the list to value2, the reverse of the parameter order.
     */
    public constructor(
        store: SQLiteEventStore,
        events: ArrayList<*>,
        context: TransportContext
    ) : this(7, store, context, events)

    /**
     * Detaches this observer: it clears the shared slot if the slot still holds it, cancels its
     * pending future and stops it watching the camera state.
     */
    public fun releaseObserver() {
        val view = value1 as androidx.camera.view.d
        val observer = target as androidx.camera.view.a
        val camera = value2 as CameraInternal
        // compareAndSet and get below show this slot is an atomic reference that other observers
        // can also hold.
        val activeObserver = view.a.f
        // Clear the active observer only if it is still this one, then report IDLE.
        do {
            if (activeObserver.compareAndSet(observer, null)) {
                observer.a(PreviewView.StreamState.IDLE)
                break
            }
        } while (activeObserver.get() === observer)
        val future = observer.e
        if (future != null) {
            // cancel(false) does not interrupt a running task; clearing the field afterwards means
            // a second release finds null and skips cancelling.
            future.cancel(false)
            observer.e = null
        }
        // Unregistering stops this observer from getting further camera state updates after it has
        // reported IDLE.
        camera.cameraState.removeObserver(observer)
    }

    /**
     * Dispatch by functionTag: 4 inserts one event, 5 runs an update, a count query and a purge, 6
     * builds ClientMetrics from a cursor of dropped counts, and every other tag reads events from
     * a cursor into a list.
     */
    public override fun apply(p1: Any?): Any? {
        when (functionTag) {
            4 -> {
                val store = target as SQLiteEventStore
                val event = value1 as EventInternal
                val context = value2 as TransportContext
                val database = p1 as SQLiteDatabase
                val pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                // Database size is page_count times page_size; for example, 200 pages of 4096
                // bytes gives 819,200 bytes, which is compared with the configured maximum.
                val storageSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.d as StoreConfig
                val result: Long
                // At or above the limit nothing is written: a single CACHE_FULL drop is recorded
                // for the event's transport and -1 is returned in place of a row id.
                if (storageSize >= config.maxStorageSizeBytes) {
                    store.recordLogEventDropped(1L, LogEventDropped.Reason.CACHE_FULL, event.transportName)
                    result = -1L
                } else {
                    val existingContextId = SQLiteEventStore.b(database, context)
                    val contextId: Long
                    // A non-null id from the lookup is reused. Otherwise a transport_contexts row
                    // is inserted with next_request_ms 0, and extras are stored only when present.
                    if (existingContextId != null) {
                        contextId = existingContextId
                    } else {
                        val contextValues = ContentValues()
                        contextValues.put("backend_name", context.backendName)
                        contextValues.put("priority", PriorityMapping.toInt(context.priority))
                        contextValues.put("next_request_ms", 0)
                        if (context.extras != null) {
                            // Flag 0 is Base64.DEFAULT.
                            contextValues.put("extras", Base64.encodeToString(context.extras, 0))
                        }
                        contextId = database.insert("transport_contexts", null, contextValues)
                    }
                    val bytes = event.encodedPayload.bytes
                    val maxBlobSize = config.maxBlobSizePerRow
                    // Payloads up to maxBlobSizePerRow bytes go in the events row; larger ones
                    // leave the payload column empty and are written to event_payloads.
                    val inline = bytes.size <= maxBlobSize
                    val eventValues = ContentValues()
                    eventValues.put("context_id", contextId)
                    eventValues.put("transport_name", event.transportName)
                    eventValues.put("timestamp_ms", event.eventMillis)
                    eventValues.put("uptime_ms", event.uptimeMillis)
                    eventValues.put("payload_encoding", event.encodedPayload.encoding.name)
                    eventValues.put("code", event.code)
                    eventValues.put("num_attempts", 0)
                    eventValues.put("inline", inline)
                    eventValues.put("payload", if (inline) bytes else ByteArray(0))
                    // The new row id links the payload chunks and metadata rows to this event.
                    val eventId = database.insert("events", null, eventValues)
                    if (!inline) {
                        // Payloads larger than one row are stored in numbered chunks.
                        val chunkCount = Math.ceil(bytes.size.toDouble() / maxBlobSize).toInt()
                        // Sequence numbers start at 1. For example, 2500 bytes with a 1000-byte
                        // limit give 3 chunks covering bytes 0–999, 1000–1999 and 2000–2499; min
                        // clips the last chunk to the array end.
                        for (i in 1..chunkCount) {
                            val chunk = Arrays.copyOfRange(bytes, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, bytes.size))
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", i)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Each metadata entry becomes its own event_metadata row keyed by the event
                    // id.
                    for (entry in event.metadata.entries) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        metadataValues.put("name", entry.key)
                        metadataValues.put("value", entry.value)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    // SQLiteDatabase.insert returns -1 on failure, so a failed insert also yields
                    // -1 here.
                    result = eventId
                }
                return result
            }
            // value1 runs as an update statement. The cursor from value2's query is handed to
            // EventStoreCursorHandler with tag 1, and then every event with 16 or more attempts is
            // deleted.
            5 -> {
                val store = target as SQLiteEventStore
                val updateStatement = value1 as String
                val countQuery = value2 as String
                val database = p1 as SQLiteDatabase
                database.compileStatement(updateStatement).execute()
                SQLiteEventStore.e(database.rawQuery(countQuery, null), EventStoreCursorHandler(store, 1))
                // The count query runs before this purge, so it still sees the rows the purge
                // removes.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }
            6 -> {
                val store = target as SQLiteEventStore
                @Suppress("UNCHECKED_CAST")
                val droppedByLogSource = value1 as MutableMap<String, MutableList<LogEventDropped>>
                val builder = value2 as ClientMetrics.Builder
                val cursor = p1 as Cursor
                // Each row holds a log source, a reason number and a dropped count in columns 0–2.
                // Several rows for one source append to the same list.
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonNumber = cursor.getInt(1)
                    // An unmatched reason number is logged and counted as REASON_UNKNOWN, so the
                    // row is kept and the build does not fail.
                    val reason = when (reasonNumber) {
                        LogEventDropped.Reason.REASON_UNKNOWN.number -> LogEventDropped.Reason.REASON_UNKNOWN
                        LogEventDropped.Reason.MESSAGE_TOO_OLD.number -> LogEventDropped.Reason.MESSAGE_TOO_OLD
                        LogEventDropped.Reason.CACHE_FULL.number -> LogEventDropped.Reason.CACHE_FULL
                        LogEventDropped.Reason.PAYLOAD_TOO_BIG.number -> LogEventDropped.Reason.PAYLOAD_TOO_BIG
                        LogEventDropped.Reason.MAX_RETRIES_REACHED.number -> LogEventDropped.Reason.MAX_RETRIES_REACHED
                        LogEventDropped.Reason.INVALID_PAYLOD.number -> LogEventDropped.Reason.INVALID_PAYLOD
                        LogEventDropped.Reason.SERVER_ERROR.number -> LogEventDropped.Reason.SERVER_ERROR
                        else -> {
                            Logging.d(
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                reasonNumber
                            )
                            LogEventDropped.Reason.REASON_UNKNOWN
                        }
                    }
                    val droppedCount = cursor.getLong(2)
                    // The list is created the first time a source appears, so the map ends with
                    // one list per distinct log source.
                    if (!droppedByLogSource.containsKey(logSource)) {
                        droppedByLogSource[logSource] = ArrayList()
                    }
                    droppedByLogSource[logSource]!!
                        .add(LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(droppedCount).build())
                }
                // Each source gets one LogSourceMetrics entry, in the map's iteration order.
                for (entry in droppedByLogSource.entries) {
                    builder.addLogSourceMetrics(
                        LogSourceMetrics.newBuilder().setLogSource(entry.key)
                            .setLogEventDroppedList(entry.value).build()
                    )
                }
                val time = store.b.time
                builder.setWindow(store.c(TimeWindowQuery(time, 0)) as TimeWindow)
                val globalMetricsBuilder = GlobalMetrics.newBuilder()
                val storageMetricsBuilder = StorageMetrics.newBuilder()
                // Current cache size is again page_count times page_size, and the maximum reported
                // with it comes from StoreConfigDefaults.DEFAULT.
                val pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                builder.setGlobalMetrics(
                    globalMetricsBuilder.setStorageMetrics(
                        storageMetricsBuilder.setCurrentCacheSizeBytes(
                            store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                        ).setMaxCacheSizeBytes(StoreConfigDefaults.DEFAULT.maxStorageSizeBytes).build()
                    ).build()
                )
                builder.setAppNamespace(store.e.get() as String)
                return builder.build()
            }
            else -> {
                // Reads columns 0–7 (id, transport name, event time, uptime, encoding name, inline
                // payload, code, inline flag) into PersistedEvents tied to the captured context,
                // appending them to value2's list.
                val store = target as SQLiteEventStore
                @Suppress("UNCHECKED_CAST")
                val events = value2 as MutableList<PersistedEvent>
                val context = value1 as TransportContext
                val cursor = p1 as Cursor
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    // Any non-zero value in column 7 marks the payload as stored inline.
                    val inline = cursor.getInt(7) != 0
                    val builder = EventInternal.builder().setTransportName(cursor.getString(1))
                        .setEventMillis(cursor.getLong(2)).setUptimeMillis(cursor.getLong(3))
                    if (inline) {
                        // A null encoding column uses SQLiteEventStore.f in place of Encoding.of.
                        val encodingName = cursor.getString(4)
                        builder.setEncodedPayload(
                            EncodedPayload(
                                if (encodingName == null) SQLiteEventStore.f else Encoding.of(encodingName),
                                cursor.getBlob(5)
                            )
                        )
                    } else {
                        val encodingName = cursor.getString(4)
                        // Chunks are queried by event id and ordered by sequence_num, so they come
                        // back in write order; TaggedFunction(16) turns that cursor into the byte
                        // array.
                        builder.setEncodedPayload(
                            EncodedPayload(
                                if (encodingName == null) SQLiteEventStore.f else Encoding.of(encodingName),
                                SQLiteEventStore.e(
                                    store.a().query(
                                        "event_payloads", arrayOf("bytes"), "event_id = ?",
                                        arrayOf(eventId.toString()), null, null, "sequence_num"
                                    ),
                                    TaggedFunction(16)
                                ) as ByteArray
                            )
                        )
                    }
                    // The code column is optional; NULL leaves the code unset on the builder.
                    if (!cursor.isNull(6)) {
                        builder.setCode(cursor.getInt(6))
                    }
                    events.add(PersistedEvent.create(eventId, context, builder.build()))
                }
                return null
            }
        }
    }

    /**
     * Wraps the completer in a CaptureResultCallback, keeps it in value2's list and registers it
     * with the camera on a direct executor, so it runs on whichever thread delivers capture
     * results. The returned string labels the future.
     */
    public override fun attachCompleter(p1: CallbackToFutureAdapter.Completer<Any?>): Any? {
        target as androidx.camera.view.a
        val cameraInfo = value1 as CameraInfo
        @Suppress("UNCHECKED_CAST")
        val callbacks = value2 as MutableList<CaptureResultCallback>
        val callback = CaptureResultCallback(p1, cameraInfo)
        callbacks.add(callback)
        (cameraInfo as CameraInfoInternal).addSessionCaptureCallback(CameraXExecutors.directExecutor(), callback)
        return "waitForCaptureResult"
    }

    /**
     * Applies one page of comment results. The refresh spinner and the loading flag are cleared
     * first, so they reset on both success and error.
     */
    public override fun doWork(p1: Any?): Any? {
        val fragment = target as CommentsAndRepliesBottomSheetDialogFragment
        val error = value1 as Throwable?
        @Suppress("UNCHECKED_CAST")
        val comments = value2 as List<FeedCommentModel>?
        val binding = fragment.binding!!
        binding.layoutSwipeRefreshLayout.isRefreshing = false
        val paginationClient = fragment.paginationClient
        paginationClient.isLoading = false
        // On error the list is left as it is and only the empty state is refreshed.
        if (error != null) {
            fragment.updateEmptyState()
        } else {
            val commentList = fragment.commentDataList
            val size = commentList.size
            // comments must be non-null when error is null, or !! throws. The inserted range
            // starts at the old size: 20 existing plus 10 new notifies positions 20–29.
            commentList.addAll(comments!!)
            fragment.adapter.notifyItemRangeInserted(size, comments.size)
            // A page shorter than the limit marks the last page; for example, 7 results with limit
            // 10. A full page keeps paging open, and a later empty page then ends it.
            if (comments.size < paginationClient.limit) {
                paginationClient.isLastPage = true
            }
            // The paging cursor moves to the id from ListHelpers.elementFromEnd and the createdAt
            // of the final item. An empty page skips this and keeps the old cursor.
            if (comments.isNotEmpty()) {
                paginationClient.lastObjectId = (ListHelpers.elementFromEnd(comments, 1) as FeedCommentModel)._id
                paginationClient.currentCursorPosition = comments[comments.size - 1].createdAt
            }
            fragment.updateEmptyState()
        }
        return Unit
    }

    public override fun execute(): Any? {
        val scheduler = target as DefaultScheduler
        val context = value1 as TransportContext
        val event = value2 as EventInternal
        // persist is called before schedule, so the event is stored before scheduling is requested
        // for its context with 1.
        scheduler.d.persist(context, event)
        scheduler.a.schedule(context, 1)
        return null
    }

    /**
     * Runs once the deferred connector's provider is available, and proceeds only while
     * connector.handle is not UNAVAILABLE_HANDLE. It registers the listener under value1's origin
     * and keeps the returned handle.
     */
    public override fun handle(p1: Provider<Any?>) {
        val connector = target as DeferredAnalyticsConnector
        val origin = value1 as String
        val listener = value2 as AnalyticsConnector.AnalyticsConnectorListener
        if (connector.handle !== DeferredAnalyticsConnector.UNAVAILABLE_HANDLE) {
            val handle = (p1.get() as AnalyticsConnector).registerAnalyticsConnectorListener(origin, listener)
            connector.handle = handle
            // The pending set is read and replaced while holding the connector's lock. Swapping in
            // a fresh set means names already sent are not sent again.
            synchronized(connector) {
                // Forward event names queued before the connector became available.
                if (connector.pendingEventNames.isNotEmpty()) {
                    handle.registerEventNames(connector.pendingEventNames)
                    connector.pendingEventNames = HashSet()
                }
            }
        }
    }

    /**
     * Updates a comment's like state locally after a reaction completes. It does nothing when the
     * fragment is not added or p2 carries an error.
     */
    public override fun onComplete(p1: Any?, p2: Throwable?) {
        val fragment = target as CommentsAndRepliesBottomSheetDialogFragment
        val comment = value1 as FeedCommentModel
        val listener = value2 as CommentAndReplyAdapter.CommentAdapterListener
        val reaction = p1 as FeedCommentReaction?
        if (fragment.isAdded && p2 == null) {
            // A successful result must carry a reaction, or !! throws; any reaction other than
            // LIKE or UNLIKE is ignored.
            when (reaction!!) {
                FeedCommentReaction.LIKE -> {
                    // != true treats a null flag as not liked. A repeated LIKE changes nothing,
                    // and a null count starts from 0, so null becomes 1 and 4 becomes 5.
                    if (comment.isLikedByAuthor != true) {
                        val likeCount = comment.likeCount
                        comment.likeCount = (likeCount ?: 0L) + 1L
                        comment.isLikedByAuthor = true
                        fragment.commentViewHolder.bindToDialog(comment, listener)
                    }
                }
                FeedCommentReaction.UNLIKE -> {
                    // != false treats a null flag as liked, so UNLIKE from null still decrements.
                    if (comment.isLikedByAuthor != false) {
                        comment.isLikedByAuthor = false
                        val likeCount = comment.likeCount
                        // The count never goes below zero: 3 becomes 2, while 0 and null both
                        // become 0.
                        comment.likeCount = ((likeCount ?: 0L) - 1L).coerceAtLeast(0L)
                        // The dialog is rebound only when the state actually changed.
                        fragment.commentViewHolder.bindToDialog(comment, listener)
                    }
                }
                else -> {}
            }
        }
    }

    public override fun onSlide(p1: Int, p2: SliderItemModel) {
        val component = target as ActiveCampaignsComponent
        val binding = value1 as LayoutExploreActiveCampaignComponentBinding
        @Suppress("UNCHECKED_CAST")
        val liveCampaignsList = value2 as List<CampaignMinified>
        // The first slide is not a campaign, so campaign indices are shifted by one.
        if (p1 == 0) {
            component.selectedCampaign = null
            binding.textTimer.visibility = View.GONE
        } else {
            // For example, slide 3 selects index 2; a slide position past the list size throws.
            component.selectedCampaign = liveCampaignsList[p1 - 1]
            binding.textTimer.visibility = View.VISIBLE
            component.campaignStateViewHolder.updateCurrentState(component.selectedCampaign!!.campaignState)
        }
    }

    public override fun onTransformationInfoUpdate(p1: SurfaceRequest.TransformationInfo) {
        val view = target as androidx.camera.view.d
        val camera = value1 as CameraInternal
        val surfaceRequest = value2 as SurfaceRequest
        Logger.d("PreviewView", "Preview transformation info updated. $p1")
        // Lens facing 0 is treated as front facing and is passed on with the transform.
        val isFrontFacing = camera.cameraInfoInternal.lensFacing!!.toInt() == 0
        val previewView = view.a
        val transform = previewView.c_2
        val resolution = surfaceRequest.resolution
        Logger.d("PreviewTransform", "Transformation info set: $p1 $resolution $isFrontFacing")
        // Crop rect, rotation, target rotation, resolution and facing are all copied before either
        // refresh call below, so both see the complete update.
        transform.b_2 = p1.cropRect
        transform.c = p1.rotationDegrees
        transform.d = p1.targetRotation
        transform.a = resolution
        transform.e = isFrontFacing
        // With a known target rotation (not -1), previewView.d is true only when the current
        // implementation is a RotationAwarePreviewRenderer; with -1 it is always set true.
        if (p1.targetRotation != -1) {
            val implementation = previewView.b
            previewView.d = implementation != null && implementation is RotationAwarePreviewRenderer
        } else {
            previewView.d = true
        }
        previewView.c()
        previewView.b()
    }
}
