/*
 * Tests a platform Pair against a set of split pair filters and returns true as soon as any filter
 * matches, so an empty set yields false. The file-level suppression lets this code reference
 * library members it could not normally see.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.content.Intent
import android.util.Pair
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPairFilter
import java.util.function.Predicate

internal class SplitPairFilterPredicate(
    private val adapter: EmbeddingAdapter,
    private val splitPairFilters: Set<SplitPairFilter>,
    private val kind: Int
) : Predicate<Any> {
    override fun test(obj: Any): Boolean {
        // These casts throw ClassCastException for anything that is not a Pair with an Activity
        // first, rather than returning false.
        val pair = obj as Pair<*, *>
        val first = pair.first as Activity

        // 0 matches (activity, intent) pairs, anything else (activity, activity) pairs
        return when (kind) {
            0 -> {
                val second = pair.second as Intent
                splitPairFilters.any { splitPairFilter -> splitPairFilter.matchesActivityIntentPair(first, second) }
            }
            else -> {
                val second = pair.second as Activity
                splitPairFilters.any { splitPairFilter -> splitPairFilter.matchesActivityPair(first, second) }
            }
        }
    }
}
