/*
 * Orders profile views newest first by their parsed lastViewedAt timestamps.
 */
package `in`.co.caltazo.caltazo.profile_views.model

import `in`.co.caltazo.caltazo.util.DateTimeUtils
import java.util.Comparator

object ProfileViewComparator : Comparator<ProfileView> {
    override fun compare(o1: ProfileView, o2: ProfileView): Int {
        val lhs = DateTimeUtils.getTimeStampFromISODate(o1.lastViewedAt)
        val rhs = DateTimeUtils.getTimeStampFromISODate(o2.lastViewedAt)
        // If either timestamp comes back null, the pair counts as equal.
        if (lhs == null || rhs == null) {
            return 0
        } else if (lhs.toLong() != rhs.toLong()){
            // The larger timestamp sorts first: 2000 against 1000 gives -1.
            return if (lhs.toLong() > rhs.toLong()) -1 else 1
        }

        return 0
    }
}
