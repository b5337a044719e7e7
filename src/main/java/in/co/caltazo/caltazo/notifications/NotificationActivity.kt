/*
 * Shows the active user's notifications in a paged list, with swipe gestures to delete or mark
 * read, and opens the deep link a tapped notification carries. onCreate builds a
 * NotificationsUiState holding a cursor-based pagination client (page size 20) and the item list
 * the NotificationRecyclerAdapter also reads. loadNotifications asks NotificationViewModel for a
 * page and passes each result to NotificationResultHandler. The request-state monitor observed in
 * onResume clears the spinners and the pagination isLoading flag, which the scroll listener checks
 * before requesting the next page.
 */
package `in`.co.caltazo.caltazo.notifications

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.databinding.ActivityNotificationsBinding
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.notifications.models.Notification
import `in`.co.caltazo.caltazo.notifications.models.NotificationHeaderItem
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.NotificationResultHandler
import unnamed.NotificationsUiState
import unnamed.TimestampHeaderType
import kotlin.math.max

class NotificationActivity : SessionActivity(), ScreenAnalytics {

    /**
     * Set in onCreate and nulled in onDestroy; every use below dereferences it with !!, so
     * callbacks rely on running between those two points.
     */
    internal var viewBinding: ActivityNotificationsBinding? = null
    lateinit var adapter: NotificationRecyclerAdapter
    lateinit var uiState: NotificationsUiState

    /**
     * These flags are cleared together with the item list on each full refresh in
     * loadNotifications.
     */
    internal var hasLatestHeader = false
    internal var hasWeekHeader = false
    internal var hasMonthHeader = false

    /**
     * These single instances are kept across refreshes; only the flags above are reset.
     */
    internal val latestHeader = NotificationHeaderItem("LATEST")
    internal val thisWeekHeader = NotificationHeaderItem("THIS WEEK")
    internal val thisMonthHeader = NotificationHeaderItem("THIS MONTH")

    override fun getScreenName(): String
        = "notification_screen"

    override fun getScreenClass(): String
        = "NotificationActivity"

    /**
     * The viewModels delegate scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    private val viewModel: NotificationViewModel by viewModels()

    private val itemClickListener = object : NotificationRecyclerAdapter.NotificationClickListener {
        override fun onItemClick(notification: Notification) {
            // Marking read needs a non-blank id, but the deep-link navigation below still runs
            // without one.
            if (!notification._id.isNullOrBlank()) {
                // mark notification as read
                viewModel.markNotificationRead(notification._id)
            }

            notification.let {
                // The notification's own URI wins; the action button's URI is the fallback, and
                // with neither set the tap only marks the item read.
                val onClickUri = it.onClickUri ?: it.actionButton?.onClickUri
                onClickUri?.let { uri ->
                    val deepScreenIntent = Intent()
                    // The implicit ACTION_VIEW intent is resolved by the system from the URI;
                    // startActivity throws ActivityNotFoundException if nothing handles it.
                    deepScreenIntent.data = Uri.parse(uri)
                    deepScreenIntent.action = Intent.ACTION_VIEW
                    startActivity(deepScreenIntent)
                }
            }

        }

        override fun markAllRead() {
            // The current time is sent as the read time, and the screen closes only after the
            // returned LiveData emits.
            viewModel.markAllNotificationRead(System.currentTimeMillis()).observe(this@NotificationActivity) {
                this@NotificationActivity.onBackPressed()
            }
        }

    }

    companion object {
        /**
         * start this activity
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, NotificationActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(viewBinding!!.root)

        // The ArrayList here is the same instance handed to the adapter below, so every change to
        // it must be followed by an adapter notify call.
        uiState = NotificationsUiState(
            MutableLiveData(false),
            CursorBasedPaginationClient(20, null, null, false, false),
            ArrayList()
        )
        setSupportActionBar(viewBinding!!.toolbarNotifications)

        // Pull-to-refresh discards the loaded pages and starts again from the first one.
        viewBinding!!.parentLayout.setOnRefreshListener {
            loadNotifications(true)
        }

        viewBinding!!.recyclerViewNotifications.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = NotificationRecyclerAdapter(this, uiState.notificationItemsList, itemClickListener)
        viewBinding!!.recyclerViewNotifications.adapter = adapter
        viewBinding!!.textviewMarkAllReadLabel.setOnClickListener {
            itemClickListener.markAllRead()
        }

        viewBinding!!.recyclerViewNotifications.addOnScrollListener(
            object :
                NewPaginationScrollListener(viewBinding!!.recyclerViewNotifications) {
                override fun isLoading(): Boolean
                    = uiState.notificationPagination.isLoading

                override fun isLastPage(): Boolean
                    = uiState.notificationPagination.isLastPage

                override fun loadMoreItems() {
                    // The request is built from the cursor the last page left: its last item's
                    // time and id. isLoading stays true until requestStateMonitor emits, which
                    // keeps the listener from requesting again meanwhile.
                    uiState.notificationPagination.isLoading = true
                    loadNotifications(false)
                }
            })

        // Drag flags of 0 disable reordering, so onMove is not reached; only left and right swipes
        // are handled.
        val swipeHandler = object : ItemTouchHelper.SimpleCallback(0,
            ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The position is read at swipe time and indexes the shared list directly.
                val adapterPosition = viewHolder.adapterPosition
                val notification = uiState.notificationItemsList[adapterPosition]

                // A left swipe deletes; any other direction (right) marks the item read.
                if (direction == ItemTouchHelper.LEFT) {
                    // delete
                    viewModel.deleteNotification((notification as Notification)._id!!)
                        .observe(this@NotificationActivity) {
                            // Removal waits for the delete result to emit and looks up the item's
                            // current position at that time.
                            val currentPosition = uiState.notificationItemsList.indexOfFirst { it === notification }
                            // By the time the result arrives, a refresh may have cleared the list,
                            // so a missing item is skipped.
                            if (currentPosition >= 0) {
                                uiState.notificationItemsList.removeAt(currentPosition)
                                adapter.notifyItemRemoved(currentPosition)
                            }
                        }
                } else {
                    // The read state is updated locally right away, without waiting for the
                    // server, and only this row is redrawn.
                    viewModel.markNotificationRead((notification as Notification)._id!!)
                    notification.readAt = System.currentTimeMillis()
                    this@NotificationActivity.adapter.notifyItemChanged(adapterPosition)
                }
            }

        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(viewBinding!!.recyclerViewNotifications)

        // The first load runs as a full refresh, starting from an empty list and cursor.
        loadNotifications(true)
    }

    // Picks the header section for a timestamp by its age in seconds relative to currentTime
    internal fun getTimestampHeaderType(timestamp: Long, currentTime: Long): TimestampHeaderType {
        // Both values are cut to whole seconds before subtracting, and future timestamps clamp to
        // 0. For example, currentTime 5,000 ms and timestamp 7,500 ms give 5 - 7 = -2, which
        // becomes 0 and maps to LATEST.
        val elapsedSeconds = max(currentTime / 1000 - timestamp / 1000, 0L)
        // Bands are tested in order, so anything a week or older, however old, falls into
        // THIS_MONTH.
        return when {
            elapsedSeconds < AppConfiguration.SECONDS_IN_A_DAY -> TimestampHeaderType.LATEST
            elapsedSeconds < AppConfiguration.SECONDS_IN_A_WEEK -> TimestampHeaderType.THIS_WEEK
            else -> TimestampHeaderType.THIS_MONTH
        }
    }

    /**
     * With isBackRefresh true, the list, cursor, paging flags and header flags are reset before
     * fetching the first page. With false, the next page is requested from the cursor after()
     * returns.
     */
    internal fun loadNotifications(isBackRefresh: Boolean) {
        if (isBackRefresh) {
            uiState.notificationItemsList.clear()
            // Passing null drops the cursor, so after() starts from the newest page again.
            uiState.notificationPagination.reset(null)
            uiState.notificationPagination.isLoading = false
            uiState.notificationPagination.isLastPage = false
            hasLatestHeader = false
            hasWeekHeader = false
            hasMonthHeader = false
            // A full notify is used because the whole list was just emptied.
            adapter.notifyDataSetChanged()
        }
        // get the notifications
        viewModel.getNotifications(
            activeUser.id,
            uiState.notificationPagination.after(),
            uiState.notificationPagination.limit
        ).observe(this) {
            // Each emission clears the indicator views before the result handler runs.
            viewBinding!!.newNotificationsIndicator.llNewNotificationsIndicator.removeAllViews()
            NotificationResultHandler(this, 3)(it)
        }
        // Both labels are reset to a count of 0 on every load; the count observer in onResume does
        // the same.
        viewBinding!!.textviewNewNotificationsLabel.text = String.format(
            getString(R.string.new_notifications_count_label),
            0
        )
        viewBinding!!.toolbarNotifications.title =
            String.format(getString(R.string.notification_title_label), 0)
    }

    /**
     * The binding is released before the superclass teardown.
     */
    override fun onDestroy() {
        viewBinding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Any emission ends the in-flight request: both spinners stop and isLoading clears,
        // letting the scroll listener fetch again.
        viewModel.getRequestStateMonitor().observe(this) {
            viewBinding!!.progressContainer.visibility = View.GONE
            viewBinding!!.parentLayout.isRefreshing = false
            uiState.notificationPagination.isLoading = false
        }

        // observe whether the notification list is empty
        uiState.isNotificationsEmpty.observe(this) {
            // This toggles the empty-list label to match the emitted flag.
            if (it) {
                viewBinding!!.textviewNoRecordsLabel.visibility = View.VISIBLE
            } else {
                viewBinding!!.textviewNoRecordsLabel.visibility = View.GONE
            }
        }

        // observe unread count
        viewModel.getNotificationsCount()
            .observe(this) {
                // Each count emission clears the indicator and zeroes the labels before handing
                // the result to NotificationResultHandler.
                viewBinding!!.newNotificationsIndicator.llNewNotificationsIndicator.removeAllViews()
                viewBinding!!.textviewNewNotificationsLabel.text = String.format(
                    getString(R.string.new_notifications_count_label),
                    0
                )

                viewBinding!!.toolbarNotifications.title =
                    String.format(getString(R.string.notification_title_label), 0)
                NotificationResultHandler(this, 2)(it)
            }
    }

    override fun onPause() {
        // The empty-state observer is removed here and re-added in onResume, so it only runs while
        // the screen is resumed.
        uiState.isNotificationsEmpty.removeObservers(this)
        super.onPause()
    }
}
