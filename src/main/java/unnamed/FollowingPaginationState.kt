package unnamed

import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.util.PaginationClient

/**
 * FollowingFragment's list state: the page cursor and the users shown so far.
 */
class FollowingPaginationState(
    val pagination: PaginationClient,
    val items: ArrayList<User>,
)
