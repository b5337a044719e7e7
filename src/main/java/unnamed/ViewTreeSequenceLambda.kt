/*
 * Lazily yields the view itself and then, for a ViewGroup, all its descendants. A plain view
 * yields only itself.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

class ViewTreeSequenceLambda(private val view: View): () -> Sequence<View>
{
    override fun invoke(): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) yieldAll(view.descendants)
    }
}
