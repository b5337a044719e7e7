package unnamed

import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.util.PaginationClient

/**
 * FollowersFragment's list state: the page cursor and the users shown so far.
 */
class FollowersPaginationState(
    val pagination: PaginationClient,
    val items: ArrayList<User>,
)
