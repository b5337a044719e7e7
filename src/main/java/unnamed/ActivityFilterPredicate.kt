/*
 * Tests an Activity or Intent against a set of activity filters and passes when at least one
 * filter matches; kind 0 treats the input as an Activity, any other kind as an Intent.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.window.embedding.ActivityFilter
import java.util.function.Predicate

class ActivityFilterPredicate(
    val activityFilters: Set<ActivityFilter>,
    val kind: Int
) : Predicate<Any?> {
    override fun test(obj: Any?): Boolean {
        return if (kind == 0) {
            // A null input or one of another type fails this cast and throws.
            val activity = obj as Activity
            // An empty filter set matches nothing.
            if (activityFilters.isEmpty()) {
                false
            } else {
                activityFilters.any {
                    it.matchesActivity(activity)
                }
            }
        } else {
            val intent = obj as Intent
            if (activityFilters.isEmpty()) {
                false
            } else {
                activityFilters.any { it.matchesIntent(intent) }
            }
        }
    }
}
