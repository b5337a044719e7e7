/*
 * Holds the query arguments and, on fetch, passes them unchanged to the repository's notification
 * data source.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.NotificationRepository

class NotificationFetcher(private val repository : NotificationRepository, private val userId : String, private val category : String, private val page : Int) {

    suspend fun fetch() = repository.notificationDataSource.getNotifications(userId, category, page)

}
