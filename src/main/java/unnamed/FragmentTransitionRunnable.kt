/*
 * Defers the shared-element callback for fromOperation's and toOperation's fragments until the
 * runnable runs. isPop and lastInViews pass through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.ArrayMap
import android.view.View
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.SpecialEffectsController

internal class FragmentTransitionRunnable(
    private val fromOperation: SpecialEffectsController.Operation,
    private val toOperation: SpecialEffectsController.Operation,
    private val isPop: Boolean,
    private val lastInViews: ArrayMap<String, View>,
) : Runnable {
    override fun run() {
        // The trailing false requests the end callback, not the start one.
        FragmentTransition.callSharedElementStartEnd(fromOperation.fragment, toOperation.fragment, isPop, lastInViews, false)
    }
}
