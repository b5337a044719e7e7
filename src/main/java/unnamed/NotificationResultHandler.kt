/*
 * Handles results for the notification screen, with mode deciding how each incoming value is read.
 * Mode 1 takes a nullable Boolean and switches between the list and the empty view. Every other
 * mode casts the value to TaskResult and passes it to handleResult. There, mode 0 drives the
 * progress and error dialogs, mode 2 fills the count label and toolbar title, and mode 3 appends a
 * page with section headers and updates pagination. Any remaining mode marks loaded notifications
 * as read.
 */
package unnamed

import android.view.View

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.notifications.NotificationActivity
import `in`.co.caltazo.caltazo.notifications.models.Notification

class NotificationResultHandler(val activity: NotificationActivity, val mode: Int) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                handleResult(data as TaskResult<*>)
            }

            1 -> {
                // true shows the empty view and hides the list, false does the reverse, and null
                // leaves both as they are.
                when (data as Boolean?) {
                    true -> {
                        activity.viewBinding!!.recyclerViewNotifications.visibility =
                            View.GONE
                        activity.viewBinding!!.noNotifview.visibility = View.VISIBLE
                    }

                    false -> {
                        activity.viewBinding!!.recyclerViewNotifications.visibility =
                            View.VISIBLE
                        activity.viewBinding!!.noNotifview.visibility = View.GONE
                    }

                    null -> {}
                }
            }

            2 -> {
                handleResult(data as TaskResult<*>)
            }

            3 -> {
                handleResult(data as TaskResult<*>)
            }

            else -> {
                handleResult(data as TaskResult<*>)
            }
        }
    }

    fun handleResult(result: TaskResult<*>) {
        when (mode) {
            0 -> {
                when (result) {
                    is TaskResult.Success -> activity.dismissProgressDialog()
                    is TaskResult.Error -> {
                        activity.dismissProgressDialog()
                        // An error without its own code is reported as SOMETHING_WENT_WRONG.
                        activity.handleErrorAndShowDialog(result.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
                    }

                    is TaskResult.Loading -> activity.showProgressDialog(false)
                }
            }

            2 -> {
                when (result) {
                    is TaskResult.Success -> {
                        // The same result.data fills both the new-count label and the toolbar
                        // title, each through its own format string.
                        activity.viewBinding!!.textviewNewNotificationsLabel.text =
                            activity.getString(R.string.new_notifications_count_label)
                                .format(result.data)

                        activity.viewBinding!!.toolbarNotifications.title =
                            String.format(
                                activity.getString(R.string.notification_title_label)
                            , result.data)
                    }

                    else -> {}

                }
            }

            3 -> {
                when (result) {
                    is TaskResult.Success -> {

                        // The cast to List of Notification is unchecked, so a list of another type
                        // fails only when an element is read below.
                        val page = result.data as List<Notification>
                        // The size before appending is kept so that the adapter can be told
                        // exactly which range was added.
                        val lastSize = activity.uiState.notificationItemsList.size

                        // update notificationPagination utility here
                        activity.uiState.notificationPagination.isLoading = false

                        // Every page item is appended; section headers are added before the first item of each period
                        for (i in 0 until page.size) {
                            val notification = page[i]
                            val timestampType = activity.getTimestampHeaderType(notification.createdAt!!, System.currentTimeMillis())

                            // The has-header flags live on the activity, so each header is added
                            // once across all pages, and the else-if chain adds at most one header
                            // per item. For example, with no headers yet, a page of latest, latest
                            // and this-week items adds five entries: the latest header, two items,
                            // the week header, then the third item.
                            if (!activity.hasLatestHeader && timestampType == TimestampHeaderType.LATEST) {
                                activity.uiState.notificationItemsList.add(activity.latestHeader)
                                activity.hasLatestHeader = true
                            } else if (!activity.hasWeekHeader && timestampType == TimestampHeaderType.THIS_WEEK) {
                                activity.uiState.notificationItemsList.add(activity.thisWeekHeader)
                                activity.hasWeekHeader = true
                            } else if (!activity.hasMonthHeader && timestampType == TimestampHeaderType.THIS_MONTH) {
                                activity.uiState.notificationItemsList.add(activity.thisMonthHeader)
                                activity.hasMonthHeader = true
                            }

                            activity.uiState.notificationItemsList.add(notification)
                        }

                        // A page shorter than the limit, such as 7 items with a limit of 20, marks
                        // the last page.
                        if (page.size < activity.uiState.notificationPagination.limit) {
                            activity.uiState.notificationPagination.isLastPage = true
                        }

                        // The cursor for the next request comes from the last item's _id and
                        // createdAt; an empty page leaves the cursor unchanged.
                        if (page.isNotEmpty()) {
                            activity.uiState.notificationPagination.lastObjectId =
                                page[page.size - 1]._id!!
                            activity.uiState.notificationPagination.currentCursorPosition =
                                page[page.size - 1].createdAt!!
                        }

                        activity.adapter.notifyItemRangeInserted(
                            lastSize,
                            activity.uiState.notificationItemsList.size - lastSize
                        )
                        // The empty flag is taken from the whole list after appending, not from
                        // this page alone.
                        activity.uiState.isNotificationsEmpty.value =
                            activity.uiState.notificationItemsList.isEmpty()
                    }

                    else -> {}
                }
            }

            else -> {
                // This branch is reached only for modes other than 0, 1, 2 and 3, because invoke
                // handles mode 1 without calling handleResult.
                when (result) {
                    is TaskResult.Success -> {
                        when (result.data) {
                            true -> {
                                // Each Notification item gets readAt set to the current time while
                                // header entries are skipped, and the whole adapter is refreshed
                                // because any row may have changed.
                                for (element in activity.uiState.notificationItemsList) {
                                    if (element is Notification) {
                                        element.readAt = System.currentTimeMillis()
                                    }
                                }
                                activity.adapter.notifyDataSetChanged()
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
