/*
 * Lets a caller queue fragments before the sheet is on screen: while it is not added,
 * addToContainer only records them, and onViewCreated adds them all in one transaction to a
 * FrameLayout whose id is generated per sheet. After that, each call commits its own transaction
 * straight into the container.
 */
package `in`.co.caltazo.caltazo.campaigns_v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that shows the fragments added to it with addToContainer, in order, each under
 * its tag.
 */
class ContainerBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Insertion order is kept; reusing a tag before the sheet is added replaces that fragment but
     * keeps its first position.
     */
    private val pending = LinkedHashMap<String, Fragment>()
    private val containerId = View.generateViewId()

    fun addToContainer(tag: String, fragment: Fragment) {
        if (isAdded) {
            childFragmentManager.beginTransaction().add(containerId, fragment, tag).commit()
        } else {
            pending[tag] = fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = containerId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (pending.isNotEmpty()) {
            val transaction = childFragmentManager.beginTransaction()
            pending.forEach { (tag, fragment) -> transaction.add(containerId, fragment, tag) }
            transaction.commit()
            pending.clear()
        }
    }
}
