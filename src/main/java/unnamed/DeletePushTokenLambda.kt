/*
 * Passes the string to the notification data source's push-token deletion and returns its result.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.NotificationRepository

private val DeletePushTokenLambda: suspend NotificationRepository.(String) -> Any? = {
    notificationDataSource.deletePushTokenForUserAndInstance(it)
}
