/*
 * Adapts a SplitRule to a Predicate over WindowMetrics by delegating to the rule's parent-metrics
 * check.
 */
package unnamed

import android.view.WindowMetrics
import androidx.window.embedding.SplitRule
import java.util.function.Predicate

class SplitRulePredicate(val splitRule: SplitRule) : Predicate<WindowMetrics> {
    override fun test(windowMetrics: WindowMetrics): Boolean {
        return splitRule.checkParentMetrics(windowMetrics)
    }
}
